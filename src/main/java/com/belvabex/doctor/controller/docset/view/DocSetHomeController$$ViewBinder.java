/*
 * Connects a DocSetHomeController to its layout. bind finds the back button and the three setting
 * rows by id, casts each into the matching target field and gives each a debouncing click listener
 * that forwards to the target's onViewClicked. All four taps therefore reach one handler, which
 * tells them apart by view id. unbind nulls the four fields.
 */
package com.belvabex.doctor.controller.docset.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class DocSetHomeController$$ViewBinder<T extends DocSetHomeController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method so that the message can identify what the
    // layout lacks when the id is absent.
    view = (View) finder.findRequiredView(source, R.id.controller_doc_set_back, "field 'controllerDocSetBack' and method 'onViewClicked'");
    target.controllerDocSetBack = (ImageButton) finder.castView(view, R.id.controller_doc_set_back, "field 'controllerDocSetBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three rows share one handler instead of each getting its own method.
    view = (View) finder.findRequiredView(source, R.id.controller_doc_set_zf_lin, "field 'controllerDocSetZfLin' and method 'onViewClicked'");
    target.controllerDocSetZfLin = (LinearLayout) finder.castView(view, R.id.controller_doc_set_zf_lin, "field 'controllerDocSetZfLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.controller_doc_set_fw_lin, "field 'controllerDocSetFwLin' and method 'onViewClicked'");
    target.controllerDocSetFwLin = (LinearLayout) finder.castView(view, R.id.controller_doc_set_fw_lin, "field 'controllerDocSetFwLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.controller_doc_set_xy_lin, "field 'controllerDocSetXyLin' and method 'onViewClicked'");
    target.controllerDocSetXyLin = (LinearLayout) finder.castView(view, R.id.controller_doc_set_xy_lin, "field 'controllerDocSetXyLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind remain attached to the views.
    target.controllerDocSetBack = null;
    target.controllerDocSetZfLin = null;
    target.controllerDocSetFwLin = null;
    target.controllerDocSetXyLin = null;
  }
}
