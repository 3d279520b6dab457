/*
 * Connects ConfirmController to its layout: bind looks up each required view by id in source
 * through finder, casts it to the type of the matching target field and stores it, and unbind sets
 * every one of those eighteen fields back to null. Two views, the back button and the ok text, get
 * click listeners that both call target.onViewClicked with the clicked view, so that method tells
 * them apart by id. The quoted description passed with each lookup names the field and, where
 * there is one, the method, and appears in the error raised when a view is missing or has the
 * wrong type.
 */
package com.belvabex.doctor.controller.user.information.confirm.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * The type parameter lets this binder serve ConfirmController or any subclass, since every
 * assignment goes through the target's package-visible fields.
 */
public class ConfirmController$$ViewBinder<T extends ConfirmController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, so a listener has to be attached before view
    // is reassigned, which is why setOnClickListener follows this field's cast directly.
    view = finder.findRequiredView(source, R.id.controller_confirm_back_lin, "field 'controllerConfirmBackLin' and method 'onViewClicked'");
    target.controllerConfirmBackLin = finder.castView(view, R.id.controller_confirm_back_lin, "field 'controllerConfirmBackLin'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views from here on are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.controller_confirm_touxiang_img, "field 'controllerConfirmTouxiangImg'");
    target.controllerConfirmTouxiangImg = finder.castView(view, R.id.controller_confirm_touxiang_img, "field 'controllerConfirmTouxiangImg'");
    view = finder.findRequiredView(source, R.id.controller_basic_img_relati, "field 'controllerBasicImgRelati'");
    target.controllerBasicImgRelati = finder.castView(view, R.id.controller_basic_img_relati, "field 'controllerBasicImgRelati'");
    view = finder.findRequiredView(source, R.id.controller_confirm_name_tv, "field 'controllerConfirmNameTv'");
    target.controllerConfirmNameTv = finder.castView(view, R.id.controller_confirm_name_tv, "field 'controllerConfirmNameTv'");
    view = finder.findRequiredView(source, R.id.controller_confirm_sax_tv, "field 'controllerConfirmSaxTv'");
    target.controllerConfirmSaxTv = finder.castView(view, R.id.controller_confirm_sax_tv, "field 'controllerConfirmSaxTv'");
    view = finder.findRequiredView(source, R.id.controller_confirm_info_tv, "field 'controllerConfirmInfoTv'");
    target.controllerConfirmInfoTv = finder.castView(view, R.id.controller_confirm_info_tv, "field 'controllerConfirmInfoTv'");
    view = finder.findRequiredView(source, R.id.controller_confirm_sfzm_img, "field 'controllerConfirmSfzmImg'");
    target.controllerConfirmSfzmImg = finder.castView(view, R.id.controller_confirm_sfzm_img, "field 'controllerConfirmSfzmImg'");
    view = finder.findRequiredView(source, R.id.controller_confirm_sffm_img, "field 'controllerConfirmSffmImg'");
    target.controllerConfirmSffmImg = finder.castView(view, R.id.controller_confirm_sffm_img, "field 'controllerConfirmSffmImg'");
    view = finder.findRequiredView(source, R.id.controller_confirm_zhiyey_img, "field 'controllerConfirmZhiyeyImg'");
    target.controllerConfirmZhiyeyImg = finder.castView(view, R.id.controller_confirm_zhiyey_img, "field 'controllerConfirmZhiyeyImg'");
    view = finder.findRequiredView(source, R.id.controller_confirm_zhiyee_img, "field 'controllerConfirmZhiyeeImg'");
    target.controllerConfirmZhiyeeImg = finder.castView(view, R.id.controller_confirm_zhiyee_img, "field 'controllerConfirmZhiyeeImg'");
    view = finder.findRequiredView(source, R.id.controller_confirm_zigey_img, "field 'controllerConfirmZigeyImg'");
    target.controllerConfirmZigeyImg = finder.castView(view, R.id.controller_confirm_zigey_img, "field 'controllerConfirmZigeyImg'");
    view = finder.findRequiredView(source, R.id.controller_confirm_zigee_img, "field 'controllerConfirmZigeeImg'");
    target.controllerConfirmZigeeImg = finder.castView(view, R.id.controller_confirm_zigee_img, "field 'controllerConfirmZigeeImg'");
    // The ok text is the second clickable view, and its click reaches onViewClicked, which starts
    // the commit.
    view = finder.findRequiredView(source, R.id.controller_confirm_ok_tv, "field 'controllerConfirmOkTv' and method 'onViewClicked'");
    target.controllerConfirmOkTv = finder.castView(view, R.id.controller_confirm_ok_tv, "field 'controllerConfirmOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_confirm_title_tv, "field 'controllerConfirmTitleTv'");
    target.controllerConfirmTitleTv = finder.castView(view, R.id.controller_confirm_title_tv, "field 'controllerConfirmTitleTv'");
    view = finder.findRequiredView(source, R.id.controller_confirm_deparment_tv, "field 'controllerConfirmDeparmentTv'");
    target.controllerConfirmDeparmentTv = finder.castView(view, R.id.controller_confirm_deparment_tv, "field 'controllerConfirmDeparmentTv'");
    // These three labels, bound last, are later gathered in this order into
    // ConfirmController.textViews.
    view = finder.findRequiredView(source, R.id.controller_confirm_begootat_tv1, "field 'controllerConfirmBegootatTv1'");
    target.controllerConfirmBegootatTv1 = finder.castView(view, R.id.controller_confirm_begootat_tv1, "field 'controllerConfirmBegootatTv1'");
    view = finder.findRequiredView(source, R.id.controller_confirm_begootat_tv2, "field 'controllerConfirmBegootatTv2'");
    target.controllerConfirmBegootatTv2 = finder.castView(view, R.id.controller_confirm_begootat_tv2, "field 'controllerConfirmBegootatTv2'");
    view = finder.findRequiredView(source, R.id.controller_confirm_begootat_tv3, "field 'controllerConfirmBegootatTv3'");
    target.controllerConfirmBegootatTv3 = finder.castView(view, R.id.controller_confirm_begootat_tv3, "field 'controllerConfirmBegootatTv3'");
  }

  @Override
  public void unbind(T target) {
    target.controllerConfirmBackLin = null;
    target.controllerConfirmTouxiangImg = null;
    target.controllerBasicImgRelati = null;
    target.controllerConfirmNameTv = null;
    target.controllerConfirmSaxTv = null;
    target.controllerConfirmInfoTv = null;
    target.controllerConfirmSfzmImg = null;
    target.controllerConfirmSffmImg = null;
    target.controllerConfirmZhiyeyImg = null;
    target.controllerConfirmZhiyeeImg = null;
    target.controllerConfirmZigeyImg = null;
    target.controllerConfirmZigeeImg = null;
    target.controllerConfirmOkTv = null;
    target.controllerConfirmTitleTv = null;
    target.controllerConfirmDeparmentTv = null;
    target.controllerConfirmBegootatTv1 = null;
    target.controllerConfirmBegootatTv2 = null;
    target.controllerConfirmBegootatTv3 = null;
  }
}
