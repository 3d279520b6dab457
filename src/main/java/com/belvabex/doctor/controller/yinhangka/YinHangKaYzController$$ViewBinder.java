/*
 * Binds the views of the YinHangKaYzController layout to that controller's fields and sends clicks
 * on four of them to its onViewClicked method. bind looks up each view by resource id in source,
 * casts it into the matching target field and, for the back, resend, next and soubudao views,
 * attaches a click listener that passes the clicked view on. unbind nulls the same seven fields,
 * so the controller must not use them after that.
 */
package com.belvabex.doctor.controller.yinhangka;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class YinHangKaYzController$$ViewBinder<T extends YinHangKaYzController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is not in the inflated layout,
    // so the controller must set a layout holding every id below before binding.
    view = finder.findRequiredView(source, R.id.controller_yhk_zhm_back, "field 'controllerYhkZhmBack' and method 'onViewClicked'");
    target.controllerYhkZhmBack = finder.castView(view, R.id.controller_yhk_zhm_back, "field 'controllerYhkZhmBack'");
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself on the
    // main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_yhk_zhm_phone, "field 'controllerYhkZhmPhone'");
    target.controllerYhkZhmPhone = finder.castView(view, R.id.controller_yhk_zhm_phone, "field 'controllerYhkZhmPhone'");
    view = finder.findRequiredView(source, R.id.controller_yhk_zhm_ed, "field 'controllerYhkZhmEd'");
    target.controllerYhkZhmEd = finder.castView(view, R.id.controller_yhk_zhm_ed, "field 'controllerYhkZhmEd'");
    view = finder.findRequiredView(source, R.id.controller_yhk_zhm_tv, "field 'controllerYhkZhmTv' and method 'onViewClicked'");
    target.controllerYhkZhmTv = finder.castView(view, R.id.controller_yhk_zhm_tv, "field 'controllerYhkZhmTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_yhk_yzm_next, "field 'controllerYhkYzmNext' and method 'onViewClicked'");
    target.controllerYhkYzmNext = finder.castView(view, R.id.controller_yhk_yzm_next, "field 'controllerYhkYzmNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_yhk_yzm_soubudao, "field 'controllerYhkYzmSoubudao' and method 'onViewClicked'");
    target.controllerYhkYzmSoubudao = finder.castView(view, R.id.controller_yhk_yzm_soubudao, "field 'controllerYhkYzmSoubudao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_yhk_zhm_massage, "field 'controllerYhkZhmMassage'");
    target.controllerYhkZhmMassage = finder.castView(view, R.id.controller_yhk_zhm_massage, "field 'controllerYhkZhmMassage'");
  }

  @Override
  public void unbind(T target) {
    // Clears every reference set in bind; any later access to these fields sees null.
    target.controllerYhkZhmBack = null;
    target.controllerYhkZhmPhone = null;
    target.controllerYhkZhmEd = null;
    target.controllerYhkZhmTv = null;
    target.controllerYhkYzmNext = null;
    target.controllerYhkYzmSoubudao = null;
    target.controllerYhkZhmMassage = null;
  }
}
