/*
 * Looks up the three required text views of a payment row by id in source and stores them in the
 * holder's fields; unbind sets them back to null.
 */
package com.belvabex.doctor.controller.shouyi.recycler;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class MyShouYiHolder$$ViewBinder<T extends MyShouYiHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // MyShouYiHolder.findViews assigns the same three fields with findViewById, so either path
    // fills them with the same views.
    view = finder.findRequiredView(source, R.id.tiem_my_shouyi_name, "field 'tiemMyShouyiName'");
    target.tiemMyShouyiName = finder.castView(view, R.id.tiem_my_shouyi_name, "field 'tiemMyShouyiName'");
    view = finder.findRequiredView(source, R.id.tiem_my_shouyi_time, "field 'tiemMyShouyiTime'");
    target.tiemMyShouyiTime = finder.castView(view, R.id.tiem_my_shouyi_time, "field 'tiemMyShouyiTime'");
    view = finder.findRequiredView(source, R.id.tiem_my_shouyi_money, "field 'tiemMyShouyiMoney'");
    target.tiemMyShouyiMoney = finder.castView(view, R.id.tiem_my_shouyi_money, "field 'tiemMyShouyiMoney'");
  }

  @Override
  public void unbind(T target) {
    target.tiemMyShouyiName = null;
    target.tiemMyShouyiTime = null;
    target.tiemMyShouyiMoney = null;
  }
}
