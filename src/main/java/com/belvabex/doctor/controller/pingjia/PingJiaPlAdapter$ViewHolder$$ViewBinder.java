/*
 * Binds the eight view fields of PingJiaPlAdapter.ViewHolder to views inside one inflated list
 * row, and clears them again on unbind. bind searches source, which is the row view that the
 * ViewHolder constructor passes to ButterKnife.bind(this, view). It casts each found view to its
 * field's type. No listeners are attached, so rows get no click handling from this binder.
 */
package com.belvabex.doctor.controller.pingjia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class PingJiaPlAdapter$ViewHolder$$ViewBinder<T extends PingJiaPlAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reassigned for each lookup, and each result is stored on the target
    // before the next lookup.
    View view;
    // findRequiredView throws, quoting the field description, when the row layout lacks the id.
    view = finder.findRequiredView(source, R.id.item_pingjia_name, "field 'itemPingjiaName'");
    target.itemPingjiaName = finder.castView(view, R.id.item_pingjia_name, "field 'itemPingjiaName'");
    // X1 through X5 are the five star icons that the adapter shows or hides according to each
    // item's star level.
    view = finder.findRequiredView(source, R.id.item_pj_x1, "field 'itemPjX1'");
    target.itemPjX1 = finder.castView(view, R.id.item_pj_x1, "field 'itemPjX1'");
    view = finder.findRequiredView(source, R.id.item_pj_x2, "field 'itemPjX2'");
    target.itemPjX2 = finder.castView(view, R.id.item_pj_x2, "field 'itemPjX2'");
    view = finder.findRequiredView(source, R.id.item_pj_x3, "field 'itemPjX3'");
    target.itemPjX3 = finder.castView(view, R.id.item_pj_x3, "field 'itemPjX3'");
    view = finder.findRequiredView(source, R.id.item_pj_x4, "field 'itemPjX4'");
    target.itemPjX4 = finder.castView(view, R.id.item_pj_x4, "field 'itemPjX4'");
    view = finder.findRequiredView(source, R.id.item_pj_x5, "field 'itemPjX5'");
    target.itemPjX5 = finder.castView(view, R.id.item_pj_x5, "field 'itemPjX5'");
    view = finder.findRequiredView(source, R.id.item_pingjia_time, "field 'itemPingjiaTime'");
    target.itemPingjiaTime = finder.castView(view, R.id.item_pingjia_time, "field 'itemPingjiaTime'");
    view = finder.findRequiredView(source, R.id.item_pingjia_massage, "field 'itemPingjiaMassage'");
    target.itemPingjiaMassage = finder.castView(view, R.id.item_pingjia_massage, "field 'itemPingjiaMassage'");
  }

  @Override
  public void unbind(T target) {
    // Resets exactly the eight fields that bind set.
    target.itemPingjiaName = null;
    target.itemPjX1 = null;
    target.itemPjX2 = null;
    target.itemPjX3 = null;
    target.itemPjX4 = null;
    target.itemPjX5 = null;
    target.itemPingjiaTime = null;
    target.itemPingjiaMassage = null;
  }
}
