/*
 * Wires the login layout's views into a UserLoginController. For each of nine ids, bind finds the
 * required view in the source and casts it into the matching field. For the five tappable views it
 * also installs a click listener that forwards to onViewClicked. unbind nulls the same nine
 * fields, so the activity must not use them afterwards. The ids must exist in the layout, because
 * findRequiredView fails otherwise, and the description string names the field in that failure.
 */
package com.belvabex.doctor.controller.user.login.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class UserLoginController$$ViewBinder<T extends com.belvabex.doctor.controller.user.login.view.UserLoginController> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("unchecked")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; each listener is attached right after the cast, before the variable
    // is reassigned.
    View view;
    view = finder.findRequiredView(source, R.id.login_controller_back_button, "field 'loginControllerBackButton' and method 'onViewClicked'");
    target.loginControllerBackButton = finder.castView(view, R.id.login_controller_back_button, "field 'loginControllerBackButton'");
    // Debouncing ignores further clicks until the main thread re-enables it, so a quick double tap
    // on back, get-code, login or the two text links calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The edit fields and warning images get no listener; they are only stored in fields.
    view = finder.findRequiredView(source, R.id.login_controller_phone_edit, "field 'loginControllerPhoneEdit'");
    target.loginControllerPhoneEdit = finder.castView(view, R.id.login_controller_phone_edit, "field 'loginControllerPhoneEdit'");
    view = finder.findRequiredView(source, R.id.login_controller_phone_warning_img, "field 'loginControllerPhoneWarningImg'");
    target.loginControllerPhoneWarningImg = finder.castView(view, R.id.login_controller_phone_warning_img, "field 'loginControllerPhoneWarningImg'");
    // The get-code view gets both a field and a click listener, because the countdown later
    // disables it and rewrites its text.
    view = finder.findRequiredView(source, R.id.login_controller_getcode_tv, "field 'loginControllerGetcodeTv' and method 'onViewClicked'");
    target.loginControllerGetcodeTv = finder.castView(view, R.id.login_controller_getcode_tv, "field 'loginControllerGetcodeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_controller_code_edit, "field 'loginControllerCodeEdit'");
    target.loginControllerCodeEdit = finder.castView(view, R.id.login_controller_code_edit, "field 'loginControllerCodeEdit'");
    view = finder.findRequiredView(source, R.id.login_controller_code_warning_img, "field 'loginControllerCodeWarningImg'");
    target.loginControllerCodeWarningImg = finder.castView(view, R.id.login_controller_code_warning_img, "field 'loginControllerCodeWarningImg'");
    view = finder.findRequiredView(source, R.id.login_controller_login_tv, "field 'loginControllerLoginTv' and method 'onViewClicked'");
    target.loginControllerLoginTv = finder.castView(view, R.id.login_controller_login_tv, "field 'loginControllerLoginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_controller_use_tv, "field 'loginControllerUseTv' and method 'onViewClicked'");
    target.loginControllerUseTv = finder.castView(view, R.id.login_controller_use_tv, "field 'loginControllerUseTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_controller_privacy_tv, "field 'loginControllerPrivacyTv' and method 'onViewClicked'");
    target.loginControllerPrivacyTv = finder.castView(view, R.id.login_controller_privacy_tv, "field 'loginControllerPrivacyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the listeners set in bind stay on their views.
    target.loginControllerBackButton = null;
    target.loginControllerPhoneEdit = null;
    target.loginControllerPhoneWarningImg = null;
    target.loginControllerGetcodeTv = null;
    target.loginControllerCodeEdit = null;
    target.loginControllerCodeWarningImg = null;
    target.loginControllerLoginTv = null;
    target.loginControllerUseTv = null;
    target.loginControllerPrivacyTv = null;
  }
}
