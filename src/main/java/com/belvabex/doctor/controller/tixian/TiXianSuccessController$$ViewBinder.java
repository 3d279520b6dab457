/*
 * Binds the withdrawal-success screen's views to the fields of a TiXianSuccessController and sends
 * clicks on its back and go-home views to the shared onViewClicked method. The money and name text
 * views are bound as fields only. bind needs the content view to be set already, and unbind clears
 * every field it assigned.
 */
package com.belvabex.doctor.controller.tixian;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class TiXianSuccessController$$ViewBinder<T extends TiXianSuccessController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method, so the error message from a missing
    // view points at both bindings.
    view = finder.findRequiredView(source, R.id.controller_tixian_success_back, "field 'controllerTixianSuccessBack' and method 'onViewClicked'");
    target.controllerTixianSuccessBack = finder.castView(view, R.id.controller_tixian_success_back, "field 'controllerTixianSuccessBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The amount and name views get no listener because they are only display targets.
    view = finder.findRequiredView(source, R.id.controller_tixian_success_money, "field 'controllerTixianSuccessMoney'");
    target.controllerTixianSuccessMoney = finder.castView(view, R.id.controller_tixian_success_money, "field 'controllerTixianSuccessMoney'");
    view = finder.findRequiredView(source, R.id.controller_tixian_success_name, "field 'controllerTixianSuccessName'");
    target.controllerTixianSuccessName = finder.castView(view, R.id.controller_tixian_success_name, "field 'controllerTixianSuccessName'");
    view = finder.findRequiredView(source, R.id.controller_tixian_success_gohome, "field 'controllerTixianSuccessGohome' and method 'onViewClicked'");
    target.controllerTixianSuccessGohome = finder.castView(view, R.id.controller_tixian_success_gohome, "field 'controllerTixianSuccessGohome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing each bound field releases the target's references to views from the old layout.
   */
  @Override public void unbind(T target) {
    target.controllerTixianSuccessBack = null;
    target.controllerTixianSuccessMoney = null;
    target.controllerTixianSuccessName = null;
    target.controllerTixianSuccessGohome = null;
  }
}
