/*
 * Turns each HospitalMassageBean entry into a row showing its name and address, and its flag into
 * the row's activated state. The list is held by reference, so a caller that changes it calls
 * notifyDataSetChanged to redraw.
 */
package com.belvabex.doctor.controller.scheduling.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;

import java.util.List;

/**
 * The doctor's clinics to sit in, the flagged one drawn selected.
 */
public class DaoDianAdapter extends BaseAdapter {

    private List<HospitalMassageBean.ListBean> list;

    public DaoDianAdapter(List<HospitalMassageBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when no recycled view is passed in.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daodian, parent, false);
        }
        HospitalMassageBean.ListBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.item_daodian_name)).setText(bean.getName());
        ((TextView) convertView.findViewById(R.id.item_daodian_address)).setText(bean.getAddress());
        // Set true or false on every bind so a recycled row never keeps an earlier row's activated
        // state.
        convertView.setActivated(bean.isFlag());
        return convertView;
    }
}
