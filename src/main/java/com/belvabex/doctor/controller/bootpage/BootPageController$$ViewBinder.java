/*
 * Connects BootPageController's ViewPager field to the controller_bootpage_vp view. bind finds the
 * required view in the source, failing with the field description if it is absent, and casts it to
 * ViewPager; unbind sets the field back to null.
 */
package com.belvabex.doctor.controller.bootpage;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class BootPageController$$ViewBinder<T extends BootPageController> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.controller_bootpage_vp, "field 'controllerBootpageVp'");
        target.controllerBootpageVp = finder.castView(view, R.id.controller_bootpage_vp, "field 'controllerBootpageVp'");
    }

    @Override
    public void unbind(T target) {
        target.controllerBootpageVp = null;
    }
}
