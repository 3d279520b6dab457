/*
 * Wires the views of the MyShouYiController layout into its fields and sends two of them to its
 * click handler. bind looks up five required views in source by id and casts each into the
 * matching field of target. It gives the back button and the tixian view a
 * DebouncingOnClickListener that calls target.onViewClicked with the clicked view. unbind sets the
 * same five fields back to null.
 */
package com.belvabex.doctor.controller.shouyi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class MyShouYiController$$ViewBinder<T extends MyShouYiController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method for the error ButterKnife raises when this
    // id is missing from the layout.
    view = finder.findRequiredView(source, R.id.controller_shouyi_back, "field 'controllerShouyiBack' and method 'onViewClicked'");
    target.controllerShouyiBack = finder.castView(view, R.id.controller_shouyi_back, "field 'controllerShouyiBack'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_shouyi_money, "field 'controllerShouyiMoney'");
    target.controllerShouyiMoney = finder.castView(view, R.id.controller_shouyi_money, "field 'controllerShouyiMoney'");
    view = finder.findRequiredView(source, R.id.controller_shouyi_list, "field 'controllerShouyiList'");
    target.controllerShouyiList = finder.castView(view, R.id.controller_shouyi_list, "field 'controllerShouyiList'");
    view = finder.findRequiredView(source, R.id.controller_shouyi_tixian, "field 'controllerShouyiTixian' and method 'onViewClicked'");
    target.controllerShouyiTixian = finder.castView(view, R.id.controller_shouyi_tixian, "field 'controllerShouyiTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_yuji_shouyi_money, "field 'controllerYujiShouyiMoney'");
    target.controllerYujiShouyiMoney = finder.castView(view, R.id.controller_yuji_shouyi_money, "field 'controllerYujiShouyiMoney'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.controllerShouyiBack = null;
    target.controllerShouyiMoney = null;
    target.controllerShouyiList = null;
    target.controllerShouyiTixian = null;
    target.controllerYujiShouyiMoney = null;
  }
}
