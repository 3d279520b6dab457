/*
 * Feeds a ListView from a TitleBean's position list, showing each entry's name and highlighting
 * the entry whose id equals the stored selection. The controller changes the selection through
 * setSelectId and must then call notifyDataSetChanged for rows to repaint. getView recycles row
 * views and keeps each row's ViewHolder in the view's tag.
 */
package com.belvabex.doctor.controller.user.information.title.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.user.information.title.model.TitleBean;

public class TitleAdapter extends BaseAdapter {


    /**
     * Holds an entry id, not a list index; -1 highlights nothing unless some entry's id is also
     * -1.
     */
    private int selectId = -1;

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }

    private TitleBean bean;

    public TitleAdapter(TitleBean bean) {
        this.bean = bean;
    }

    @Override
    public int getCount() {
        return bean.getPosition().size();
    }

    @Override
    public Object getItem(int position) {
        return bean.getPosition().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder vh = null;

        // A fresh row is inflated and its holder stored as the tag; a recycled row gets its holder
        // back from the tag, so the view lookup runs once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // Every row sets both background and text colour, because a recycled view may still carry
        // the highlighted style from another position.
        if (selectId == bean.getPosition().get(position).getId()) {
            vh.itemTitleTv.setBackgroundResource(R.drawable.department_shape);
            vh.itemTitleTv.setTextColor(Color.parseColor("#ffffff"));
        } else {
            vh.itemTitleTv.setBackgroundResource(R.drawable.department_shape_2);
            vh.itemTitleTv.setTextColor(Color.parseColor("#373737"));
        }
        vh.itemTitleTv.setText(bean.getPosition().get(position).getName());


        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_title_tv)
        TextView itemTitleTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
