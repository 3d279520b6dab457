/*
 * Binds the views of the add-hospital screen to its fields and routes three of them to its click
 * handler. bind looks up each required view by id in the given source, casts it to the field's
 * type and stores it on the target. The back, refresh and area views also get a debouncing
 * listener that forwards clicks to target.onViewClicked. unbind nulls the same nine fields so the
 * target no longer holds the views. bind must run before any code reads these fields.
 */
package com.belvabex.doctor.controller.addhospital.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class AddHospitalController$$ViewBinder<T extends AddHospitalController> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView call passes a description naming
    // the field, and the method where one applies, which is used in the error raised when the id
    // is missing from the source.
    View view;
    view = finder.findRequiredView(source, R.id.controller_addyiguan_back, "field 'controllerAddyiguanBack' and method 'onViewClicked'");
    target.controllerAddyiguanBack = finder.castView(view, R.id.controller_addyiguan_back, "field 'controllerAddyiguanBack'");
    // The debouncing listener drops clicks that follow each other too quickly, so a fast double
    // tap on back or refresh reaches onViewClicked once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.controller_addyiguan_refresh, "field 'controllerAddyiguanRefresh' and method 'onViewClicked'");
    target.controllerAddyiguanRefresh = finder.castView(view, R.id.controller_addyiguan_refresh, "field 'controllerAddyiguanRefresh'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.controller_addyiguan_address, "field 'controllerAddyiguanAddress'");
    target.controllerAddyiguanAddress = finder.castView(view, R.id.controller_addyiguan_address, "field 'controllerAddyiguanAddress'");
    view = finder.findRequiredView(source, R.id.controller_addyiguan_edit, "field 'controllerAddyiguanEdit'");
    target.controllerAddyiguanEdit = finder.castView(view, R.id.controller_addyiguan_edit, "field 'controllerAddyiguanEdit'");
    view = finder.findRequiredView(source, R.id.controller_addyiguan_name, "field 'controllerAddyiguanName'");
    target.controllerAddyiguanName = finder.castView(view, R.id.controller_addyiguan_name, "field 'controllerAddyiguanName'");
    view = finder.findRequiredView(source, R.id.controller_addyiguan_img, "field 'controllerAddyiguanImg'");
    target.controllerAddyiguanImg = finder.castView(view, R.id.controller_addyiguan_img, "field 'controllerAddyiguanImg'");
    view = finder.findRequiredView(source, R.id.controller_addyiguan_lin, "field 'controllerAddyiguanLin' and method 'onViewClicked'");
    target.controllerAddyiguanLin = finder.castView(view, R.id.controller_addyiguan_lin, "field 'controllerAddyiguanLin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.controller_addyiguan_list, "field 'controllerAddyiguanList'");
    target.controllerAddyiguanList = finder.castView(view, R.id.controller_addyiguan_list, "field 'controllerAddyiguanList'");
    // The field is a plain View, so no cast is needed and the found view is assigned as is.
    view = finder.findRequiredView(source, R.id.controller_add_yiguan_view, "field 'controllerAddYiguanView'");
    target.controllerAddYiguanView = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, including the three that got click listeners; the
    // listeners themselves stay on the views.
    target.controllerAddyiguanBack = null;
    target.controllerAddyiguanRefresh = null;
    target.controllerAddyiguanAddress = null;
    target.controllerAddyiguanEdit = null;
    target.controllerAddyiguanName = null;
    target.controllerAddyiguanImg = null;
    target.controllerAddyiguanLin = null;
    target.controllerAddyiguanList = null;
    target.controllerAddYiguanView = null;
  }
}
