/*
 * Connects the OrderWeiKaiFang screen's layout views to that activity's fields and detaches them
 * again. bind looks up each view id in source with findRequiredView, converts it with castView to
 * the type of the matching field, and stores it on target. The back button also gets a click
 * listener that calls target.onViewClicked. unbind sets the same 22 fields back to null, so it
 * pairs with an earlier bind on the same target.
 */
package com.belvabex.doctor.controller.order;

import android.view.View;

import com.belvabex.doctor.R;

/**
 * The type parameter is bounded to OrderWeiKaiFang so that bind and unbind can write the
 * activity's fields directly. Those fields have no access modifier, which works only because this
 * class sits in the same package.
 */
public class OrderWeiKaiFang$$ViewBinder<T extends com.belvabex.doctor.controller.order.OrderWeiKaiFang> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines overwrites it, so anything that
    // must act on a particular view, like the click listener below, has to run before the next
    // lookup reassigns it.
    View view;
    // The description string appears in the error raised when the id is not found in source. It
    // mentions both the field and the click method because this one view serves both bindings.
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_back, "field 'controllerOrderWeikaifangBack' and method 'onViewClicked'");
    // castView converts the found view to the declared field type, ImageButton here. A layout
    // whose element with this id has an incompatible class fails at this step, with the same kind
    // of descriptive message.
    target.controllerOrderWeikaifangBack = finder.castView(view, R.id.controller_order_weikaifang_back, "field 'controllerOrderWeikaifangBack'");
    // The debouncing listener ignores taps that come in while a previous tap is still being
    // handled. A fast double tap therefore reaches onViewClicked only once, instead of trying to
    // finish the activity twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is captured by the listener, so the click reaches whichever activity instance was
        // bound.
        target.onViewClicked();
      }
    });
    // The remaining lookups only fill fields and attach no listeners, so for these views the order
    // of the pairs does not matter.
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_type_img, "field 'controllerOrderWeikaifangTypeImg'");
    target.controllerOrderWeikaifangTypeImg = finder.castView(view, R.id.controller_order_weikaifang_type_img, "field 'controllerOrderWeikaifangTypeImg'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_type_name, "field 'controllerOrderWeikaifangTypeName'");
    target.controllerOrderWeikaifangTypeName = finder.castView(view, R.id.controller_order_weikaifang_type_name, "field 'controllerOrderWeikaifangTypeName'");
    // This id uses a different prefix from the others but is looked up in the same source, so it
    // is required to exist in this layout too.
    view = finder.findRequiredView(source, R.id.item_daojia_chu_order_type_tv, "field 'itemDaojiaChuOrderTypeTv'");
    target.itemDaojiaChuOrderTypeTv = finder.castView(view, R.id.item_daojia_chu_order_type_tv, "field 'itemDaojiaChuOrderTypeTv'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_user_img, "field 'controllerOrderWeikaifangUserImg'");
    target.controllerOrderWeikaifangUserImg = finder.castView(view, R.id.controller_order_weikaifang_user_img, "field 'controllerOrderWeikaifangUserImg'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_user_name, "field 'controllerOrderWeikaifangUserName'");
    target.controllerOrderWeikaifangUserName = finder.castView(view, R.id.controller_order_weikaifang_user_name, "field 'controllerOrderWeikaifangUserName'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_user_sax, "field 'controllerOrderWeikaifangUserSax'");
    target.controllerOrderWeikaifangUserSax = finder.castView(view, R.id.controller_order_weikaifang_user_sax, "field 'controllerOrderWeikaifangUserSax'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_user_age, "field 'controllerOrderWeikaifangUserAge'");
    target.controllerOrderWeikaifangUserAge = finder.castView(view, R.id.controller_order_weikaifang_user_age, "field 'controllerOrderWeikaifangUserAge'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_money, "field 'controllerOrderWeikaifangMoney'");
    target.controllerOrderWeikaifangMoney = finder.castView(view, R.id.controller_order_weikaifang_money, "field 'controllerOrderWeikaifangMoney'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_hao, "field 'controllerOrderWeikaifangHao'");
    target.controllerOrderWeikaifangHao = finder.castView(view, R.id.controller_order_weikaifang_hao, "field 'controllerOrderWeikaifangHao'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_time, "field 'controllerOrderWeikaifangTime'");
    target.controllerOrderWeikaifangTime = finder.castView(view, R.id.controller_order_weikaifang_time, "field 'controllerOrderWeikaifangTime'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_phone, "field 'controllerOrderWeikaifangPhone'");
    target.controllerOrderWeikaifangPhone = finder.castView(view, R.id.controller_order_weikaifang_phone, "field 'controllerOrderWeikaifangPhone'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_address, "field 'controllerOrderWeikaifangAddress'");
    target.controllerOrderWeikaifangAddress = finder.castView(view, R.id.controller_order_weikaifang_address, "field 'controllerOrderWeikaifangAddress'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_zong, "field 'controllerOrderWeikaifangZong'");
    target.controllerOrderWeikaifangZong = finder.castView(view, R.id.controller_order_weikaifang_zong, "field 'controllerOrderWeikaifangZong'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_order_num, "field 'controllerOrderWeikaifangOrderNum'");
    target.controllerOrderWeikaifangOrderNum = finder.castView(view, R.id.controller_order_weikaifang_order_num, "field 'controllerOrderWeikaifangOrderNum'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_order_time, "field 'controllerOrderWeikaifangOrderTime'");
    target.controllerOrderWeikaifangOrderTime = finder.castView(view, R.id.controller_order_weikaifang_order_time, "field 'controllerOrderWeikaifangOrderTime'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_order_type, "field 'controllerOrderWeikaifangOrderType'");
    target.controllerOrderWeikaifangOrderType = finder.castView(view, R.id.controller_order_weikaifang_order_type, "field 'controllerOrderWeikaifangOrderType'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_zhifu_time, "field 'controllerOrderWeikaifangZhifuTime'");
    target.controllerOrderWeikaifangZhifuTime = finder.castView(view, R.id.controller_order_weikaifang_zhifu_time, "field 'controllerOrderWeikaifangZhifuTime'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_tv1, "field 'controllerOrderWeikaifangTv1'");
    target.controllerOrderWeikaifangTv1 = finder.castView(view, R.id.controller_order_weikaifang_tv1, "field 'controllerOrderWeikaifangTv1'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_tv2, "field 'controllerOrderWeikaifangTv2'");
    target.controllerOrderWeikaifangTv2 = finder.castView(view, R.id.controller_order_weikaifang_tv2, "field 'controllerOrderWeikaifangTv2'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_tv3, "field 'controllerOrderWeikaifangTv3'");
    target.controllerOrderWeikaifangTv3 = finder.castView(view, R.id.controller_order_weikaifang_tv3, "field 'controllerOrderWeikaifangTv3'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_zf, "field 'controllerOrderWeikaifangZf'");
    target.controllerOrderWeikaifangZf = finder.castView(view, R.id.controller_order_weikaifang_zf, "field 'controllerOrderWeikaifangZf'");
  }

  @Override
  public void unbind(T target) {
    target.controllerOrderWeikaifangBack = null;
    target.controllerOrderWeikaifangTypeImg = null;
    target.controllerOrderWeikaifangTypeName = null;
    target.itemDaojiaChuOrderTypeTv = null;
    target.controllerOrderWeikaifangUserImg = null;
    target.controllerOrderWeikaifangUserName = null;
    target.controllerOrderWeikaifangUserSax = null;
    target.controllerOrderWeikaifangUserAge = null;
    target.controllerOrderWeikaifangMoney = null;
    target.controllerOrderWeikaifangHao = null;
    target.controllerOrderWeikaifangTime = null;
    target.controllerOrderWeikaifangPhone = null;
    target.controllerOrderWeikaifangAddress = null;
    target.controllerOrderWeikaifangZong = null;
    target.controllerOrderWeikaifangOrderNum = null;
    target.controllerOrderWeikaifangOrderTime = null;
    target.controllerOrderWeikaifangOrderType = null;
    target.controllerOrderWeikaifangZhifuTime = null;
    target.controllerOrderWeikaifangTv1 = null;
    target.controllerOrderWeikaifangTv2 = null;
    target.controllerOrderWeikaifangTv3 = null;
    target.controllerOrderWeikaifangZf = null;
  }
}
