/*
 * Connects ChuFangWebController to its layout. bind looks up four views by id and stores them in
 * the controller's package-visible fields, and sends clicks on three of them to the controller's
 * onViewClicked. unbind clears those fields again.
 */
package com.belvabex.doctor.controller.kaifang.web;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class ChuFangWebController$$ViewBinder<T extends com.belvabex.doctor.controller.kaifang.web.ChuFangWebController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id. The text argument names the
    // field and method in that error message, so a layout that lacks the back button fails at bind
    // time rather than later.
    view = finder.findRequiredView(source, R.id.controller_kf_web_back, "field 'controllerKfWebBack' and method 'onViewClicked'");
    target.controllerKfWebBack = finder.castView(view, R.id.controller_kf_web_back, "field 'controllerKfWebBack'");
    // DebouncingOnClickListener ignores repeated taps that arrive in quick succession, so the
    // order request cannot be posted twice by a double tap. Each listener passes the tapped view
    // on, and onViewClicked picks the action from its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_web_ok, "field 'controllerWebOk' and method 'onViewClicked'");
    target.controllerWebOk = finder.castView(view, R.id.controller_web_ok, "field 'controllerWebOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The web container is only looked up, with no click listener, because the controller adds the
    // WebView into it itself.
    view = finder.findRequiredView(source, R.id.web_fragment, "field 'webFragment'");
    target.webFragment = finder.castView(view, R.id.web_fragment, "field 'webFragment'");
    view = finder.findRequiredView(source, R.id.controller_kf_web_close, "field 'controllerKfWebClose' and method 'onViewClicked'");
    target.controllerKfWebClose = finder.castView(view, R.id.controller_kf_web_close, "field 'controllerKfWebClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners set in bind stay on the views.
    target.controllerKfWebBack = null;
    target.controllerWebOk = null;
    target.webFragment = null;
    target.controllerKfWebClose = null;
  }
}
