/*
 * Looks up item_be_good_at_tv in the given source and stores it in the holder's itemBeGoodAtTv
 * field, failing through findRequiredView if the view is absent; unbind clears the field again.
 */
package com.belvabex.doctor.controller.user.information.department.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class BeGoodAtAdapter$ViewHolder$$ViewBinder<T extends BeGoodAtAdapter.ViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {


        View view;
        view = finder.findRequiredView(source, R.id.item_be_good_at_tv, "field 'itemBeGoodAtTv'");
        target.itemBeGoodAtTv = finder.castView(view, R.id.item_be_good_at_tv, "field 'itemBeGoodAtTv'");
    }

    @Override
    public void unbind(T target) {
        target.itemBeGoodAtTv = null;
    }
}
