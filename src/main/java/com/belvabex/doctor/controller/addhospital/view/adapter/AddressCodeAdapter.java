/*
 * Binds a list of AddressCodeBean entries to one TextView row each. Each row's activated state is
 * set from the entry's flag, so the row's drawables can show which entries are selected.
 */
package com.belvabex.doctor.controller.addhospital.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.addhospital.model.AddressCodeBean;

import java.util.List;

/**
 * Area names of the drop-down, the flagged one drawn selected.
 */
public class AddressCodeAdapter extends BaseAdapter {

    /**
     * The caller's list is stored as given, not copied. Changes to it, flags included, appear only
     * after the caller calls notifyDataSetChanged.
     */
    private List<AddressCodeBean.ListBean> list;

    public AddressCodeAdapter(List<AddressCodeBean.ListBean> list) {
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
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflates only when no recycled view is given. The cast below requires the root of
            // item_address_code to be a TextView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_code, parent, false);
        }
        ((TextView) convertView).setText(list.get(position).getName());
        // This is set on every bind, not only on inflate, because a recycled row still carries the
        // previous item's activated state.
        convertView.setActivated(list.get(position).isFlag());
        return convertView;
    }
}
