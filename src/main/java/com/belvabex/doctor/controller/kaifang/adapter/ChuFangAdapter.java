/*
 * Binds a list of strings to TextView chips. The chip at selectedPosition gets the selected
 * background and white text; the others get the plain background and dark text.
 */
package com.belvabex.doctor.controller.kaifang.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;

import java.util.List;

/**
 * Option chips of a grid; the item at selectedPosition is drawn as selected.
 */
public class ChuFangAdapter extends BaseAdapter {
    private List<String> list;
    /**
     * Defaults to 0, so the first chip is drawn selected before any choice. A value outside the
     * list selects no chip, and setSelectedPosition does not redraw, so callers follow it with
     * notifyDataSetChanged.
     */
    private int selectedPosition;

    public ChuFangAdapter(List<String> list) {
        this.list = list;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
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
        if (convertView == null) {
            // The cast below requires the root of item_chufang to be a TextView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chufang, parent, false);
        }
        TextView tv = (TextView) convertView;
        tv.setText(list.get(position));
        // The background and text colour are both set on every bind, because a recycled chip keeps
        // the previous row's style.
        tv.setBackgroundResource(position == selectedPosition ? R.drawable.drugs_zimu2_shape : R.drawable.drugs_zimu_shape);
        tv.setTextColor(Color.parseColor(position == selectedPosition ? "#ffffff" : "#232323"));
        return convertView;
    }
}
