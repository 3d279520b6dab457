/*
 * Binds the back button and the agreement web view of XieYiController by id. It routes back-button
 * clicks to onViewClicked.
 */
package com.belvabex.doctor.controller.xieyi;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class XieYiController$$ViewBinder<T extends XieYiController> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.controller_yhk_zhm_back, "field 'controllerYhkZhmBack' and method 'onViewClicked'");
        target.controllerYhkZhmBack = finder.castView(view, R.id.controller_yhk_zhm_back, "field 'controllerYhkZhmBack'");
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables it, so a double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.controller_xiye_web, "field 'controllerXiyeWeb'");
        target.controllerXiyeWeb = finder.castView(view, R.id.controller_xiye_web, "field 'controllerXiyeWeb'");
    }

    /**
     * Both references are cleared so the target no longer holds the views after unbind.
     */
    @Override public void unbind(T target) {
        target.controllerYhkZhmBack = null;
        target.controllerXiyeWeb = null;
    }
}
