/*
 * Shows a department's skills in a grid, one text cell per entry of the BeGoodAtBean's adept list,
 * styled by each entry's type flag.
 */
package com.belvabex.doctor.controller.user.information.department.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.user.information.department.model.BeGoodAtBean;

/**
 * 加验证擅长领域
 */

public class BeGoodAtAdapter extends BaseAdapter {
    /**
     * Read on every call, so flag changes made elsewhere on this same object appear after
     * notifyDataSetChanged.
     */
    private BeGoodAtBean list;

    public BeGoodAtAdapter(BeGoodAtBean list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.getAdept().size();
    }

    @Override
    public Object getItem(int position) {
        return list.getAdept().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are reused through the view tag, so a new cell is inflated and bound only when no
        // view is offered for recycling.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_be_good_at_grid, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Both branches set background and text colour, since a recycled cell still carries the
        // style of the entry it last showed.
        if (list.getAdept().get(position).isType()) {
            viewHolder.itemBeGoodAtTv.setBackgroundResource(R.drawable.item_be_good_at_shape);
            viewHolder.itemBeGoodAtTv.setTextColor(Color.parseColor("#FFFFFF"));
        } else {
            viewHolder.itemBeGoodAtTv.setBackgroundResource(R.drawable.department_shape_2);
            viewHolder.itemBeGoodAtTv.setTextColor(Color.parseColor("#656565"));
        }
        viewHolder.itemBeGoodAtTv.setText(list.getAdept().get(position).getField());
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_be_good_at_tv)
        TextView itemBeGoodAtTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
