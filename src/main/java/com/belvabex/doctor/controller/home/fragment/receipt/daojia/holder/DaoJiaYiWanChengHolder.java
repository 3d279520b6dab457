/*
 * Binds one order entry into a list row: the ItemData payload is cast to OrderBean.ListBean, and
 * its address, time, reserve number, amount, patient record, age, symptom text and avatar fill the
 * views that findViews looked up. The single click handler passes the whole bean, rather than an
 * id, to daoJiaOrderMassage on the static DaoJiaFragment.daoJiaFragment. That call matches the
 * method declared by the nested DaoJiaYiOrderMassage interface.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder;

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
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.DaoJiaFragment;
import com.belvabex.doctor.recycler.BaseViewHolder;
import com.squareup.picasso.Picasso;

/**
 * The payload must be an OrderBean.ListBean, or the cast in onBindViewHolder throws
 * ClassCastException.
 */
public class DaoJiaYiWanChengHolder extends BaseViewHolder<ItemData> {

    private ImageView itemJieZhenFragmentDaoJiaYiWanChengUserImg;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengUserName;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengSax;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengAge;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengPhone;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengMoney;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengUserMs;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengHao;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengAddress;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengTime;
    private TextView itemJieZhenFragmentDaoJiaYiWanChengOrderMassage;

    public DaoJiaYiWanChengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public boolean enable() {
        // Returns false whatever the bound data; nothing in this holder varies this flag.
        return false;
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoJiaYiWanChengUserImg = (ImageView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_user_img);
        itemJieZhenFragmentDaoJiaYiWanChengUserName = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_user_name);
        itemJieZhenFragmentDaoJiaYiWanChengSax = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_sax);
        itemJieZhenFragmentDaoJiaYiWanChengAge = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_age);
        itemJieZhenFragmentDaoJiaYiWanChengPhone = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_phone);
        itemJieZhenFragmentDaoJiaYiWanChengMoney = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_money);
        itemJieZhenFragmentDaoJiaYiWanChengUserMs = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_user_ms);
        itemJieZhenFragmentDaoJiaYiWanChengHao = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_hao);
        itemJieZhenFragmentDaoJiaYiWanChengAddress = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_address);
        itemJieZhenFragmentDaoJiaYiWanChengTime = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_time);
        // The ordermassage view carries the only click action in this row.
        itemJieZhenFragmentDaoJiaYiWanChengOrderMassage = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yiwancheng_ordermassage);
    }

    @Override
    public void onBindViewHolder(final ItemData data, int position) {
        // Final so the listener can capture it; each bind creates a listener holding the bean
        // shown at that moment.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        // For city A, county B and street C the address line reads "A B C".
        itemJieZhenFragmentDaoJiaYiWanChengAddress.setText(bean.getAddr().getCity() + " " + bean.getAddr().getCounty() + " " + bean.getAddr().getAddr());
        itemJieZhenFragmentDaoJiaYiWanChengTime.setText(bean.getSchedulingTimeString());
        itemJieZhenFragmentDaoJiaYiWanChengHao.setText(bean.getReserveNum() + "号");
        // Concatenating an empty string makes setText take a String instead of the int overload,
        // which treats its argument as a resource id.
        itemJieZhenFragmentDaoJiaYiWanChengMoney.setText(bean.getRealAmount() + "");
        // Name, phone and gender are read from the record; age, symptoms, avatar and reserve
        // number come from the order itself.
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoJiaYiWanChengUserName.setText(recordBean.getName());
        itemJieZhenFragmentDaoJiaYiWanChengPhone.setText(recordBean.getPhone());
        itemJieZhenFragmentDaoJiaYiWanChengAge.setText(bean.getAge() + "岁");
        itemJieZhenFragmentDaoJiaYiWanChengUserMs.setText(bean.getSymptomDes());
        // Loads the configured image host plus the avatar path, scaled to 77 by 77 pixels and
        // centre-cropped before the circle transformation; into() replaces any earlier load aimed
        // at this recycled ImageView.
        Picasso.get().load(YunTongConfig.getConfigurations()
                .get(ConfigTyep.API_HOST_IMG.name()) + bean.getAvatar())
                .resize(77, 77)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(itemJieZhenFragmentDaoJiaYiWanChengUserImg);
        // Gender 1 shows 男; 0 or any other value shows 女.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoJiaYiWanChengSax.setText("男");
        } else {
            itemJieZhenFragmentDaoJiaYiWanChengSax.setText("女");
        }
        itemJieZhenFragmentDaoJiaYiWanChengOrderMassage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands over the bean object itself, so the receiver gets every field of this
                // order rather than just its id.
                DaoJiaFragment.daoJiaFragment.daoJiaOrderMassage(v,bean);
            }
        });
    }

    /**
     * Declares the single callback behind this row's click, taking the view and the full ListBean.
     */
    public interface DaoJiaYiOrderMassage{
        void daoJiaOrderMassage(View view, OrderBean.ListBean bean);
    }
}
