/*
 * Wires the profile-edit screen's views to its fields and click handler. bind looks up each view
 * by id inside source, casts it to the field's type and stores it on the target. Four of them
 * (back, avatar image, upload text, submit) also get a listener that forwards to onViewClicked,
 * matching the ids in that method's annotation. unbind clears every field that bind set.
 */
package com.belvabex.doctor.controller.user.information.updata.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class UpdataController$$ViewBinder<T extends com.belvabex.doctor.controller.user.information.updata.view.UpdataController> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout lacking any of these ids makes bind throw, and the
   * quoted text naming the field and method is what that error reports.
   */
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to whatever view it
    // holds at that moment, so the assignment just before each setOnClickListener decides which
    // view becomes clickable.
    View view;
    view = finder.findRequiredView(source, R.id.controller_updata_back_lin, "field 'controllerUpdataBackLin' and method 'onViewClicked'");
    // castView checks the found view against the field's declared type, here ImageButton, and
    // fails with the field name in its message on a mismatch.
    target.controllerUpdataBackLin = finder.castView(view, R.id.controller_updata_back_lin, "field 'controllerUpdataBackLin'");
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which tells the views apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.controller_updata_touxiang_img, "field 'controllerUpdataTouxiangImg' and method 'onViewClicked'");
    target.controllerUpdataTouxiangImg = finder.castView(view, R.id.controller_updata_touxiang_img, "field 'controllerUpdataTouxiangImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, text views are bound without listeners; they only display loaded data, except
    // the info field, which is an EditText holding the intro to submit.
    view = finder.findRequiredView(source, R.id.controller_updata_name_tv, "field 'controllerUpdataNameTv'");
    target.controllerUpdataNameTv = finder.castView(view, R.id.controller_updata_name_tv, "field 'controllerUpdataNameTv'");
    view = finder.findRequiredView(source, R.id.controller_updata_sax_tv, "field 'controllerUpdataSaxTv'");
    target.controllerUpdataSaxTv = finder.castView(view, R.id.controller_updata_sax_tv, "field 'controllerUpdataSaxTv'");
    view = finder.findRequiredView(source, R.id.controller_updata_title_tv, "field 'controllerUpdataTitleTv'");
    target.controllerUpdataTitleTv = finder.castView(view, R.id.controller_updata_title_tv, "field 'controllerUpdataTitleTv'");
    view = finder.findRequiredView(source, R.id.controller_updata_deparment_tv, "field 'controllerUpdataDeparmentTv'");
    target.controllerUpdataDeparmentTv = finder.castView(view, R.id.controller_updata_deparment_tv, "field 'controllerUpdataDeparmentTv'");
    view = finder.findRequiredView(source, R.id.controller_updata_begootat_tv1, "field 'controllerUpdataBegootatTv1'");
    target.controllerUpdataBegootatTv1 = finder.castView(view, R.id.controller_updata_begootat_tv1, "field 'controllerUpdataBegootatTv1'");
    view = finder.findRequiredView(source, R.id.controller_updata_begootat_tv2, "field 'controllerUpdataBegootatTv2'");
    target.controllerUpdataBegootatTv2 = finder.castView(view, R.id.controller_updata_begootat_tv2, "field 'controllerUpdataBegootatTv2'");
    view = finder.findRequiredView(source, R.id.controller_updata_begootat_tv3, "field 'controllerUpdataBegootatTv3'");
    target.controllerUpdataBegootatTv3 = finder.castView(view, R.id.controller_updata_begootat_tv3, "field 'controllerUpdataBegootatTv3'");
    view = finder.findRequiredView(source, R.id.controller_updata_info_tv, "field 'controllerUpdataInfoTv'");
    target.controllerUpdataInfoTv = finder.castView(view, R.id.controller_updata_info_tv, "field 'controllerUpdataInfoTv'");
    // The six document images are bound for display only; tapping them does nothing through this
    // binder.
    view = finder.findRequiredView(source, R.id.controller_updata_sfzm_img, "field 'controllerUpdataSfzmImg'");
    target.controllerUpdataSfzmImg = finder.castView(view, R.id.controller_updata_sfzm_img, "field 'controllerUpdataSfzmImg'");
    view = finder.findRequiredView(source, R.id.controller_updata_sffm_img, "field 'controllerUpdataSffmImg'");
    target.controllerUpdataSffmImg = finder.castView(view, R.id.controller_updata_sffm_img, "field 'controllerUpdataSffmImg'");
    view = finder.findRequiredView(source, R.id.controller_updata_zhiyey_img, "field 'controllerUpdataZhiyeyImg'");
    target.controllerUpdataZhiyeyImg = finder.castView(view, R.id.controller_updata_zhiyey_img, "field 'controllerUpdataZhiyeyImg'");
    view = finder.findRequiredView(source, R.id.controller_updata_zhiyee_img, "field 'controllerUpdataZhiyeeImg'");
    target.controllerUpdataZhiyeeImg = finder.castView(view, R.id.controller_updata_zhiyee_img, "field 'controllerUpdataZhiyeeImg'");
    view = finder.findRequiredView(source, R.id.controller_updata_zigey_img, "field 'controllerUpdataZigeyImg'");
    target.controllerUpdataZigeyImg = finder.castView(view, R.id.controller_updata_zigey_img, "field 'controllerUpdataZigeyImg'");
    view = finder.findRequiredView(source, R.id.controller_updata_zigee_img, "field 'controllerUpdataZigeeImg'");
    target.controllerUpdataZigeeImg = finder.castView(view, R.id.controller_updata_zigee_img, "field 'controllerUpdataZigeeImg'");
    // Submit button; its click runs the commit branch of onViewClicked.
    view = finder.findRequiredView(source, R.id.controller_updata_ok_tv, "field 'controllerUpdataOkTv' and method 'onViewClicked'");
    target.controllerUpdataOkTv = finder.castView(view, R.id.controller_updata_ok_tv, "field 'controllerUpdataOkTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The image container is bound but never given a listener.
    view = finder.findRequiredView(source, R.id.controller_basic_img_relati, "field 'controllerBasicImgRelati'");
    target.controllerBasicImgRelati = finder.castView(view, R.id.controller_basic_img_relati, "field 'controllerBasicImgRelati'");
    // Second avatar trigger; its click reaches the same permission request as tapping the avatar
    // image.
    view = finder.findRequiredView(source, R.id.controller_updata_img_up, "field 'controllerUpdataImgUp' and method 'onViewClicked'");
    target.controllerUpdataImgUp = finder.castView(view, R.id.controller_updata_img_up, "field 'controllerUpdataImgUp'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Sets all nineteen fields assigned in bind back to null; the listeners attached in bind are not
   * removed here.
   */
  public void unbind(T target) {
    target.controllerUpdataBackLin = null;
    target.controllerUpdataTouxiangImg = null;
    target.controllerUpdataNameTv = null;
    target.controllerUpdataSaxTv = null;
    target.controllerUpdataTitleTv = null;
    target.controllerUpdataDeparmentTv = null;
    target.controllerUpdataBegootatTv1 = null;
    target.controllerUpdataBegootatTv2 = null;
    target.controllerUpdataBegootatTv3 = null;
    target.controllerUpdataInfoTv = null;
    target.controllerUpdataSfzmImg = null;
    target.controllerUpdataSffmImg = null;
    target.controllerUpdataZhiyeyImg = null;
    target.controllerUpdataZhiyeeImg = null;
    target.controllerUpdataZigeyImg = null;
    target.controllerUpdataZigeeImg = null;
    target.controllerUpdataOkTv = null;
    target.controllerBasicImgRelati = null;
    target.controllerUpdataImgUp = null;
  }
}
