/*
 * Wires YiGuanGuanLiController's four bound views and its click handler. bind looks up each id in
 * the source, casts it to the field's type, and stores it on the target. Both the back and add
 * views forward clicks to the same onViewClicked, which tells them apart by view id. unbind clears
 * every field that bind set.
 */
package com.belvabex.doctor.controller.hospitalmanagement.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class YiGuanGuanLiController$$ViewBinder<T extends YiGuanGuanLiController> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at bind time if the layout lacks this id; the message string names
    // the field and method for that failure.
    view = finder.findRequiredView(source, R.id.controller_yiguanguanli_back, "field 'controllerYiguanguanliBack' and method 'onViewClicked'");
    target.controllerYiguanguanliBack = finder.castView(view, R.id.controller_yiguanguanli_back, "field 'controllerYiguanguanliBack'");
    // A DebouncingOnClickListener drops a second tap that arrives before the first has been
    // dispatched, so rapid taps do not finish or open screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_yiguanguanli_add, "field 'controllerYiguanguanliAdd' and method 'onViewClicked'");
    target.controllerYiguanguanliAdd = finder.castView(view, R.id.controller_yiguanguanli_add, "field 'controllerYiguanguanliAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and empty-state views get no listener because they are only shown or hidden.
    view = finder.findRequiredView(source, R.id.controller_yiguanguanli_list, "field 'controllerYiguanguanliList'");
    target.controllerYiguanguanliList = finder.castView(view, R.id.controller_yiguanguanli_list, "field 'controllerYiguanguanliList'");
    view = finder.findRequiredView(source, R.id.controller_yiguanguanli_kong, "field 'controllerYiguanguanliKong'");
    target.controllerYiguanguanliKong = finder.castView(view, R.id.controller_yiguanguanli_kong, "field 'controllerYiguanguanliKong'");
  }

  /**
   * Nulling the fields lets the activity stop holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.controllerYiguanguanliBack = null;
    target.controllerYiguanguanliAdd = null;
    target.controllerYiguanguanliList = null;
    target.controllerYiguanguanliKong = null;
  }
}
