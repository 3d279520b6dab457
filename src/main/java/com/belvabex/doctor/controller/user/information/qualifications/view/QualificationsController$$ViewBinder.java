/*
 * Wires the four views of the qualifications screen into a QualificationsController. Each view is
 * looked up by id, cast into its field on the target, and given a click listener that forwards to
 * the target's onViewClicked. unbind clears the same four fields.
 */
package com.belvabex.doctor.controller.user.information.qualifications.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class QualificationsController$$ViewBinder<T extends QualificationsController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field and method description when the id is not found
    // under source, so each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.controller_qualifications_back, "field 'controllerQualificationsBack' and method 'onViewClicked'");
    target.controllerQualificationsBack = finder.castView(view, R.id.controller_qualifications_back, "field 'controllerQualificationsBack'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a fast
    // double tap gives one onViewClicked call. The same view variable is then reused for the next
    // lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_qualifications_z_ing, "field 'controllerQualificationsZIng' and method 'onViewClicked'");
    target.controllerQualificationsZIng = finder.castView(view, R.id.controller_qualifications_z_ing, "field 'controllerQualificationsZIng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_qualifications_f_ing, "field 'controllerQualificationsFIng' and method 'onViewClicked'");
    target.controllerQualificationsFIng = finder.castView(view, R.id.controller_qualifications_f_ing, "field 'controllerQualificationsFIng'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_qualifications_ok, "field 'controllerQualificationsOk' and method 'onViewClicked'");
    target.controllerQualificationsOk = finder.castView(view, R.id.controller_qualifications_ok, "field 'controllerQualificationsOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are nulled; the listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.controllerQualificationsBack = null;
    target.controllerQualificationsZIng = null;
    target.controllerQualificationsFIng = null;
    target.controllerQualificationsOk = null;
  }
}
