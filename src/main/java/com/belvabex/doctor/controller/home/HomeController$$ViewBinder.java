/*
 * Wires the views of the HomeController layout into the target's fields and routes clicks on its
 * four tab containers to one handler. bind looks up thirteen ids on the source in a fixed order,
 * casts each view to its field's type and attaches a listener to the four views whose ids end in
 * _lin. Each of those listeners calls target.onViewClicked with the clicked view. unbind sets the
 * same thirteen fields back to null. bind must run after the layout has been inflated, because
 * every lookup is a required one.
 */
package com.belvabex.doctor.controller.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * T is bounded by HomeController so that bind and unbind can assign its package-visible fields
 * directly.
 */
public class HomeController$$ViewBinder<T extends com.belvabex.doctor.controller.home.HomeController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused: each lookup result is cast and stored before the next lookup
    // overwrites it.
    View view;
    // The quoted string only names the field in the error ButterKnife raises when a required view
    // is missing from the source.
    view = finder.findRequiredView(source, R.id.home_framelayout, "field 'homeFramelayout'");
    target.homeFramelayout = finder.castView(view, R.id.home_framelayout, "field 'homeFramelayout'");
    view = finder.findRequiredView(source, R.id.home_controller_home_img, "field 'homeControllerHomeImg'");
    target.homeControllerHomeImg = finder.castView(view, R.id.home_controller_home_img, "field 'homeControllerHomeImg'");
    view = finder.findRequiredView(source, R.id.home_controller_home_tv, "field 'homeControllerHomeTv'");
    target.homeControllerHomeTv = finder.castView(view, R.id.home_controller_home_tv, "field 'homeControllerHomeTv'");
    // The description also names onViewClicked, because this view gets a click listener as well as
    // a field.
    view = finder.findRequiredView(source, R.id.home_controller_home_lin, "field 'homeControllerHomeLin' and method 'onViewClicked'");
    target.homeControllerHomeLin = finder.castView(view, R.id.home_controller_home_lin, "field 'homeControllerHomeLin'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap does not switch tabs twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged so that onViewClicked can tell the four
        // tabs apart by their ids.
        target.onViewClicked(p0);
      }
    });
    // The receipt tab repeats the home tab's image, text and container pattern.
    view = finder.findRequiredView(source, R.id.home_controller_receipt_img, "field 'homeControllerReceiptImg'");
    target.homeControllerReceiptImg = finder.castView(view, R.id.home_controller_receipt_img, "field 'homeControllerReceiptImg'");
    view = finder.findRequiredView(source, R.id.home_controller_receipt_tv, "field 'homeControllerReceiptTv'");
    target.homeControllerReceiptTv = finder.castView(view, R.id.home_controller_receipt_tv, "field 'homeControllerReceiptTv'");
    view = finder.findRequiredView(source, R.id.home_controller_receipt_lin, "field 'homeControllerReceiptLin' and method 'onViewClicked'");
    target.homeControllerReceiptLin = finder.castView(view, R.id.home_controller_receipt_lin, "field 'homeControllerReceiptLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drugs container gets the same shared click handler even though HomeController treats it
    // differently.
    view = finder.findRequiredView(source, R.id.home_controller_drugs_img, "field 'homeControllerDrugsImg'");
    target.homeControllerDrugsImg = finder.castView(view, R.id.home_controller_drugs_img, "field 'homeControllerDrugsImg'");
    view = finder.findRequiredView(source, R.id.home_controller_drugs_tv, "field 'homeControllerDrugsTv'");
    target.homeControllerDrugsTv = finder.castView(view, R.id.home_controller_drugs_tv, "field 'homeControllerDrugsTv'");
    view = finder.findRequiredView(source, R.id.home_controller_drugs_lin, "field 'homeControllerDrugsLin' and method 'onViewClicked'");
    target.homeControllerDrugsLin = finder.castView(view, R.id.home_controller_drugs_lin, "field 'homeControllerDrugsLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The "my" tab is the last of the four tab groups.
    view = finder.findRequiredView(source, R.id.home_controller_my_img, "field 'homeControllerMyImg'");
    target.homeControllerMyImg = finder.castView(view, R.id.home_controller_my_img, "field 'homeControllerMyImg'");
    view = finder.findRequiredView(source, R.id.home_controller_my_tv, "field 'homeControllerMyTv'");
    target.homeControllerMyTv = finder.castView(view, R.id.home_controller_my_tv, "field 'homeControllerMyTv'");
    view = finder.findRequiredView(source, R.id.home_controller_my_lin, "field 'homeControllerMyLin' and method 'onViewClicked'");
    target.homeControllerMyLin = finder.castView(view, R.id.home_controller_my_lin, "field 'homeControllerMyLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override
  public void unbind(T target) {
    target.homeFramelayout = null;
    target.homeControllerHomeImg = null;
    target.homeControllerHomeTv = null;
    target.homeControllerHomeLin = null;
    target.homeControllerReceiptImg = null;
    target.homeControllerReceiptTv = null;
    target.homeControllerReceiptLin = null;
    target.homeControllerDrugsImg = null;
    target.homeControllerDrugsTv = null;
    target.homeControllerDrugsLin = null;
    target.homeControllerMyImg = null;
    target.homeControllerMyTv = null;
    target.homeControllerMyLin = null;
  }
}
