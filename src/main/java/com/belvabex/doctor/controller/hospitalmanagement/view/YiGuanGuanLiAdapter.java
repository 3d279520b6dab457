package com.belvabex.doctor.controller.hospitalmanagement.view;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.belvabex.doctor.controller.addhospital.view.adapter.AddHospitalAdapter;

import java.util.List;

/**
 * The doctor's own clinics: the rows of AddHospitalAdapter without the distance, which the list
 * request (a fixed position) does not give.
 */
public class YiGuanGuanLiAdapter extends AddHospitalAdapter {

    public YiGuanGuanLiAdapter(Activity activity, List<HospitalMassageBean.ListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.findViewById(R.id.item_addyiguan_juli).setVisibility(View.GONE);
        return view;
    }
}
