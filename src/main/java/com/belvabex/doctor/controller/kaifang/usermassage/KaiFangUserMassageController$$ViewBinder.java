/*
 * Connects a KaiFangUserMassageController to its inflated layout. bind looks up each required view
 * by resource id and casts it into the matching field on the target. For the nan, nv, next and
 * back_lin views it also registers a debouncing click listener that forwards to
 * target.onViewClicked. unbind sets all eleven view fields to null, so the fields hold views only
 * between bind and unbind.
 */
package com.belvabex.doctor.controller.kaifang.usermassage;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class KaiFangUserMassageController$$ViewBinder<T extends com.belvabex.doctor.controller.kaifang.usermassage.KaiFangUserMassageController> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the given description when an id is missing from source, so a
   * renamed or removed view shows up at bind time and not later as a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This one variable is reused for every lookup, so each setOnClickListener block must stay
    // directly after its own lookup or it would attach to the wrong view.
    View view;
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_name, "field 'kaifangUserMassageName'");
    target.kaifangUserMassageName = finder.castView(view, R.id.kaifang_user_massage_name, "field 'kaifangUserMassageName'");
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_nan_img, "field 'kaifangUserMassageNanImg'");
    target.kaifangUserMassageNanImg = finder.castView(view, R.id.kaifang_user_massage_nan_img, "field 'kaifangUserMassageNanImg'");
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_nan, "field 'kaifangUserMassageNan' and method 'onViewClicked'");
    target.kaifangUserMassageNan = finder.castView(view, R.id.kaifang_user_massage_nan, "field 'kaifangUserMassageNan'");
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on unchanged; onViewClicked tells the four views apart by
          // getId().
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_nv_img, "field 'kaifangUserMassageNvImg'");
    target.kaifangUserMassageNvImg = finder.castView(view, R.id.kaifang_user_massage_nv_img, "field 'kaifangUserMassageNvImg'");
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_nv, "field 'kaifangUserMassageNv' and method 'onViewClicked'");
    target.kaifangUserMassageNv = finder.castView(view, R.id.kaifang_user_massage_nv, "field 'kaifangUserMassageNv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_age, "field 'kaifangUserMassageAge'");
    target.kaifangUserMassageAge = finder.castView(view, R.id.kaifang_user_massage_age, "field 'kaifangUserMassageAge'");
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_zhenjin, "field 'kaifangUserMassageZhenjin'");
    target.kaifangUserMassageZhenjin = finder.castView(view, R.id.kaifang_user_massage_zhenjin, "field 'kaifangUserMassageZhenjin'");
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_money, "field 'kaifangUserMassageMoney'");
    target.kaifangUserMassageMoney = finder.castView(view, R.id.kaifang_user_massage_money, "field 'kaifangUserMassageMoney'");
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_next, "field 'kaifangUserMassageNext' and method 'onViewClicked'");
    target.kaifangUserMassageNext = finder.castView(view, R.id.kaifang_user_massage_next, "field 'kaifangUserMassageNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_guomingshi, "field 'kaifangUserMassageGuomingshi'");
    target.kaifangUserMassageGuomingshi = finder.castView(view, R.id.kaifang_user_massage_guomingshi, "field 'kaifangUserMassageGuomingshi'");
    // castView fails with the description if the layout's view is not of the field's type, here an
    // ImageButton.
    view = finder.findRequiredView(source, R.id.kaifang_user_massage_back_lin, "field 'kaifangUserMassageBackLin' and method 'onViewClicked'");
    target.kaifangUserMassageBackLin = finder.castView(view, R.id.kaifang_user_massage_back_lin, "field 'kaifangUserMassageBackLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views and keep a reference to
   * target.
   */
  @Override public void unbind(T target) {
    target.kaifangUserMassageName = null;
    target.kaifangUserMassageNanImg = null;
    target.kaifangUserMassageNan = null;
    target.kaifangUserMassageNvImg = null;
    target.kaifangUserMassageNv = null;
    target.kaifangUserMassageAge = null;
    target.kaifangUserMassageZhenjin = null;
    target.kaifangUserMassageMoney = null;
    target.kaifangUserMassageNext = null;
    target.kaifangUserMassageGuomingshi = null;
    target.kaifangUserMassageBackLin = null;
  }
}
