/*
 * Binds WelcomeController's splash image view to its field by resource id and clears that field on
 * unbind. No click listeners are attached here.
 */
package com.belvabex.doctor.controller.welcome;

import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class WelcomeController$$ViewBinder<T extends WelcomeController> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.controller_welcome_img, "field 'controllerWelcomeImg'");
        // findRequiredView throws if the layout lacks this id, so the layout inflated before
        // binding must contain controller_welcome_img.
        target.controllerWelcomeImg = finder.castView(view, R.id.controller_welcome_img, "field 'controllerWelcomeImg'");
    }

    @Override public void unbind(T target) {
        // Nulling the reference on unbind keeps the target from holding the view after teardown.
        target.controllerWelcomeImg = null;
    }
}
