/*
 * Wires the activity's declared view fields to views in its layout and releases them again. bind
 * looks up each required id in the given source through the ButterKnife Finder, casts the found
 * view to the field's declared type and stores it directly into the target's field. Because of
 * that direct store, those fields must be visible from this package and cannot be private. Only
 * the back button gets a listener, which forwards clicks to the target's onViewClicked. unbind
 * clears every field that bind set and is meant to run after bind on the same target; it leaves
 * the click listener on the view in place.
 */
package com.belvabex.doctor.controller.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * The type bound lets one binder serve the activity and any subclass of it, while the field
 * assignments below stay checked against the activity's own field types.
 */
public class OrderMassageCotroller$$ViewBinder<T extends OrderMassageCotroller> implements ButterKnife.ViewBinder<T> {
  /**
   * source is whatever the finder searches, here the object holding the inflated layout. If any of
   * the 32 ids is absent, findRequiredView throws with the quoted description in its message.
   * Binding then stops at that view: fields set before it keep their views and later ones stay
   * unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each result must be stored in its field before the
    // next lookup overwrites it.
    View view;
    // The description names both the field and the click method because this one view serves both,
    // so a missing view is reported against both uses.
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_back, "field 'controllerOrderWeikaifangBack' and method 'onViewClicked'");
    // castView converts the found view to the field's type. A view of an incompatible class fails
    // here with the field description, instead of with a bare ClassCastException at some later
    // use.
    target.controllerOrderWeikaifangBack = finder.castView(view, R.id.controller_order_weikaifang_back, "field 'controllerOrderWeikaifangBack'");
    // The listener is attached to the view just found, before the variable is reused. The
    // debouncing base class drops further clicks until its posted re-enable runs, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it; the listener keeps this
        // reference for as long as the view holds the listener.
        target.onViewClicked();
      }
    });
    // Views with no listener need only the two steps, find then cast, which repeat below for each
    // remaining field in the order the fields are declared.
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_type_img, "field 'controllerOrderWeikaifangTypeImg'");
    target.controllerOrderWeikaifangTypeImg = finder.castView(view, R.id.controller_order_weikaifang_type_img, "field 'controllerOrderWeikaifangTypeImg'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_type_name, "field 'controllerOrderWeikaifangTypeName'");
    target.controllerOrderWeikaifangTypeName = finder.castView(view, R.id.controller_order_weikaifang_type_name, "field 'controllerOrderWeikaifangTypeName'");
    // Ids with a different prefix are still looked up in the same source, so the layout used by
    // the activity must contain them as well.
    view = finder.findRequiredView(source, R.id.item_daojia_chu_order_type_tv, "field 'itemDaojiaChuOrderTypeTv'");
    target.itemDaojiaChuOrderTypeTv = finder.castView(view, R.id.item_daojia_chu_order_type_tv, "field 'itemDaojiaChuOrderTypeTv'");
    view = finder.findRequiredView(source, R.id.item_daojia_chu_order_type_lin, "field 'itemDaojiaChuOrderTypeLin'");
    target.itemDaojiaChuOrderTypeLin = finder.castView(view, R.id.item_daojia_chu_order_type_lin, "field 'itemDaojiaChuOrderTypeLin'");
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
    // This list view is later given its adapter by the activity. The cast succeeds only if the
    // layout element is an instance of the field's list class.
    view = finder.findRequiredView(source, R.id.controller_adddrug_yaodan_list, "field 'controllerAdddrugYaodanList'");
    target.controllerAdddrugYaodanList = finder.castView(view, R.id.controller_adddrug_yaodan_list, "field 'controllerAdddrugYaodanList'");
    view = finder.findRequiredView(source, R.id.controller_order_jl_hao, "field 'controllerOrderJlHao'");
    target.controllerOrderJlHao = finder.castView(view, R.id.controller_order_jl_hao, "field 'controllerOrderJlHao'");
    view = finder.findRequiredView(source, R.id.controller_order_ff_hao, "field 'controllerOrderFfHao'");
    target.controllerOrderFfHao = finder.castView(view, R.id.controller_order_ff_hao, "field 'controllerOrderFfHao'");
    view = finder.findRequiredView(source, R.id.controller_order_yz_hao, "field 'controllerOrderYzHao'");
    target.controllerOrderYzHao = finder.castView(view, R.id.controller_order_yz_hao, "field 'controllerOrderYzHao'");
    view = finder.findRequiredView(source, R.id.controller_order_kfsj_hao, "field 'controllerOrderKfsjHao'");
    target.controllerOrderKfsjHao = finder.castView(view, R.id.controller_order_kfsj_hao, "field 'controllerOrderKfsjHao'");
    view = finder.findRequiredView(source, R.id.controller_order_yf, "field 'controllerOrderYf'");
    target.controllerOrderYf = finder.castView(view, R.id.controller_order_yf, "field 'controllerOrderYf'");
    view = finder.findRequiredView(source, R.id.controller_order_zzf, "field 'controllerOrderZzf'");
    target.controllerOrderZzf = finder.castView(view, R.id.controller_order_zzf, "field 'controllerOrderZzf'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_zong, "field 'controllerOrderKaifangZong'");
    target.controllerOrderKaifangZong = finder.castView(view, R.id.controller_order_kaifang_zong, "field 'controllerOrderKaifangZong'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_order_num, "field 'controllerOrderKaifangOrderNum'");
    target.controllerOrderKaifangOrderNum = finder.castView(view, R.id.controller_order_kaifang_order_num, "field 'controllerOrderKaifangOrderNum'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_order_time, "field 'controllerOrderKaifangOrderTime'");
    target.controllerOrderKaifangOrderTime = finder.castView(view, R.id.controller_order_kaifang_order_time, "field 'controllerOrderKaifangOrderTime'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_order_type, "field 'controllerOrderKaifangOrderType'");
    target.controllerOrderKaifangOrderType = finder.castView(view, R.id.controller_order_kaifang_order_type, "field 'controllerOrderKaifangOrderType'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_zhifu_time, "field 'controllerOrderKaifangZhifuTime'");
    target.controllerOrderKaifangZhifuTime = finder.castView(view, R.id.controller_order_kaifang_zhifu_time, "field 'controllerOrderKaifangZhifuTime'");
    view = finder.findRequiredView(source, R.id.controller_order_fjf, "field 'controllerOrderFjf'");
    // This is the last required lookup; returning normally from bind means all 32 fields are
    // non-null.
    target.controllerOrderFjf = finder.castView(view, R.id.controller_order_fjf, "field 'controllerOrderFjf'");
  }

  /**
   * Assigns null to each field set in bind, in the same order, so the target stops referencing the
   * views. Any later code that reads those fields without rebinding gets null.
   */
  @Override public void unbind(T target) {
    // The back button loses its field reference here, but its debounced listener stays registered
    // on the view and still holds the target.
    target.controllerOrderWeikaifangBack = null;
    target.controllerOrderWeikaifangTypeImg = null;
    target.controllerOrderWeikaifangTypeName = null;
    target.itemDaojiaChuOrderTypeTv = null;
    target.itemDaojiaChuOrderTypeLin = null;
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
    target.controllerAdddrugYaodanList = null;
    target.controllerOrderJlHao = null;
    target.controllerOrderFfHao = null;
    target.controllerOrderYzHao = null;
    target.controllerOrderKfsjHao = null;
    target.controllerOrderYf = null;
    target.controllerOrderZzf = null;
    target.controllerOrderKaifangZong = null;
    target.controllerOrderKaifangOrderNum = null;
    target.controllerOrderKaifangOrderTime = null;
    target.controllerOrderKaifangOrderType = null;
    target.controllerOrderKaifangZhifuTime = null;
    target.controllerOrderFjf = null;
  }
}
