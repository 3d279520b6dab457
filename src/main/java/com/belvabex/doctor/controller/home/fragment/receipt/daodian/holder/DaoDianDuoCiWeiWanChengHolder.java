/*
 * Fills one list row with an order entry that the class comment marks as multi-visit and not
 * finished. findViews looks up each child view by id and caches it in a field. onBindViewHolder
 * then reads an OrderBean.ListBean and its nested RecordBean into those fields, loads a circular
 * avatar, and attaches click listeners. Binding relies on findViews having run first on the same
 * instance, because every field starts out null.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.ui.CircleTransformation;
import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.recycler.BaseViewHolder;
import com.squareup.picasso.Picasso;

/**
 * 多次应诊未完成
 */

public class DaoDianDuoCiWeiWanChengHolder extends BaseViewHolder<ItemData> {
    /**
     * Every view field stays null until findViews assigns it, and onBindViewHolder dereferences
     * all of them. An id missing from the inflated row layout therefore surfaces as a
     * NullPointerException at bind time.
     */
    private TextView itemJieZhenFragmentDaoDianDcWwcMoney;
    private TextView itemJieZhenFragmentDaoDianDcWwcUserName;
    private TextView itemJieZhenFragmentDaoDianDcWwcSax;
    private TextView itemJieZhenFragmentDaoDianDcWwcAge;
    private TextView itemJieZhenFragmentDaoDianDcWwcPhone;
    private TextView itemJieZhenFragmentDaoDianDcWwcJg;
    private TextView itemJieZhenFragmentDaoDianDcWwcCfName;
    private TextView itemJieZhenFragmentDaoDianDcWwcTime;
    private TextView itemJieZhenFragmentDaoDianDcWwcBl;
    private TextView itemJieZhenFragmentDaoDianDcWwcChufang;
    private ImageView itemJieZhenFragmentDaoDianDcWwcUserImg;

    public DaoDianDuoCiWeiWanChengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoDianDcWwcUserImg =
                (ImageView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_wwc_user_img);
        itemJieZhenFragmentDaoDianDcWwcUserName =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_wwc_user_name);
        itemJieZhenFragmentDaoDianDcWwcSax = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_sax);
        itemJieZhenFragmentDaoDianDcWwcAge = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_age);
        itemJieZhenFragmentDaoDianDcWwcPhone = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_phone);
        itemJieZhenFragmentDaoDianDcWwcMoney =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_wwc_money);
        itemJieZhenFragmentDaoDianDcWwcJg = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_jg);
        itemJieZhenFragmentDaoDianDcWwcCfName =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_wwc_cf_name);
        itemJieZhenFragmentDaoDianDcWwcTime = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_time);
        itemJieZhenFragmentDaoDianDcWwcBl = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_bl);
        itemJieZhenFragmentDaoDianDcWwcChufang = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_wwc_chufang);
    }

    @Override
    public void onBindViewHolder(ItemData data, int position) {
        // The cast expects ItemData.data to hold an OrderBean.ListBean; any other payload throws
        // ClassCastException before any view is touched.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        itemJieZhenFragmentDaoDianDcWwcCfName
                .setText(bean.getHospitalName());
        itemJieZhenFragmentDaoDianDcWwcTime
                .setText(bean.getSchedulingTimeString());
        // Appends 号 to the reserve number, so a value of 12 is shown as 12号.
        itemJieZhenFragmentDaoDianDcWwcJg
                .setText(bean.getReserveNum() + "号");
        // Concatenating an empty string turns the amount into text; if it were an int, setText
        // would otherwise treat it as a string resource id.
        itemJieZhenFragmentDaoDianDcWwcMoney
                .setText(bean.getRealAmount() + "");
        // Name, phone and gender come from this nested record, so a null record fails on the next
        // line; age and avatar come from the order bean itself.
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoDianDcWwcUserName
                .setText(recordBean.getName());
        itemJieZhenFragmentDaoDianDcWwcPhone
                .setText(recordBean.getPhone());
        // Age gets the suffix 岁, so 35 is shown as 35岁.
        itemJieZhenFragmentDaoDianDcWwcAge.setText(bean.getAge() + "岁");
        // The image URL is the configured API_HOST_IMG prefix joined to the bean's avatar path.
        // Picasso's centerCrop needs a target size, so dropping resize(77, 77) would make the
        // request fail. The circle transformation is applied to the resized, cropped bitmap.
        Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean
                .getAvatar())
                .resize(77, 77).transform(new CircleTransformation()).centerCrop()
                .into(itemJieZhenFragmentDaoDianDcWwcUserImg);
        // Only a gender code of 1 shows 男; 0, 2 or any other code falls through to 女.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoDianDcWwcSax.setText("男");
        } else {
            itemJieZhenFragmentDaoDianDcWwcSax.setText("女");
        }
        itemJieZhenFragmentDaoDianDcWwcBl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        itemJieZhenFragmentDaoDianDcWwcChufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Returns false for every row of this kind, whatever data is bound.
     */
    @Override
    public boolean enable() {
        return false;
    }


}
