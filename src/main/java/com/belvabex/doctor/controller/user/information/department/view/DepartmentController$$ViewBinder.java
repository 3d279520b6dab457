/*
 * Wires the department screen's views into a DepartmentController: it finds each view by id in the
 * source, stores it in the matching field, and for the back, ok and all buttons also installs a
 * DebouncingOnClickListener that forwards the tap to onViewClicked. unbind nulls all five fields
 * again.
 */
package com.belvabex.doctor.controller.user.information.department.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;
import com.belvabex.doctor.ui.GridViewForScrollView;

public class DepartmentController$$ViewBinder<T extends DepartmentController>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, so the
        // layout must contain all five views.
        view = finder.findRequiredView(source, R.id.controller_department_back, "field 'controllerDepartmentBack' and method 'onViewClicked'");
        target.controllerDepartmentBack = finder.castView(view, R.id.controller_department_back, "field 'controllerDepartmentBack'");
        // All three buttons share onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.controller_department_ok, "field 'controllerDepartmentOk' and method 'onViewClicked'");
        target.controllerDepartmentOk = finder.castView(view, R.id.controller_department_ok, "field 'controllerDepartmentOk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.controller_department_quan, "field 'controllerDepartmentQuan' and method 'onViewClicked'");
        target.controllerDepartmentQuan = finder.castView(view, R.id.controller_department_quan, "field 'controllerDepartmentQuan'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The two grids get no listener here; the controller sets their item click listener itself
        // in initEvent.
        view = finder.findRequiredView(source, R.id.controller_department_grid, "field 'controllerDepartmentGrid'");
        target.controllerDepartmentGrid = finder.castView(view, R.id.controller_department_grid, "field 'controllerDepartmentGrid'");

        view = finder.findRequiredView(source, R.id.controller_department_at_grid, "field 'controllerDepartmentAtGrid'");
        target.controllerDepartmentAtGrid = finder.castView(view, R.id.controller_department_at_grid, "field 'controllerDepartmentAtGrid'");
    }

    @Override
    public void unbind(T target) {
        target.controllerDepartmentBack = null;
        target.controllerDepartmentOk = null;
        target.controllerDepartmentQuan = null;
        target.controllerDepartmentGrid = null;
        target.controllerDepartmentAtGrid = null;
    }
}
