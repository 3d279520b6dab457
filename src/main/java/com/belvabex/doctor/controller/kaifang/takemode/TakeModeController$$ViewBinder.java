/*
 * Connects each @Bind field of TakeModeController to its view in the inflated layout and routes
 * five clickable views to the controller's single onViewClicked handler. bind looks up every id
 * through the Finder, casts the view to the field's declared type and stores it on the target.
 * unbind clears the same thirteen fields so the controller no longer holds the views. bind must
 * run after the layout is set, because every lookup is required and fails when an id is absent.
 */
package com.belvabex.doctor.controller.kaifang.takemode;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;
import com.belvabex.doctor.ui.GridViewForScrollView;

public class TakeModeController$$ViewBinder<T extends TakeModeController> implements ButterKnife.ViewBinder<T> {
    /**
     * The local view is reused for every lookup, so each click listener must be attached right
     * after its own findRequiredView, before view is reassigned to the next id.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names both the field and the handler, and ButterKnife uses it
        // only in the error raised when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.controller_take_mode_back, "field 'controllerTakeModeBack' and method 'onViewClicked'");
        target.controllerTakeModeBack = finder.castView(view, R.id.controller_take_mode_back, "field 'controllerTakeModeBack'");
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until the current one has been handled, so one tap cannot run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views given no listener here get behavior elsewhere; the two grids get item-click
        // listeners in the controller's initEvent.
        view = finder.findRequiredView(source, R.id.controller_take_mode_grid, "field 'controllerTakeModeGrid'");
        target.controllerTakeModeGrid = finder.castView(view, R.id.controller_take_mode_grid, "field 'controllerTakeModeGrid'");
        view = finder.findRequiredView(source, R.id.controller_take_mode_gg_tv, "field 'controllerTakeModeGgTv'");
        target.controllerTakeModeGgTv = finder.castView(view, R.id.controller_take_mode_gg_tv, "field 'controllerTakeModeGgTv'");
        view = finder.findRequiredView(source, R.id.controller_take_mode_gg_lin, "field 'controllerTakeModeGgLin' and method 'onViewClicked'");
        target.controllerTakeModeGgLin = finder.castView(view, R.id.controller_take_mode_gg_lin, "field 'controllerTakeModeGgLin'");
        // The spec row forwards to the same handler as the back button; the controller's switch on
        // getId picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_take_mode_zf_tv, "field 'controllerTakeModeZfTv'");
        target.controllerTakeModeZfTv = finder.castView(view, R.id.controller_take_mode_zf_tv, "field 'controllerTakeModeZfTv'");
        view = finder.findRequiredView(source, R.id.controller_take_mode_zf_lin, "field 'controllerTakeModeZfLin' and method 'onViewClicked'");
        target.controllerTakeModeZfLin = finder.castView(view, R.id.controller_take_mode_zf_lin, "field 'controllerTakeModeZfLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_take_mode_jx_tv, "field 'controllerTakeModeJxTv'");
        target.controllerTakeModeJxTv = finder.castView(view, R.id.controller_take_mode_jx_tv, "field 'controllerTakeModeJxTv'");
        view = finder.findRequiredView(source, R.id.controller_take_mode_jx_lin, "field 'controllerTakeModeJxLin' and method 'onViewClicked'");
        target.controllerTakeModeJxLin = finder.castView(view, R.id.controller_take_mode_jx_lin, "field 'controllerTakeModeJxLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_take_mode_fyfs_grid, "field 'controllerTakeModeFyfsGrid'");
        target.controllerTakeModeFyfsGrid = finder.castView(view, R.id.controller_take_mode_fyfs_grid, "field 'controllerTakeModeFyfsGrid'");
        view = finder.findRequiredView(source, R.id.controller_take_mode_yizhu, "field 'controllerTakeModeYizhu'");
        target.controllerTakeModeYizhu = finder.castView(view, R.id.controller_take_mode_yizhu, "field 'controllerTakeModeYizhu'");
        // The confirm button is the last of the five views wired to onViewClicked, matching the
        // five ids in the controller's @OnClick list.
        view = finder.findRequiredView(source, R.id.controller_take_mode_ok, "field 'controllerTakeModeOk' and method 'onViewClicked'");
        target.controllerTakeModeOk = finder.castView(view, R.id.controller_take_mode_ok, "field 'controllerTakeModeOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_take_mode_gg_num, "field 'controllerTakeModeGgNum'");
        target.controllerTakeModeGgNum = finder.castView(view, R.id.controller_take_mode_gg_num, "field 'controllerTakeModeGgNum'");
        view = finder.findRequiredView(source, R.id.controller_take_mode_tx_tv, "field 'controllerTakeModeTxTv'");
        target.controllerTakeModeTxTv = finder.castView(view, R.id.controller_take_mode_tx_tv, "field 'controllerTakeModeTxTv'");
    }

    /**
     * Nulls exactly the thirteen fields set in bind; the fields must not be read after this until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.controllerTakeModeBack = null;
        target.controllerTakeModeGrid = null;
        target.controllerTakeModeGgTv = null;
        target.controllerTakeModeGgLin = null;
        target.controllerTakeModeZfTv = null;
        target.controllerTakeModeZfLin = null;
        target.controllerTakeModeJxTv = null;
        target.controllerTakeModeJxLin = null;
        target.controllerTakeModeFyfsGrid = null;
        target.controllerTakeModeYizhu = null;
        target.controllerTakeModeOk = null;
        target.controllerTakeModeGgNum = null;
        target.controllerTakeModeTxTv = null;
    }
}
