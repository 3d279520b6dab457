/*
 * Connects an OrderKaiFang screen's view fields to the views of a layout source, and wires two of
 * those views to its click handler. bind looks up each view by resource id through the ButterKnife
 * Finder, casts it to the field's widget type and stores it on the target. The back button and the
 * yuyue row also get a debouncing listener that forwards to target.onViewClicked. unbind clears
 * every field that bind assigned, so bind must run before the fields are read, and unbind after
 * the views are no longer needed.
 */
package com.belvabex.doctor.controller.order;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * Binder for OrderKaiFang and its subclasses; the type bound T lets bind write the package-visible
 * fields and call onViewClicked directly, without reflection.
 */
public class OrderKaiFang$$ViewBinder<T extends OrderKaiFang> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups one after another and stops at the first view that is absent or of the wrong
   * type. In that case ButterKnife throws, and the quoted description names the field and method
   * in the error message. Fields assigned before the failure stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, so each listener below must be attached right
    // after its own lookup, before view is overwritten by the next one.
    View view;
    // The description mentions both the field and onViewClicked because this one view is used for
    // both purposes.
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_back, "field 'controllerOrderKaifangBack' and method 'onViewClicked'");
    // castView checks the view against ImageButton, so a layout that gives this id to another
    // widget type fails here rather than later when the field is used.
    target.controllerOrderKaifangBack = (ImageButton) finder.castView(view, R.id.controller_order_kaifang_back, "field 'controllerOrderKaifangBack'");
    // DebouncingOnClickListener drops a click that comes while an earlier click from any debounced
    // view is still pending, so a fast double tap on back gives one onViewClicked call, not two
    // finish calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Passes the clicked view through, so onViewClicked can tell back from yuyue by switching
        // on its id.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler only need a find and a cast; the same two-step pattern repeats
    // for each plain field below.
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_type_img, "field 'controllerOrderKaifangTypeImg'");
    target.controllerOrderKaifangTypeImg = (ImageView) finder.castView(view, R.id.controller_order_kaifang_type_img, "field 'controllerOrderKaifangTypeImg'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_type_name, "field 'controllerOrderWeikaifangTypeName'");
    target.controllerOrderWeikaifangTypeName = (TextView) finder.castView(view, R.id.controller_order_weikaifang_type_name, "field 'controllerOrderWeikaifangTypeName'");
    view = finder.findRequiredView(source, R.id.item_daojia_chu_order_type_tv, "field 'itemDaojiaChuOrderTypeTv'");
    target.itemDaojiaChuOrderTypeTv = (TextView) finder.castView(view, R.id.item_daojia_chu_order_type_tv, "field 'itemDaojiaChuOrderTypeTv'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_user_name, "field 'controllerOrderKaifangUserName'");
    target.controllerOrderKaifangUserName = (TextView) finder.castView(view, R.id.controller_order_kaifang_user_name, "field 'controllerOrderKaifangUserName'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_user_sax, "field 'controllerOrderKaifangUserSax'");
    target.controllerOrderKaifangUserSax = (TextView) finder.castView(view, R.id.controller_order_kaifang_user_sax, "field 'controllerOrderKaifangUserSax'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_user_age, "field 'controllerOrderKaifangUserAge'");
    target.controllerOrderKaifangUserAge = (TextView) finder.castView(view, R.id.controller_order_kaifang_user_age, "field 'controllerOrderKaifangUserAge'");
    // The prescription list is bound as a ListView; OrderKaiFang sets its adapter only after the
    // server reply arrives, so the list stays empty until then.
    view = finder.findRequiredView(source, R.id.controller_adddrug_yaodan_list, "field 'controllerAdddrugYaodanList'");
    target.controllerAdddrugYaodanList = (ListView) finder.castView(view, R.id.controller_adddrug_yaodan_list, "field 'controllerAdddrugYaodanList'");
    view = finder.findRequiredView(source, R.id.controller_order_jl_hao, "field 'controllerOrderJlHao'");
    target.controllerOrderJlHao = (TextView) finder.castView(view, R.id.controller_order_jl_hao, "field 'controllerOrderJlHao'");
    view = finder.findRequiredView(source, R.id.controller_order_ff_hao, "field 'controllerOrderFfHao'");
    target.controllerOrderFfHao = (TextView) finder.castView(view, R.id.controller_order_ff_hao, "field 'controllerOrderFfHao'");
    view = finder.findRequiredView(source, R.id.controller_order_yz_hao, "field 'controllerOrderYzHao'");
    target.controllerOrderYzHao = (TextView) finder.castView(view, R.id.controller_order_yz_hao, "field 'controllerOrderYzHao'");
    view = finder.findRequiredView(source, R.id.controller_order_kfsj_hao, "field 'controllerOrderKfsjHao'");
    target.controllerOrderKfsjHao = (TextView) finder.castView(view, R.id.controller_order_kfsj_hao, "field 'controllerOrderKfsjHao'");
    view = finder.findRequiredView(source, R.id.controller_order_yf, "field 'controllerOrderYf'");
    target.controllerOrderYf = (TextView) finder.castView(view, R.id.controller_order_yf, "field 'controllerOrderYf'");
    view = finder.findRequiredView(source, R.id.controller_order_zzf, "field 'controllerOrderZzf'");
    target.controllerOrderZzf = (TextView) finder.castView(view, R.id.controller_order_zzf, "field 'controllerOrderZzf'");
    view = finder.findRequiredView(source, R.id.controller_order_fjf, "field 'controllerOrderFjf'");
    target.controllerOrderFjf = (TextView) finder.castView(view, R.id.controller_order_fjf, "field 'controllerOrderFjf'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_zong, "field 'controllerOrderKaifangZong'");
    target.controllerOrderKaifangZong = (TextView) finder.castView(view, R.id.controller_order_kaifang_zong, "field 'controllerOrderKaifangZong'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_order_num, "field 'controllerOrderKaifangOrderNum'");
    target.controllerOrderKaifangOrderNum = (TextView) finder.castView(view, R.id.controller_order_kaifang_order_num, "field 'controllerOrderKaifangOrderNum'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_order_time, "field 'controllerOrderKaifangOrderTime'");
    target.controllerOrderKaifangOrderTime = (TextView) finder.castView(view, R.id.controller_order_kaifang_order_time, "field 'controllerOrderKaifangOrderTime'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_order_type, "field 'controllerOrderKaifangOrderType'");
    target.controllerOrderKaifangOrderType = (TextView) finder.castView(view, R.id.controller_order_kaifang_order_type, "field 'controllerOrderKaifangOrderType'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_zhifu_time, "field 'controllerOrderKaifangZhifuTime'");
    target.controllerOrderKaifangZhifuTime = (TextView) finder.castView(view, R.id.controller_order_kaifang_zhifu_time, "field 'controllerOrderKaifangZhifuTime'");
    // The yuyue row is a LinearLayout and the second clickable view; it may later be set to GONE
    // by OrderKaiFang, which also makes it unclickable.
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_yuyue, "field 'controllerOrderKaifangYuyue' and method 'onViewClicked'");
    target.controllerOrderKaifangYuyue = (LinearLayout) finder.castView(view, R.id.controller_order_kaifang_yuyue, "field 'controllerOrderKaifangYuyue'");
    // Same forwarding as for the back button; both listeners call one handler, and it must give
    // each id its own case.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Forwards to the same onViewClicked, so adding a clickable view means adding its id to
        // that method's switch.
        target.onViewClicked(p0);
      }
    });
    // The avatar ImageView is filled by Picasso only after the request succeeds; until then it
    // shows whatever the layout sets.
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_user_img, "field 'controllerOrderKaifangUserImg'");
    target.controllerOrderKaifangUserImg = (ImageView) finder.castView(view, R.id.controller_order_kaifang_user_img, "field 'controllerOrderKaifangUserImg'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_phone, "field 'controllerOrderKaifangPhone'");
    target.controllerOrderKaifangPhone = (TextView) finder.castView(view, R.id.controller_order_kaifang_phone, "field 'controllerOrderKaifangPhone'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_tv1, "field 'controllerOrderWeikaifangTv1'");
    target.controllerOrderWeikaifangTv1 = (TextView) finder.castView(view, R.id.controller_order_weikaifang_tv1, "field 'controllerOrderWeikaifangTv1'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_jg, "field 'controllerOrderKaifangJg'");
    target.controllerOrderKaifangJg = (TextView) finder.castView(view, R.id.controller_order_kaifang_jg, "field 'controllerOrderKaifangJg'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_gms, "field 'controllerOrderKaifangGms'");
    target.controllerOrderKaifangGms = (TextView) finder.castView(view, R.id.controller_order_kaifang_gms, "field 'controllerOrderKaifangGms'");
    view = finder.findRequiredView(source, R.id.controller_order_kaifang_cf_name, "field 'controllerOrderKaifangCfName'");
    target.controllerOrderKaifangCfName = (TextView) finder.castView(view, R.id.controller_order_kaifang_cf_name, "field 'controllerOrderKaifangCfName'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_tv2, "field 'controllerOrderWeikaifangTv2'");
    target.controllerOrderWeikaifangTv2 = (TextView) finder.castView(view, R.id.controller_order_weikaifang_tv2, "field 'controllerOrderWeikaifangTv2'");
    view = finder.findRequiredView(source, R.id.controller_order_weikaifang_tv3, "field 'controllerOrderWeikaifangTv3'");
    target.controllerOrderWeikaifangTv3 = (TextView) finder.castView(view, R.id.controller_order_weikaifang_tv3, "field 'controllerOrderWeikaifangTv3'");
  }

  /**
   * Nulls each field that bind set, without touching listeners or views, so the target stops
   * holding references to the layout. Reading any field after this gives null.
   */
  @Override public void unbind(T target) {
    // Fields are cleared in the same order they were bound; the order does not matter, but keeping
    // it makes a field missed in either list easy to spot.
    target.controllerOrderKaifangBack = null;
    target.controllerOrderKaifangTypeImg = null;
    target.controllerOrderWeikaifangTypeName = null;
    target.itemDaojiaChuOrderTypeTv = null;
    target.controllerOrderKaifangUserName = null;
    target.controllerOrderKaifangUserSax = null;
    target.controllerOrderKaifangUserAge = null;
    target.controllerAdddrugYaodanList = null;
    target.controllerOrderJlHao = null;
    target.controllerOrderFfHao = null;
    target.controllerOrderYzHao = null;
    target.controllerOrderKfsjHao = null;
    target.controllerOrderYf = null;
    target.controllerOrderZzf = null;
    target.controllerOrderFjf = null;
    target.controllerOrderKaifangZong = null;
    target.controllerOrderKaifangOrderNum = null;
    target.controllerOrderKaifangOrderTime = null;
    target.controllerOrderKaifangOrderType = null;
    target.controllerOrderKaifangZhifuTime = null;
    target.controllerOrderKaifangYuyue = null;
    target.controllerOrderKaifangUserImg = null;
    target.controllerOrderKaifangPhone = null;
    target.controllerOrderWeikaifangTv1 = null;
    target.controllerOrderKaifangJg = null;
    target.controllerOrderKaifangGms = null;
    target.controllerOrderKaifangCfName = null;
    target.controllerOrderWeikaifangTv2 = null;
    target.controllerOrderWeikaifangTv3 = null;
  }
}
