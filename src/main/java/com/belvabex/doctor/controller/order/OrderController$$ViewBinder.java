/*
 * Wires an OrderController's widgets from its layout. bind looks up five views by id, casts each
 * into the matching field of the target, and sends clicks on the back button and the find button
 * to the target's onViewClicked through debouncing listeners. unbind nulls the same five fields.
 */
package com.belvabex.doctor.controller.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class OrderController$$ViewBinder<T extends OrderController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in the layout instead of returning null; the
    // quoted text names the field and method in that error.
    view = finder.findRequiredView(source, R.id.controller_order_back, "field 'controllerOrderBack' and method 'onViewClicked'");
    target.controllerOrderBack = finder.castView(view, R.id.controller_order_back, "field 'controllerOrderBack'");
    // The debouncing listener drops rapid repeat taps, so one tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_list_back, "field 'controllerListBack'");
    target.controllerListBack = finder.castView(view, R.id.controller_list_back, "field 'controllerListBack'");
    view = finder.findRequiredView(source, R.id.controller_list_find_tv, "field 'controllerListFindTv'");
    target.controllerListFindTv = finder.castView(view, R.id.controller_list_find_tv, "field 'controllerListFindTv'");
    view = finder.findRequiredView(source, R.id.controller_list_find, "field 'controllerListFind' and method 'onViewClicked'");
    target.controllerListFind = finder.castView(view, R.id.controller_list_find, "field 'controllerListFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_list_null, "field 'controllerListNull'");
    target.controllerListNull = finder.castView(view, R.id.controller_list_null, "field 'controllerListNull'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the views be released with the layout, so the target must not
    // use these fields after unbind.
    target.controllerOrderBack = null;
    target.controllerListBack = null;
    target.controllerListFindTv = null;
    target.controllerListFind = null;
    target.controllerListNull = null;
  }
}
