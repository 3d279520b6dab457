package com.belvabex.doctor.controller.yinhangka;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

/**
 * Binds YinHangKaController's back button, card list and add-card row by id. It routes clicks on
 * the back button and add row to onViewClicked(View). List item clicks are not wired here.
 */
public class YinHangKaController$$ViewBinder<T extends YinHangKaController> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.controller_yhk_back, "field 'controllerYhkBack' and method 'onViewClicked'");
        target.controllerYhkBack = finder.castView(view, R.id.controller_yhk_back, "field 'controllerYhkBack'");
        // The clicked view is passed on so the controller can tell back from add by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list gets no listener here; the controller attaches its item listener in initEvent.
        view = finder.findRequiredView(source, R.id.controller_yhk_list, "field 'controllerYhkList'");
        target.controllerYhkList = finder.castView(view, R.id.controller_yhk_list, "field 'controllerYhkList'");
        view = finder.findRequiredView(source, R.id.controller_yhk_add, "field 'controllerYhkAdd' and method 'onViewClicked'");
        target.controllerYhkAdd = finder.castView(view, R.id.controller_yhk_add, "field 'controllerYhkAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * All three references are cleared so the target no longer holds the views after unbind.
     */
    @Override public void unbind(T target) {
        target.controllerYhkBack = null;
        target.controllerYhkList = null;
        target.controllerYhkAdd = null;
    }
}
