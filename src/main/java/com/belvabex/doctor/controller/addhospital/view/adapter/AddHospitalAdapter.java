/*
 * Feeds a list view with hospital entries. Each row is inflated once from item_addyiguan, its
 * views are held in a ViewHolder kept as the row's tag, and the views are filled from the ListBean
 * at that position. The list passed in is used directly, so count, item lookup and row content
 * follow whatever that list holds, and item ids are simply positions. Rows show name, address, a
 * Picasso-loaded avatar, counts from the statistics object, and the distance in kilometres.
 */
package com.belvabex.doctor.controller.addhospital.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.doctor.R;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class AddHospitalAdapter extends BaseAdapter {
    private Activity activity;
    private List<HospitalMassageBean.ListBean> list;

    public AddHospitalAdapter(Activity activity, List<HospitalMassageBean.ListBean> list) {

        this.activity = activity;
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
        ViewHolder vh;
        // A recycled row arrives with convertView set and its holder already in the tag, which
        // avoids inflating and binding again; a new row stores its holder with setTag so the else
        // branch can find it later.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_addyiguan, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        vh.itemAddyiguanAddress.setText(list.get(position).getAddress());
        vh.itemAddyiguanName.setText(list.get(position).getName());
        // The raw distance is rounded to two decimals here, then divided by 1000 and formatted
        // with %.2f below; for example 1234.567 becomes 1234.57, then 1.23457, and is shown as
        // 1.23km.
        Double distance = new BigDecimal(list.get(position).getDistance()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        distance = distance / 1000;


        // The image URL is the configured image host prefix followed by the item's avatar path;
        // centerCrop depends on the preceding resize, filling 150 by 120 and trimming whatever
        // overflows.
        Picasso.get()
                .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + list.get(position).getAvatar())
                .resize(150, 120)
                .centerCrop()
                .into(vh.itemAddyiguanImg);

        // Without a statistics object, both count labels switch to fixed placeholder texts instead
        // of reading counts.
        if (list.get(position).getStatistics() != null) {

            vh.itemAddyiguanYuyueliang.setText("预约量" + list.get(position).getStatistics().getReserveCount());
            vh.itemAddyiguanNum.setText(list.get(position).getStatistics().getDoctorCount() + "位中医坐诊");
        } else {
            vh.itemAddyiguanYuyueliang.setText("暂无预约");
            vh.itemAddyiguanNum.setText("暂无中医坐诊");
        }
        vh.itemAddyiguanJuli.setText("距离" + String.format("%.2f", distance) + "km");
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.item_addyiguan_img)
        ImageView itemAddyiguanImg;
        @Bind(R.id.item_addyiguan_name)
        TextView itemAddyiguanName;
        @Bind(R.id.item_addyiguan_address)
        TextView itemAddyiguanAddress;
        @Bind(R.id.item_addyiguan_num)
        TextView itemAddyiguanNum;
        @Bind(R.id.item_addyiguan_yuyueliang)
        TextView itemAddyiguanYuyueliang;
        @Bind(R.id.item_addyiguan_juli)
        TextView itemAddyiguanJuli;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
