/*
 * Adapts the tag list of an OderYX object to a grid. Each row's single text shows the tag's name
 * followed by its number in parentheses.
 */
package com.belvabex.doctor.controller.pingjia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.OderYX;

/**
 * Grid of the patients' impression tags, each shown as "name(num)".
 */
public class PingJiaYXAdapter extends BaseAdapter {

    /**
     * The adapter holds the OderYX object rather than its list, so getTagList is called again on
     * every count, item and bind.
     */
    private OderYX oderYX;

    public PingJiaYXAdapter(OderYX oderYX) {
        this.oderYX = oderYX;
    }

    @Override
    public int getCount() {
        return oderYX.getTagList().size();
    }

    @Override
    public Object getItem(int position) {
        return oderYX.getTagList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only for a new row. The text view is looked up inside it by id, so
            // item_pingjia_yx must contain item_pingjia_yx_tv.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingjia_yx, parent, false);
        }
        // For example, a tag named X with num 3 shows as X(3). String concatenation writes a null
        // name as the text null.
        OderYX.TagListBean tag = oderYX.getTagList().get(position);
        ((TextView) convertView.findViewById(R.id.item_pingjia_yx_tv)).setText(tag.getName() + "(" + tag.getNum() + ")");
        return convertView;
    }
}
