/*
 * Wires the six views of an AddHospitalAdapter.ViewHolder to their row layout ids and releases
 * them again. bind looks each id up in the source view, casts it to the field's type and stores it
 * on the target, and unbind clears the same fields.
 */
package com.belvabex.doctor.controller.addhospital.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belvabex.doctor.R;

public class AddHospitalAdapter$ViewHolder$$ViewBinder<T extends AddHospitalAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // inflated row, so every id here must exist in the item layout; castView then converts the
        // found view to the field's declared type.
        view = finder.findRequiredView(source, R.id.item_addyiguan_img, "field 'itemAddyiguanImg'");
        target.itemAddyiguanImg = finder.castView(view, R.id.item_addyiguan_img, "field 'itemAddyiguanImg'");
        view = finder.findRequiredView(source, R.id.item_addyiguan_name, "field 'itemAddyiguanName'");
        target.itemAddyiguanName = finder.castView(view, R.id.item_addyiguan_name, "field 'itemAddyiguanName'");
        view = finder.findRequiredView(source, R.id.item_addyiguan_address, "field 'itemAddyiguanAddress'");
        target.itemAddyiguanAddress = finder.castView(view, R.id.item_addyiguan_address, "field 'itemAddyiguanAddress'");
        view = finder.findRequiredView(source, R.id.item_addyiguan_num, "field 'itemAddyiguanNum'");
        target.itemAddyiguanNum = finder.castView(view, R.id.item_addyiguan_num, "field 'itemAddyiguanNum'");
        view = finder.findRequiredView(source, R.id.item_addyiguan_yuyueliang, "field 'itemAddyiguanYuyueliang'");
        target.itemAddyiguanYuyueliang = finder.castView(view, R.id.item_addyiguan_yuyueliang, "field 'itemAddyiguanYuyueliang'");
        view = finder.findRequiredView(source, R.id.item_addyiguan_juli, "field 'itemAddyiguanJuli'");
        target.itemAddyiguanJuli = finder.castView(view, R.id.item_addyiguan_juli, "field 'itemAddyiguanJuli'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set, so the holder keeps no references to row views after
        // unbinding; any field added to bind needs a matching line here.
        target.itemAddyiguanImg = null;
        target.itemAddyiguanName = null;
        target.itemAddyiguanAddress = null;
        target.itemAddyiguanNum = null;
        target.itemAddyiguanYuyueliang = null;
        target.itemAddyiguanJuli = null;
    }
}
