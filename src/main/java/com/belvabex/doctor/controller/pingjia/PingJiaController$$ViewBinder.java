/*
 * Connects PingJiaController's annotated view fields to the views in its layout and wires the back
 * button to its click handler. bind looks up each view by resource id in source, casts it to the
 * field's type and stores it on the target. unbind sets the same thirteen fields back to null.
 * ButterKnife.bind on the controller is what runs bind, so these fields stay null until that call.
 */
package com.belvabex.doctor.controller.pingjia;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;
import com.belvabex.doctor.ui.MyListView;

/**
 * The type parameter lets this binder serve PingJiaController or any subclass of it, since it only
 * writes fields that the subclass inherits.
 */
public class PingJiaController$$ViewBinder<T extends PingJiaController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local view is reused for every lookup. Each result must therefore be stored on
    // the target, and any listener attached, before the next lookup overwrites it.
    View view;
    // findRequiredView throws instead of returning null when the id is absent from source. The
    // description string names the field and the method so that the error points at what needed
    // the view.
    view = finder.findRequiredView(source, R.id.controller_pingjia_back, "field 'controllerPingjiaBack' and method 'onViewClicked'");
    // castView fails with the same description when the found view's class does not match the
    // field type. Here that type is ImageButton.
    target.controllerPingjiaBack = finder.castView(view, R.id.controller_pingjia_back, "field 'controllerPingjiaBack'");
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no arguments, so the clicked view p0 is not passed on.
        target.onViewClicked(
        );
      }
    });
    // From here on, each pair only looks up and casts a view. None of these views gets a listener.
    view = finder.findRequiredView(source, R.id.controller_pingjia_user_img, "field 'controllerPingjiaUserImg'");
    target.controllerPingjiaUserImg = finder.castView(view, R.id.controller_pingjia_user_img, "field 'controllerPingjiaUserImg'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_name, "field 'controllerPingjiaName'");
    target.controllerPingjiaName = finder.castView(view, R.id.controller_pingjia_name, "field 'controllerPingjiaName'");
    // X1 and X1Num are separate ids cast to different types, ImageView and TextView, to match
    // their fields.
    view = finder.findRequiredView(source, R.id.controller_pingjia_x1, "field 'controllerPingjiaX1'");
    target.controllerPingjiaX1 = finder.castView(view, R.id.controller_pingjia_x1, "field 'controllerPingjiaX1'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_sc, "field 'controllerPingjiaSc'");
    target.controllerPingjiaSc = finder.castView(view, R.id.controller_pingjia_sc, "field 'controllerPingjiaSc'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_fuwu, "field 'controllerPingjiaFuwu'");
    target.controllerPingjiaFuwu = finder.castView(view, R.id.controller_pingjia_fuwu, "field 'controllerPingjiaFuwu'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_fuwu_dj, "field 'controllerPingjiaFuwuDj'");
    target.controllerPingjiaFuwuDj = finder.castView(view, R.id.controller_pingjia_fuwu_dj, "field 'controllerPingjiaFuwuDj'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_fuwu_dd, "field 'controllerPingjiaFuwuDd'");
    target.controllerPingjiaFuwuDd = finder.castView(view, R.id.controller_pingjia_fuwu_dd, "field 'controllerPingjiaFuwuDd'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_yx, "field 'controllerPingjiaYx'");
    target.controllerPingjiaYx = finder.castView(view, R.id.controller_pingjia_yx, "field 'controllerPingjiaYx'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_yx_null, "field 'controllerPingjiaYxNull'");
    target.controllerPingjiaYxNull = finder.castView(view, R.id.controller_pingjia_yx_null, "field 'controllerPingjiaYxNull'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_pj, "field 'controllerPingjiaPj'");
    target.controllerPingjiaPj = finder.castView(view, R.id.controller_pingjia_pj, "field 'controllerPingjiaPj'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_pl_null, "field 'controllerPingjiaPlNull'");
    target.controllerPingjiaPlNull = finder.castView(view, R.id.controller_pingjia_pl_null, "field 'controllerPingjiaPlNull'");
    view = finder.findRequiredView(source, R.id.controller_pingjia_x1_num, "field 'controllerPingjiaX1Num'");
    target.controllerPingjiaX1Num = finder.castView(view, R.id.controller_pingjia_x1_num, "field 'controllerPingjiaX1Num'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind assigned, one for one, so the target no longer holds the views
    // after unbinding.
    target.controllerPingjiaBack = null;
    target.controllerPingjiaUserImg = null;
    target.controllerPingjiaName = null;
    target.controllerPingjiaX1 = null;
    target.controllerPingjiaSc = null;
    target.controllerPingjiaFuwu = null;
    target.controllerPingjiaFuwuDj = null;
    target.controllerPingjiaFuwuDd = null;
    target.controllerPingjiaYx = null;
    target.controllerPingjiaYxNull = null;
    target.controllerPingjiaPj = null;
    target.controllerPingjiaPlNull = null;
    target.controllerPingjiaX1Num = null;
  }
}
