/*
 * Reads the BankListBean's list afresh in every call rather than copying it, so after that list
 * changes a notifyDataSetChanged call is enough to redraw.
 */
package com.belvabex.doctor.controller.yinhangka;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.BankListBean;

/**
 * The doctor's bank cards in list order, each row showing the card's showStr.
 */
public class YingHangKaAdapter extends BaseAdapter {

    private BankListBean bean;
    /**
     * The activity supplies the layout inflater for new rows.
     */
    private Activity activity;

    public YingHangKaAdapter(BankListBean bean, Activity activity) {
        this.bean = bean;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return bean.getList().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the layout's own LayoutParams
            // while leaving it to the list to add the row.
            convertView = activity.getLayoutInflater().inflate(R.layout.item_yinhangka, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_yinhangka_tv)).setText(bean.getList().get(position).getShowStr());
        return convertView;
    }
}
