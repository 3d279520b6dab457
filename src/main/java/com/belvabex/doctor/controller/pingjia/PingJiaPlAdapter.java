/*
 * Feeds a list widget with one row per PingJiaBean.ListBean element. getCount and getItem read the
 * list handed to the constructor, and getItemId uses the position as the id. getView inflates
 * item_pingjia_list only when no recycled row is offered and keeps the bound ViewHolder in the
 * row's tag. It then writes the comment text and the formatted time, and shows as many star icons
 * as the item's level.
 */
package com.belvabex.doctor.controller.pingjia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.PingJiaBean;
import com.belvabex.doctor.util.DateUtils;

import java.util.List;

public class PingJiaPlAdapter extends BaseAdapter {

    /**
     * Held by reference as passed in. getCount calls size on it, so it must not be null.
     */
    private List<PingJiaBean.ListBean> list;

    public PingJiaPlAdapter(List<PingJiaBean.ListBean> list) {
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
        // The position doubles as the id, so ids stay tied to items only while the list order does
        // not change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available for reuse, so one is inflated with
        // attachToRoot false, because the widget adds the row itself. Its holder is then stored in
        // the tag. Otherwise the recycled row's tag already holds its holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pingjia_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The fields are rewritten on every call because a recycled row still shows the previous
        // item's values.
        viewHolder.itemPingjiaMassage.setText(list.get(position).getComment());
        // addTime is in seconds
        viewHolder.itemPingjiaTime.setText(DateUtils.getTiem(list.get(position).getAddTime() * 1000));
        // show one star icon per star level
        switch (list.get(position).getStarLevel()) {
            // Each case sets all five stars, showing the first n and setting the rest to GONE.
            // Level 3, for example, shows X1 to X3 and hides X4 and X5.
            case 1:
                viewHolder.itemPjX1.setVisibility(View.VISIBLE);
                viewHolder.itemPjX2.setVisibility(View.GONE);
                viewHolder.itemPjX3.setVisibility(View.GONE);
                viewHolder.itemPjX4.setVisibility(View.GONE);
                viewHolder.itemPjX5.setVisibility(View.GONE);
                break;
            case 2:
                viewHolder.itemPjX1.setVisibility(View.VISIBLE);
                viewHolder.itemPjX2.setVisibility(View.VISIBLE);
                viewHolder.itemPjX3.setVisibility(View.GONE);
                viewHolder.itemPjX4.setVisibility(View.GONE);
                viewHolder.itemPjX5.setVisibility(View.GONE);
                break;
            case 3:
                viewHolder.itemPjX1.setVisibility(View.VISIBLE);
                viewHolder.itemPjX2.setVisibility(View.VISIBLE);
                viewHolder.itemPjX3.setVisibility(View.VISIBLE);
                viewHolder.itemPjX4.setVisibility(View.GONE);
                viewHolder.itemPjX5.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.itemPjX1.setVisibility(View.VISIBLE);
                viewHolder.itemPjX2.setVisibility(View.VISIBLE);
                viewHolder.itemPjX3.setVisibility(View.VISIBLE);
                viewHolder.itemPjX4.setVisibility(View.VISIBLE);
                viewHolder.itemPjX5.setVisibility(View.GONE);
                break;
            case 5:
                viewHolder.itemPjX1.setVisibility(View.VISIBLE);
                viewHolder.itemPjX2.setVisibility(View.VISIBLE);
                viewHolder.itemPjX3.setVisibility(View.VISIBLE);
                viewHolder.itemPjX4.setVisibility(View.VISIBLE);
                viewHolder.itemPjX5.setVisibility(View.VISIBLE);
                break;
        }
        return convertView;
    }

    /**
     * Keeps one row's views, so the lookups run once per inflated row instead of on every getView
     * call.
     */
    static class ViewHolder {
        @Bind(R.id.item_pingjia_name)
        TextView itemPingjiaName;
        @Bind(R.id.item_pj_x1)
        ImageView itemPjX1;
        @Bind(R.id.item_pj_x2)
        ImageView itemPjX2;
        @Bind(R.id.item_pj_x3)
        ImageView itemPjX3;
        @Bind(R.id.item_pj_x4)
        ImageView itemPjX4;
        @Bind(R.id.item_pj_x5)
        ImageView itemPjX5;
        @Bind(R.id.item_pingjia_time)
         TextView itemPingjiaTime;
        @Bind(R.id.item_pingjia_massage)
        TextView itemPingjiaMassage;

        /**
         * Binding runs through the generated ViewHolder binder against this row view. It has to
         * finish here, before getView tags the holder and writes to its fields.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
