/*
 * Connects the views of the comprehensive-information layout to the matching fields of
 * ComprehensiveController, and wires click listeners on nine of them. ButterKnife.bind(this) in
 * that controller's initView relies on this. bind follows one fixed pattern for each view: find it
 * by resource id in the source, cast it to the field's type and store it. For clickable views it
 * then attaches a debounced listener that forwards to the controller's single onViewClicked
 * method. unbind later clears all 27 fields that bind set.
 */
package com.belvabex.doctor.controller.user.information.comprehensive.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class ComprehensiveController$$ViewBinder<T extends ComprehensiveController> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs top to bottom once per bind call. If the inflated layout lacks any of these ids,
     * findRequiredView throws at that point and every field after it stays unassigned, so the
     * layout must contain all 27 ids. The quoted description strings only feed the exception
     * message.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, and each block reassigns it before use. Each
        // listener captures target and acts on the clicked view p0, not on this local, so
        // reassigning it does not change what a listener does.
        View view;
        // Lookup and cast are separate steps: findRequiredView checks only that the id is present,
        // then castView checks the widget type, each with its own description for the error.
        view = finder.findRequiredView(source, R.id.controller_comprehensive_back_lin, "field 'controllerComprehensiveBackLin' and method 'onViewClicked'");
        // castView takes its target type from the field being assigned, so this view must be an
        // ImageButton in the layout. A different widget class fails here, and the field
        // description appears in the error.
        target.controllerComprehensiveBackLin = finder.castView(view, R.id.controller_comprehensive_back_lin, "field 'controllerComprehensiveBackLin'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // runs the re-enable it posts after the first one, so a fast double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                // Every listener passes the clicked view itself, and the controller tells the nine
                // click sources apart only by view.getId().
                target.onViewClicked(p0);
            }
        });
        // The skip control uses the same forwarder; initData in the controller decides which one
        // of it and the back button is visible.
        view = finder.findRequiredView(source, R.id.controller_comprehensive_tg, "field 'controllerComprehensiveTg' and method 'onViewClicked'");
        target.controllerComprehensiveTg = finder.castView(view, R.id.controller_comprehensive_tg, "field 'controllerComprehensiveTg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A section's marker text view, image and status text get fields but no listener.
        // onLoadResult and onCommitResult change them later, so they must be bound before the
        // presenter's first callback.
        view = finder.findRequiredView(source, R.id.controller_comprehensive_basic_btx_tv, "field 'controllerComprehensiveBasicBtxTv'");
        target.controllerComprehensiveBasicBtxTv = finder.castView(view, R.id.controller_comprehensive_basic_btx_tv, "field 'controllerComprehensiveBasicBtxTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_basic_img, "field 'controllerComprehensiveBasicImg'");
        target.controllerComprehensiveBasicImg = finder.castView(view, R.id.controller_comprehensive_basic_img, "field 'controllerComprehensiveBasicImg'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_basic_tv, "field 'controllerComprehensiveBasicTv'");
        target.controllerComprehensiveBasicTv = finder.castView(view, R.id.controller_comprehensive_basic_tv, "field 'controllerComprehensiveBasicTv'");
        // Only the enclosing row of each section is clickable, so taps on it are reported with the
        // row's id, not with the ids of the image or text views inside it.
        view = finder.findRequiredView(source, R.id.controller_comprehensive_basic_lin, "field 'controllerComprehensiveBasicLin' and method 'onViewClicked'");
        target.controllerComprehensiveBasicLin = finder.castView(view, R.id.controller_comprehensive_basic_lin, "field 'controllerComprehensiveBasicLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The department group, and the title, ID, practice and qualifications groups after it,
        // repeat the basic-section pattern in the same order: marker, image, status text, then the
        // clickable row.
        view = finder.findRequiredView(source, R.id.controller_comprehensive_department_btx_tv, "field 'controllerComprehensiveDepartmentBtxTv'");
        target.controllerComprehensiveDepartmentBtxTv = finder.castView(view, R.id.controller_comprehensive_department_btx_tv, "field 'controllerComprehensiveDepartmentBtxTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_department_img, "field 'controllerComprehensiveDepartmentImg'");
        target.controllerComprehensiveDepartmentImg = finder.castView(view, R.id.controller_comprehensive_department_img, "field 'controllerComprehensiveDepartmentImg'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_department_tv, "field 'controllerComprehensiveDepartmentTv'");
        target.controllerComprehensiveDepartmentTv = finder.castView(view, R.id.controller_comprehensive_department_tv, "field 'controllerComprehensiveDepartmentTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_department_lin, "field 'controllerComprehensiveDepartmentLin' and method 'onViewClicked'");
        target.controllerComprehensiveDepartmentLin = finder.castView(view, R.id.controller_comprehensive_department_lin, "field 'controllerComprehensiveDepartmentLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_comprehensive_title_btx_tv, "field 'controllerComprehensiveTitleBtxTv'");
        target.controllerComprehensiveTitleBtxTv = finder.castView(view, R.id.controller_comprehensive_title_btx_tv, "field 'controllerComprehensiveTitleBtxTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_title_img, "field 'controllerComprehensiveTitleImg'");
        target.controllerComprehensiveTitleImg = finder.castView(view, R.id.controller_comprehensive_title_img, "field 'controllerComprehensiveTitleImg'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_title_tv, "field 'controllerComprehensiveTitleTv'");
        target.controllerComprehensiveTitleTv = finder.castView(view, R.id.controller_comprehensive_title_tv, "field 'controllerComprehensiveTitleTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_title_lin, "field 'controllerComprehensiveTitleLin' and method 'onViewClicked'");
        target.controllerComprehensiveTitleLin = finder.castView(view, R.id.controller_comprehensive_title_lin, "field 'controllerComprehensiveTitleLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_comprehensive_id_btx_tv, "field 'controllerComprehensiveIdBtxTv'");
        target.controllerComprehensiveIdBtxTv = finder.castView(view, R.id.controller_comprehensive_id_btx_tv, "field 'controllerComprehensiveIdBtxTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_id_img, "field 'controllerComprehensiveIdImg'");
        target.controllerComprehensiveIdImg = finder.castView(view, R.id.controller_comprehensive_id_img, "field 'controllerComprehensiveIdImg'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_id_tv, "field 'controllerComprehensiveIdTv'");
        target.controllerComprehensiveIdTv = finder.castView(view, R.id.controller_comprehensive_id_tv, "field 'controllerComprehensiveIdTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_id_lin, "field 'controllerComprehensiveIdLin' and method 'onViewClicked'");
        target.controllerComprehensiveIdLin = finder.castView(view, R.id.controller_comprehensive_id_lin, "field 'controllerComprehensiveIdLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_comprehensive_practice_btx_tv, "field 'controllerComprehensivePracticeBtxTv'");
        target.controllerComprehensivePracticeBtxTv = finder.castView(view, R.id.controller_comprehensive_practice_btx_tv, "field 'controllerComprehensivePracticeBtxTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_practice_img, "field 'controllerComprehensivePracticeImg'");
        target.controllerComprehensivePracticeImg = finder.castView(view, R.id.controller_comprehensive_practice_img, "field 'controllerComprehensivePracticeImg'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_practice_tv, "field 'controllerComprehensivePracticeTv'");
        target.controllerComprehensivePracticeTv = finder.castView(view, R.id.controller_comprehensive_practice_tv, "field 'controllerComprehensivePracticeTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_practice_lin, "field 'controllerComprehensivePracticeLin' and method 'onViewClicked'");
        target.controllerComprehensivePracticeLin = finder.castView(view, R.id.controller_comprehensive_practice_lin, "field 'controllerComprehensivePracticeLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_comprehensive_qualifications_btx_tv, "field 'controllerComprehensiveQualificationsBtxTv'");
        target.controllerComprehensiveQualificationsBtxTv = finder.castView(view, R.id.controller_comprehensive_qualifications_btx_tv, "field 'controllerComprehensiveQualificationsBtxTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_qualifications_img, "field 'controllerComprehensiveQualificationsImg'");
        target.controllerComprehensiveQualificationsImg = finder.castView(view, R.id.controller_comprehensive_qualifications_img, "field 'controllerComprehensiveQualificationsImg'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_qualifications_tv, "field 'controllerComprehensiveQualificationsTv'");
        target.controllerComprehensiveQualificationsTv = finder.castView(view, R.id.controller_comprehensive_qualifications_tv, "field 'controllerComprehensiveQualificationsTv'");
        view = finder.findRequiredView(source, R.id.controller_comprehensive_qualifications_lin, "field 'controllerComprehensiveQualificationsLin' and method 'onViewClicked'");
        target.controllerComprehensiveQualificationsLin = finder.castView(view, R.id.controller_comprehensive_qualifications_lin, "field 'controllerComprehensiveQualificationsLin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit view is bound last and also forwards to onViewClicked. Whether it can be
        // tapped at all depends on the visibility that initData sets from a stored preference.
        view = finder.findRequiredView(source, R.id.controller_comprehensive_next, "field 'controllerComprehensiveNext' and method 'onViewClicked'");
        target.controllerComprehensiveNext = finder.castView(view, R.id.controller_comprehensive_next, "field 'controllerComprehensiveNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears only the field references, in the same order bind set them; the click listeners
     * attached in bind are not removed from the views here.
     */
    @Override public void unbind(T target) {
        target.controllerComprehensiveBackLin = null;
        target.controllerComprehensiveTg = null;
        target.controllerComprehensiveBasicBtxTv = null;
        target.controllerComprehensiveBasicImg = null;
        target.controllerComprehensiveBasicTv = null;
        target.controllerComprehensiveBasicLin = null;
        target.controllerComprehensiveDepartmentBtxTv = null;
        target.controllerComprehensiveDepartmentImg = null;
        target.controllerComprehensiveDepartmentTv = null;
        target.controllerComprehensiveDepartmentLin = null;
        target.controllerComprehensiveTitleBtxTv = null;
        target.controllerComprehensiveTitleImg = null;
        target.controllerComprehensiveTitleTv = null;
        target.controllerComprehensiveTitleLin = null;
        target.controllerComprehensiveIdBtxTv = null;
        target.controllerComprehensiveIdImg = null;
        target.controllerComprehensiveIdTv = null;
        target.controllerComprehensiveIdLin = null;
        target.controllerComprehensivePracticeBtxTv = null;
        target.controllerComprehensivePracticeImg = null;
        target.controllerComprehensivePracticeTv = null;
        target.controllerComprehensivePracticeLin = null;
        target.controllerComprehensiveQualificationsBtxTv = null;
        target.controllerComprehensiveQualificationsImg = null;
        target.controllerComprehensiveQualificationsTv = null;
        target.controllerComprehensiveQualificationsLin = null;
        target.controllerComprehensiveNext = null;
    }
}
