/*
 * Fills one list row with an order entry that the class comment marks as first-visit and finished.
 * findViews caches the child views by id, and onBindViewHolder copies an OrderBean.ListBean and
 * its RecordBean into them. A tap on the order-message view passes the whole bean to
 * DaoDianFragment.daoDianFragment through the DaoDianOrderMassage callback shape. findViews must
 * run before binding.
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
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.DaoDianFragment;
import com.belvabex.doctor.recycler.BaseViewHolder;
import com.squareup.picasso.Picasso;

/**
 * 首次应诊已完成
 */

public class DaoDianShouCiYiWanChengHolder extends BaseViewHolder<ItemData> {
    /**
     * These fields are null until findViews assigns them, and each one is used during binding.
     */
    private TextView itemJieZhenFragmentDaoDianMoney;
    private TextView itemJieZhenFragmentDaoDianUserName;
    private TextView itemJieZhenFragmentDaoDianSax;
    private TextView itemJieZhenFragmentDaoDianAge;
    private TextView itemJieZhenFragmentDaoDianPhone;
    private TextView itemJieZhenFragmentDaoDianHao;
    private TextView itemJieZhenFragmentDaoDianAddress;
    private TextView itemJieZhenFragmentDaoDianTime;
    private TextView itemJieZhenFragmentDaoDianOrdermassage;
    private ImageView itemJieZhenFragmentDaoDianUserImg;

    public DaoDianShouCiYiWanChengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoDianUserImg =
                (ImageView) itemView.findViewById(R.id.item_jiezhen_fragment_daodian_sc_ywc_user_img);
        itemJieZhenFragmentDaoDianUserName =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_sc_ywc_user_name);
        itemJieZhenFragmentDaoDianSax = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_sax);
        itemJieZhenFragmentDaoDianAge = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_age);
        itemJieZhenFragmentDaoDianPhone = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_phone);
        itemJieZhenFragmentDaoDianMoney =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_sc_ywc_money);
        itemJieZhenFragmentDaoDianHao = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_hao);
        itemJieZhenFragmentDaoDianAddress = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_address);
        itemJieZhenFragmentDaoDianTime = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_time);
        itemJieZhenFragmentDaoDianOrdermassage = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_ywc_ordermassage);

    }

    @Override
    public void onBindViewHolder(ItemData data, int position) {

        // Declared final so the click listener can capture it and hand the exact bound bean to the
        // fragment. A payload that is not an OrderBean.ListBean throws ClassCastException here.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        itemJieZhenFragmentDaoDianAddress
                .setText(bean.getHospitalName());
        itemJieZhenFragmentDaoDianTime
                .setText(bean.getSchedulingTimeString());
        // A reserve number of 5 is shown as 5号.
        itemJieZhenFragmentDaoDianHao
                .setText(bean.getReserveNum() + "号");
        // The amount becomes text through the empty-string concatenation rather than being passed
        // to setText as a number.
        itemJieZhenFragmentDaoDianMoney
                .setText(bean.getRealAmount() + "");
        // Name, phone and gender depend on this record being non-null. Age and avatar come from
        // the order bean.
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoDianUserName
                .setText(recordBean.getName());
        itemJieZhenFragmentDaoDianPhone
                .setText(recordBean.getPhone());
        itemJieZhenFragmentDaoDianAge.setText(bean.getAge() + "岁");
        // Avatar URL is the configured API_HOST_IMG prefix plus the avatar path, sized 110 by 110.
        // Removing resize would make Picasso reject centerCrop.
        Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean
                .getAvatar())
                .resize(110, 110).transform(new CircleTransformation()).centerCrop()
                .into(itemJieZhenFragmentDaoDianUserImg);
        // Gender code 1 shows 男; everything else, including 0, shows 女.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoDianSax.setText("男");
        } else {
            itemJieZhenFragmentDaoDianSax.setText("女");
        }
        itemJieZhenFragmentDaoDianOrdermassage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the whole bean rather than selected fields. The static fragment reference
                // must be non-null at tap time.
                DaoDianFragment.daoDianFragment.onClick(v,bean);
            }
        });

    }

    /**
     * Always returns false for this row type.
     */
    @Override
    public boolean enable() {
        return false;
    }


    /**
     * Single-method callback that receives the tapped view and the full order bean.
     */
    public  interface DaoDianOrderMassage{
        public void onClick(View v,OrderBean.ListBean bean);
    }
}
