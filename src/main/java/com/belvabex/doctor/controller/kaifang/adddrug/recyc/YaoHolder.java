/*
 * Shows one medicine name per row and sends taps on it to AddDrugController.controller, using the
 * YaoData callback signature with the tapped view and that row's MedicinesBean.
 */
package com.belvabex.doctor.controller.kaifang.adddrug.recyc;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.controller.kaifang.adddrug.AddDrugController;
import com.belvabex.doctor.controller.kaifang.bean.YaoBean;
import com.belvabex.doctor.recycler.BaseViewHolder;

public class YaoHolder extends BaseViewHolder<ItemData> {
    private TextView textView;
    public YaoHolder(ViewGroup parent, View view) {
        super(parent, view);
    }

    @Override
    public void findViews() {
        textView = itemView.findViewById(R.id.yao_tv);
    }

    @Override
    public void onBindViewHolder(ItemData data, int position) {
        // The cast assumes every ItemData bound here carries a YaoBean.MedicinesBean in data; any
        // other payload throws ClassCastException.
        final YaoBean.MedicinesBean medicinesBean = (YaoBean.MedicinesBean) data.data;
        textView.setText(medicinesBean.getMedicineName());
        // A new listener is set on every bind, so a recycled row reports the bean it shows now,
        // not the one it showed first.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDrugController.controller.yaoData(v,medicinesBean);
            }
        });
    }

    @Override
    public boolean enable() {
        return false;
    }

    public interface YaoData{
        void yaoData(View v,YaoBean.MedicinesBean data);
    }
}
