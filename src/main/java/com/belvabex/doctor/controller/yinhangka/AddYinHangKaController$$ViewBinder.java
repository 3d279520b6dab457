/*
 * Binds the nine views of the add-bank-card form to AddYinHangKaController's fields. It attaches
 * one click path for the back button, the next button, the agreement link and the agreement-toggle
 * row. Each of these four forwards the clicked view to onViewClicked(View), which tells them apart
 * by id. The name, card number, id card and phone inputs and the tick image are bound without
 * listeners.
 */
package com.belvabex.doctor.controller.yinhangka;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class AddYinHangKaController$$ViewBinder<T extends AddYinHangKaController> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing, and the description string names both the
        // field and the method in that error message.
        view = finder.findRequiredView(source, R.id.controller_addyhk_back, "field 'controllerAddyhkBack' and method 'onViewClicked'");
        target.controllerAddyhkBack = finder.castView(view, R.id.controller_addyhk_back, "field 'controllerAddyhkBack'");
        // The debouncing listener passes p0, the clicked view, so onViewClicked can switch on its
        // id. All four clickable views share this shape.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Input fields get no listener; the controller only reads their text when the next button
        // is pressed.
        view = finder.findRequiredView(source, R.id.controller_addyhk_name, "field 'controllerAddyhkName'");
        target.controllerAddyhkName = finder.castView(view, R.id.controller_addyhk_name, "field 'controllerAddyhkName'");
        view = finder.findRequiredView(source, R.id.controller_addyhk_num, "field 'controllerAddyhkNum'");
        target.controllerAddyhkNum = finder.castView(view, R.id.controller_addyhk_num, "field 'controllerAddyhkNum'");
        view = finder.findRequiredView(source, R.id.controller_addyhk_next, "field 'controllerAddyhkNext' and method 'onViewClicked'");
        target.controllerAddyhkNext = finder.castView(view, R.id.controller_addyhk_next, "field 'controllerAddyhkNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_addyhk_idcard, "field 'controllerAddyhkIdcard'");
        target.controllerAddyhkIdcard = finder.castView(view, R.id.controller_addyhk_idcard, "field 'controllerAddyhkIdcard'");
        // controllerYhkPhoneMoney is the field the controller reads as the phone number.
        view = finder.findRequiredView(source, R.id.controller_yhk_phone_money, "field 'controllerYhkPhoneMoney'");
        target.controllerYhkPhoneMoney = finder.castView(view, R.id.controller_yhk_phone_money, "field 'controllerYhkPhoneMoney'");
        // The image is bound so the controller can swap its drawable when the agreement state
        // toggles.
        view = finder.findRequiredView(source, R.id.controller_yhk_phone_img, "field 'controllerYhkPhoneImg'");
        target.controllerYhkPhoneImg = finder.castView(view, R.id.controller_yhk_phone_img, "field 'controllerYhkPhoneImg'");
        // This view opens the agreement page rather than changing the tick.
        view = finder.findRequiredView(source, R.id.controller_yhk_phone_user, "field 'controllerYhkPhoneUser' and method 'onViewClicked'");
        target.controllerYhkPhoneUser = finder.castView(view, R.id.controller_yhk_phone_user, "field 'controllerYhkPhoneUser'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicks on the whole row, not only the image, toggle agreement.
        view = finder.findRequiredView(source, R.id.controller_yhk_phone_lin, "field 'controllerYhkPhoneLin' and method 'onViewClicked'");
        target.controllerYhkPhoneLin = finder.castView(view, R.id.controller_yhk_phone_lin, "field 'controllerYhkPhoneLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Every bound field is cleared, including views without listeners, so the target holds no
     * views after unbind.
     */
    @Override public void unbind(T target) {
        target.controllerAddyhkBack = null;
        target.controllerAddyhkName = null;
        target.controllerAddyhkNum = null;
        target.controllerAddyhkNext = null;
        target.controllerAddyhkIdcard = null;
        target.controllerYhkPhoneMoney = null;
        target.controllerYhkPhoneImg = null;
        target.controllerYhkPhoneUser = null;
        target.controllerYhkPhoneLin = null;
    }
}
