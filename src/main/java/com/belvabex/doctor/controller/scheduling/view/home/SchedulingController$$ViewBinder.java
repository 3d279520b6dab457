/*
 * Fills SchedulingController's back button, list and toggle image from its layout and routes both
 * button clicks to onViewClicked; unbind clears the three fields.
 */
package com.belvabex.doctor.controller.scheduling.view.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class SchedulingController$$ViewBinder<T extends SchedulingController> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the activity, so the lookups search its content view, which setContentView must
   * already have set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.controller_scheduling_back, "field 'controllerSchedulingBack' and method 'onViewClicked'");
    target.controllerSchedulingBack = finder.castView(view, R.id.controller_scheduling_back, "field 'controllerSchedulingBack'");
    // DebouncingOnClickListener ignores further clicks until the main thread has run again, so a
    // double tap finishes or toggles only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0
          );
        }
      });
    view = finder.findRequiredView(source, R.id.controller_scheduling_list, "field 'controllerSchedulingList'");
    target.controllerSchedulingList = finder.castView(view, R.id.controller_scheduling_list, "field 'controllerSchedulingList'");
    view = finder.findRequiredView(source, R.id.controller_scheduling_img, "field 'controllerSchedulingImg' and method 'onViewClicked'");
    target.controllerSchedulingImg = finder.castView(view, R.id.controller_scheduling_img, "field 'controllerSchedulingImg'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0
          );
        }
      });
  }

  /**
   * The click listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.controllerSchedulingBack = null;
    target.controllerSchedulingList = null;
    target.controllerSchedulingImg = null;
  }
}
