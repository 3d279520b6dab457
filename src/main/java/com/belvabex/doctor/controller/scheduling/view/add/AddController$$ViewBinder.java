/*
 * Connects AddController's four layout views to its fields and sends clicks on the back button and
 * on both tab labels to onViewClicked. Each view is looked up by id, and findRequiredView fails
 * with the given description if the layout lacks that id. Clicks pass through
 * DebouncingOnClickListener, which drops rapid repeat clicks. unbind nulls the same four fields,
 * so the activity no longer holds the views.
 */
package com.belvabex.doctor.controller.scheduling.view.add;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class AddController$$ViewBinder<T extends AddController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.controller_add_back, "field 'controllerAddBack' and method 'onViewClicked'");
    target.controllerAddBack = finder.castView(view, R.id.controller_add_back, "field 'controllerAddBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_add_daodian_tv, "field 'controllerAddDaodianTv' and method 'onViewClicked'");
    target.controllerAddDaodianTv = finder.castView(view, R.id.controller_add_daodian_tv, "field 'controllerAddDaodianTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_add_daojia_tv, "field 'controllerAddDaojiaTv' and method 'onViewClicked'");
    target.controllerAddDaojiaTv = finder.castView(view, R.id.controller_add_daojia_tv, "field 'controllerAddDaojiaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_add_frame, "field 'controllerAddFrame'");
    target.controllerAddFrame = finder.castView(view, R.id.controller_add_frame, "field 'controllerAddFrame'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, including the frame, which has no click listener.
    target.controllerAddBack = null;
    target.controllerAddDaodianTv = null;
    target.controllerAddDaojiaTv = null;
    target.controllerAddFrame = null;
  }
}
