/*
 * Binds one order entry into a list row: the ItemData payload is cast to OrderBean.ListBean, and
 * its address, schedule time, reserve number, amount, patient name, phone, age, symptom text,
 * avatar and gender are written into views that findViews looked up. Binding writes through those
 * fields, so findViews has to run before onBindViewHolder. The row's one click target, the yizheng
 * view, forwards the order id to the static DaoJiaFragment.daoJiaFragment, using the (View, int)
 * shape that the nested DaoJiaJieDan interface declares.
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
 * ItemData.data must hold an OrderBean.ListBean; any other payload makes the cast in
 * onBindViewHolder throw ClassCastException.
 */
public class DaoJiaWeiJieZhengHolder extends BaseViewHolder<ItemData> {

    private ImageView itemJieZhenFragmentDaoJiaWeiJieDanUserImg;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanUserName;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanSax;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanAge;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanPhone;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanMoney;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanUserMs;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanHao;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanAddress;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanTime;
    private TextView itemJieZhenFragmentDaoJiaWeiJieDanYizheng;

    public DaoJiaWeiJieZhengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoJiaWeiJieDanUserImg = (ImageView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_user_img);
        itemJieZhenFragmentDaoJiaWeiJieDanUserName = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_user_name);
        itemJieZhenFragmentDaoJiaWeiJieDanSax = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_sax);
        itemJieZhenFragmentDaoJiaWeiJieDanAge = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_age);
        itemJieZhenFragmentDaoJiaWeiJieDanPhone = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_phone);
        itemJieZhenFragmentDaoJiaWeiJieDanMoney = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_money);
        itemJieZhenFragmentDaoJiaWeiJieDanUserMs = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_user_ms);
        itemJieZhenFragmentDaoJiaWeiJieDanHao = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_hao);
        itemJieZhenFragmentDaoJiaWeiJieDanAddress = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_address);
        itemJieZhenFragmentDaoJiaWeiJieDanTime = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_time);
        itemJieZhenFragmentDaoJiaWeiJieDanYizheng = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_weijiedan_yizheng);
    }

    @Override
    public void onBindViewHolder(final ItemData data, int position) {
        // Declared final so the anonymous click listener below can capture it; each bind creates a
        // new listener that holds the bean current at that time.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        // Joins city, county and street with single spaces, so city A, county B and street C give
        // "A B C".
        itemJieZhenFragmentDaoJiaWeiJieDanAddress.setText(bean.getAddr().getCity() + " " + bean.getAddr().getCounty() + " " + bean.getAddr().getAddr());
        itemJieZhenFragmentDaoJiaWeiJieDanTime.setText(bean.getSchedulingTimeString());
        // Appends the 号 suffix to the reserve number, so 12 is shown as "12号".
        itemJieZhenFragmentDaoJiaWeiJieDanHao.setText(bean.getReserveNum() + "号");
        // Concatenating with an empty string hands setText a String; a bare int would be read by
        // TextView.setText(int) as a string resource id.
        itemJieZhenFragmentDaoJiaWeiJieDanMoney.setText(bean.getRealAmount() + "");
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoJiaWeiJieDanUserName.setText(recordBean.getName());
        itemJieZhenFragmentDaoJiaWeiJieDanPhone.setText(recordBean.getPhone());
        itemJieZhenFragmentDaoJiaWeiJieDanAge.setText(bean.getAge() + "岁");
        itemJieZhenFragmentDaoJiaWeiJieDanUserMs.setText(bean.getSymptomDes());
        // The URL is the image host stored in YunTongConfig under ConfigTyep.API_HOST_IMG.name(),
        // followed by the avatar path. Picasso scales to 77 by 77 pixels and centre-crops before
        // applying the circle transformation, and into() replaces any earlier load aimed at this
        // recycled view.
        Picasso.get().load(YunTongConfig.getConfigurations()
                .get(ConfigTyep.API_HOST_IMG.name()) + bean.getAvatar())
                .resize(77, 77)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(itemJieZhenFragmentDaoJiaWeiJieDanUserImg);
        // Only gender 1 shows 男; 0, 2 or any other value falls through to 女.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoJiaWeiJieDanSax.setText("男");
        } else {
            itemJieZhenFragmentDaoJiaWeiJieDanSax.setText("女");
        }
        // setOnClickListener replaces the listener from the previous bind, so a click reports the
        // order shown now.
        itemJieZhenFragmentDaoJiaWeiJieDanYizheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaoJiaFragment.daoJiaFragment.onClick(v, bean.getId());
            }
        });
    }

    /**
     * Callback contract taking the clicked view and an order id; the holder calls the fragment's
     * matching onClick directly, not through a reference of this type.
     */
    public interface DaoJiaJieDan {
        void onClick(View view, int orderId);
    }
}
