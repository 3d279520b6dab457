/*
 * Links TitleController's three bound fields to its inflated layout. Each required view is looked
 * up by id and cast into its field. The back button and the next text view both get click
 * listeners that forward to onViewClicked, which tells them apart by view id. unbind nulls all
 * three fields, so none of them may be used after it runs.
 */
package com.belvabex.doctor.controller.user.information.title.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.belvabex.doctor.R;

public class TitleController$$ViewBinder<T extends com.belvabex.doctor.controller.user.information.title.view.TitleController> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.controller_title_back_lin, "field 'controllerTitleBackLin' and method 'onViewClicked'");
        target.controllerTitleBackLin = finder.castView(view, R.id.controller_title_back_lin, "field 'controllerTitleBackLin'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main loop's next
        // pass, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.controller_title_list, "field 'controllerTitleList'");
        target.controllerTitleList = finder.castView(view, R.id.controller_title_list, "field 'controllerTitleList'");
        // The next button is bound in the same way as the back button, so one click handler serves
        // both views.
        view = finder.findRequiredView(source, R.id.controller_title_next, "field 'controllerTitleNext' and method 'onViewClicked'");
        target.controllerTitleNext = finder.castView(view, R.id.controller_title_next, "field 'controllerTitleNext'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.controllerTitleBackLin = null;
        target.controllerTitleList = null;
        target.controllerTitleNext = null;
    }
}
