/*
 * Fills one list row with an order entry that the class comment marks as multi-visit and finished.
 * findViews caches the child views by id, and onBindViewHolder copies fields from an
 * OrderBean.ListBean and its RecordBean into them. It also sets a click listener on the
 * order-message view. Binding depends on findViews having filled the fields first.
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
 * 多次应诊已完成
 */

public class DaoDianDuoCiYiWanChengHolder extends BaseViewHolder<ItemData> {

    /**
     * These fields are null until findViews runs. onBindViewHolder uses all of them except none,
     * so each must be found in the row layout.
     */
    private TextView itemJieZhenFragmentDaoDianDcYwcMoney;
    private TextView itemJieZhenFragmentDaoDianDcYwcUserName;
    private TextView itemJieZhenFragmentDaoDianDcYwcSax;
    private TextView itemJieZhenFragmentDaoDianDcYwcAge;
    private TextView itemJieZhenFragmentDaoDianDcYwcPhone;
    private TextView itemJieZhenFragmentDaoDianDcYwcJg;
    private TextView itemJieZhenFragmentDaoDianDcYwcCfName;
    private TextView itemJieZhenFragmentDaoDianDcYwcTime;
    private ImageView itemJieZhenFragmentDaoDianDcYwcUserImg;
    private TextView itemJieZhenFragmentDaoDianDcOrderMassage;


    public DaoDianDuoCiYiWanChengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoDianDcYwcUserImg =
                (ImageView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_ywc_user_img);
        itemJieZhenFragmentDaoDianDcYwcUserName =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_ywc_user_name);
        itemJieZhenFragmentDaoDianDcYwcSax = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_ywc_sax);
        itemJieZhenFragmentDaoDianDcYwcAge = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_ywc_age);
        itemJieZhenFragmentDaoDianDcYwcPhone = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_ywc_phone);
        itemJieZhenFragmentDaoDianDcYwcMoney =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_ywc_money);
        itemJieZhenFragmentDaoDianDcYwcJg = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_ywc_jg);
        itemJieZhenFragmentDaoDianDcYwcCfName =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_dc_ywc_cf_name);
        itemJieZhenFragmentDaoDianDcYwcTime = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_ywc_time);
        itemJieZhenFragmentDaoDianDcOrderMassage = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_dc_ywc_order_massage);



    }

    @Override
    public void onBindViewHolder(ItemData data, int position) {
        // ItemData.data must be an OrderBean.ListBean, or the cast throws ClassCastException.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        itemJieZhenFragmentDaoDianDcYwcCfName
                .setText(bean.getHospitalName());
        itemJieZhenFragmentDaoDianDcYwcTime
                .setText(bean.getSchedulingTimeString());
        // A reserve number such as 7 is shown as 7号.
        itemJieZhenFragmentDaoDianDcYwcJg
                .setText(bean.getReserveNum() + "号");
        // The empty-string concatenation makes the amount a CharSequence, which keeps setText from
        // reading a numeric value as a resource id.
        itemJieZhenFragmentDaoDianDcYwcMoney
                .setText(bean.getRealAmount() + "");
        // The record supplies name, phone and gender and must not be null. Age, hospital, time and
        // amount are read from the order bean.
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoDianDcYwcUserName
                .setText(recordBean.getName());
        itemJieZhenFragmentDaoDianDcYwcPhone
                .setText(recordBean.getPhone());
        // An age of 40 is shown as 40岁.
        itemJieZhenFragmentDaoDianDcYwcAge.setText(bean.getAge() + "岁");
        // Loads the configured API_HOST_IMG prefix plus the avatar path at 77 by 77 pixels. resize
        // must stay because Picasso rejects centerCrop without a target size.
        Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean
                .getAvatar())
                .resize(77, 77).transform(new CircleTransformation()).centerCrop()
                .into(itemJieZhenFragmentDaoDianDcYwcUserImg);
        // A gender code of 1 maps to 男; every other value, including 0, maps to 女.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoDianDcYwcSax.setText("男");
        } else {
            itemJieZhenFragmentDaoDianDcYwcSax.setText("女");
        }
        // This is the only view in this row that receives a click listener. The listener is
        // replaced on every bind.
        itemJieZhenFragmentDaoDianDcOrderMassage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    /**
     * Always false for this row type, independent of the bound order.
     */
    @Override
    public boolean enable() {
        return false;
    }
}
