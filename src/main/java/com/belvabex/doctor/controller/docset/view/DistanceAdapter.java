/*
 * Binds the entries of an AddressCodeBean to TextView rows and marks as activated the row whose
 * code equals selectId. Unlike AddressCodeAdapter, the selection is one id held in the adapter
 * rather than per-entry flags. Any code equal to that id counts as selected.
 */
package com.belvabex.doctor.controller.docset.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.addhospital.model.AddressCodeBean;

/**
 * Districts of the service-area grid; the one whose code is the select id is drawn selected.
 */
public class DistanceAdapter extends BaseAdapter {

    private AddressCodeBean bean;
    /**
     * setSelectId does not redraw anything, so callers follow it with notifyDataSetChanged to
     * update the rows.
     */
    private String selectId = "";

    public DistanceAdapter(AddressCodeBean bean) {
        this.bean = bean;
    }

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    public int getCount() {
        // The bean's list is read on every call, so it must be non-null before the adapter is
        // attached.
        return bean.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_code, parent, false);
        }
        ((TextView) convertView).setText(bean.getList().get(position).getName());
        // getCode() is the receiver of equals, so an entry with a null code throws here. A null
        // selectId simply matches nothing.
        convertView.setActivated(bean.getList().get(position).getCode().equals(selectId));
        return convertView;
    }
}
