/*
 * Connects the BasicController fields marked @Bind to views in its layout, and sends clicks from
 * six of them to onViewClicked, which tells them apart by view id. bind() looks up each id in the
 * source and casts it to the field's type. For clickable views it also attaches a debouncing
 * listener. unbind() clears all eleven fields so the activity no longer holds the views.
 */
package com.belvabex.doctor.controller.user.information.basic.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class BasicController$$ViewBinder<T extends BasicController> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once, after the layout is set. BasicController calls ButterKnife.bind right after
   * setContentView, so every id below must be present in controller_basic.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and the method where one is bound, and it appears in
    // the error raised when the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.controller_basic_back, "field 'controllerBasicBack' and method 'onViewClicked'");
    target.controllerBasicBack = finder.castView(view, R.id.controller_basic_back, "field 'controllerBasicBack'");
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap on save or on the photo area fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The avatar image is only bound and has no click handler; photo taps come from img_relati or
    // img_tv.
    view = finder.findRequiredView(source, R.id.controller_basic_img, "field 'controllerBasicImg'");
    target.controllerBasicImg = finder.castView(view, R.id.controller_basic_img, "field 'controllerBasicImg'");
    view = finder.findRequiredView(source, R.id.controller_basic_img_relati, "field 'controllerBasicImgRelati' and method 'onViewClicked'");
    target.controllerBasicImgRelati = finder.castView(view, R.id.controller_basic_img_relati, "field 'controllerBasicImgRelati'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Uses the same handler as img_relati; both start the permission and photo flow.
    view = finder.findRequiredView(source, R.id.controller_basic_img_tv, "field 'controllerBasicImgTv' and method 'onViewClicked'");
    target.controllerBasicImgTv = finder.castView(view, R.id.controller_basic_img_tv, "field 'controllerBasicImgTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The name edit and the two gender icons get no listeners. The icons are only repainted by
    // updataSax.
    view = finder.findRequiredView(source, R.id.controller_basic_name_edit, "field 'controllerBasicNameEdit'");
    target.controllerBasicNameEdit = finder.castView(view, R.id.controller_basic_name_edit, "field 'controllerBasicNameEdit'");
    view = finder.findRequiredView(source, R.id.controller_basic_nan_img, "field 'controllerBasicNanImg'");
    target.controllerBasicNanImg = finder.castView(view, R.id.controller_basic_nan_img, "field 'controllerBasicNanImg'");
    // The two gender rows are the clickable parts; their icons only show which option is chosen.
    view = finder.findRequiredView(source, R.id.controller_basic_nan_lin, "field 'controllerBasicNanLin' and method 'onViewClicked'");
    target.controllerBasicNanLin = finder.castView(view, R.id.controller_basic_nan_lin, "field 'controllerBasicNanLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_basic_nv_img, "field 'controllerBasicNvImg'");
    target.controllerBasicNvImg = finder.castView(view, R.id.controller_basic_nv_img, "field 'controllerBasicNvImg'");
    view = finder.findRequiredView(source, R.id.controller_basic_nv_lin, "field 'controllerBasicNvLin' and method 'onViewClicked'");
    target.controllerBasicNvLin = finder.castView(view, R.id.controller_basic_nv_lin, "field 'controllerBasicNvLin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_basic_introduce_edit, "field 'controllerBasicIntroduceEdit'");
    target.controllerBasicIntroduceEdit = finder.castView(view, R.id.controller_basic_introduce_edit, "field 'controllerBasicIntroduceEdit'");
    // The save button. Its click reads both edits and calls the presenter's updata.
    view = finder.findRequiredView(source, R.id.controller_basic_ok, "field 'controllerBasicOk' and method 'onViewClicked'");
    target.controllerBasicOk = finder.castView(view, R.id.controller_basic_ok, "field 'controllerBasicOk'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same eleven fields that bind set. The click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.controllerBasicBack = null;
    target.controllerBasicImg = null;
    target.controllerBasicImgRelati = null;
    target.controllerBasicImgTv = null;
    target.controllerBasicNameEdit = null;
    target.controllerBasicNanImg = null;
    target.controllerBasicNanLin = null;
    target.controllerBasicNvImg = null;
    target.controllerBasicNvLin = null;
    target.controllerBasicIntroduceEdit = null;
    target.controllerBasicOk = null;
  }
}
