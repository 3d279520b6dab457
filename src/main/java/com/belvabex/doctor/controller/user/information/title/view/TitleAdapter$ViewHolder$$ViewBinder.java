/*
 * Connects a TitleAdapter row holder to its row view. bind finds the required item_title_tv view
 * in source, casts it into the holder's TextView field, and fails if the row layout lacks that id.
 * unbind sets the field back to null.
 */
package com.belvabex.doctor.controller.user.information.title.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class TitleAdapter$ViewHolder$$ViewBinder<T extends com.belvabex.doctor.controller.user.information.title.view.TitleAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.item_title_tv, "field 'itemTitleTv'");
        target.itemTitleTv = finder.castView(view, R.id.item_title_tv, "field 'itemTitleTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemTitleTv = null;
    }
}
