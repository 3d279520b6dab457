/*
 * Connects AuditStatusController's six widget fields to views looked up by id in the source
 * object. Clicks on the back, ok and kefu views all go to the target's single onViewClicked
 * handler. bind must run before the target reads any of these fields. unbind clears the same six
 * references so the target no longer holds the views.
 */
package com.belvabex.doctor.controller.user.information.status.view;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class AuditStatusController$$ViewBinder<T extends com.belvabex.doctor.controller.user.information.status.view.AuditStatusController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, so the layout must contain
    // every id bound here. The description string names the field and method for that failure
    // message.
    view = (View) finder.findRequiredView(source, R.id.controller_shenhe_back, "field 'controllerShenheBack' and method 'onViewClicked'");
    target.controllerShenheBack = finder.castView(view, R.id.controller_shenhe_back, "field 'controllerShenheBack'");
    // DebouncingOnClickListener ignores a click that follows closely on one already handled, so a
    // fast double tap on back, ok or kefu reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The type, massage and img views get no listener; the target only fills them in.
    view = (View) finder.findRequiredView(source, R.id.controller_shenhe_type, "field 'controllerShenheType'");
    target.controllerShenheType = finder.castView(view, R.id.controller_shenhe_type, "field 'controllerShenheType'");
    view = (View) finder.findRequiredView(source, R.id.controller_shenhe_massage, "field 'controllerShenheMassage'");
    target.controllerShenheMassage = finder.castView(view, R.id.controller_shenhe_massage, "field 'controllerShenheMassage'");
    view = (View) finder.findRequiredView(source, R.id.controller_shenhe_ok, "field 'controllerShenheOk' and method 'onViewClicked'");
    target.controllerShenheOk = finder.castView(view, R.id.controller_shenhe_ok, "field 'controllerShenheOk'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.controller_shenhe_kefu, "field 'controllerShenheKefu' and method 'onViewClicked'");
    target.controllerShenheKefu = finder.castView(view, R.id.controller_shenhe_kefu, "field 'controllerShenheKefu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.controller_shenhe_img, "field 'controllerShenheImg'");
    target.controllerShenheImg = finder.castView(view, R.id.controller_shenhe_img, "field 'controllerShenheImg'");
  }

  /**
   * Nulls the same six fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.controllerShenheBack = null;
    target.controllerShenheType = null;
    target.controllerShenheMassage = null;
    target.controllerShenheOk = null;
    target.controllerShenheKefu = null;
    target.controllerShenheImg = null;
  }
}
