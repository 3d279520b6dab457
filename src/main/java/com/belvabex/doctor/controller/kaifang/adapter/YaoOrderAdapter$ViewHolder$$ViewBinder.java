/*
 * Wires the five views of one YaoOrderAdapter row into its ViewHolder. bind finds each id under
 * the row view, casts it to the field's type, and stores it on the holder. unbind clears the same
 * five fields. No listeners are attached here; the adapter sets them on each getView.
 */
package com.belvabex.doctor.controller.kaifang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class YaoOrderAdapter$ViewHolder$$ViewBinder<T extends YaoOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the row layout lacks this id, so the layout and holder fields must
    // stay in step.
    view = finder.findRequiredView(source, R.id.item_yao_list_id, "field 'itemYaoListId'");
    target.itemYaoListId = finder.castView(view, R.id.item_yao_list_id, "field 'itemYaoListId'");
    view = finder.findRequiredView(source, R.id.item_yao_list_name, "field 'itemYaoListName'");
    target.itemYaoListName = finder.castView(view, R.id.item_yao_list_name, "field 'itemYaoListName'");
    view = finder.findRequiredView(source, R.id.item_yao_list_num, "field 'itemYaoListNum'");
    target.itemYaoListNum = finder.castView(view, R.id.item_yao_list_num, "field 'itemYaoListNum'");
    view = finder.findRequiredView(source, R.id.item_yao_list_money, "field 'itemYaoListMoney'");
    target.itemYaoListMoney = finder.castView(view, R.id.item_yao_list_money, "field 'itemYaoListMoney'");
    view = finder.findRequiredView(source, R.id.item_yao_list_delete, "field 'itemYaoListDelete'");
    target.itemYaoListDelete = finder.castView(view, R.id.item_yao_list_delete, "field 'itemYaoListDelete'");
  }

  /**
   * Clearing the fields releases the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.itemYaoListId = null;
    target.itemYaoListName = null;
    target.itemYaoListNum = null;
    target.itemYaoListMoney = null;
    target.itemYaoListDelete = null;
  }
}
