/*
 * Binds one order entry into a list row that offers two actions. The ItemData payload is cast to
 * OrderBean.ListBean, and its address, time, reserve number, amount, patient record, age, symptoms
 * and avatar fill the views that findViews found. The yizheng view reports the order id through
 * daoJiaQuRenYiZheng. The chufang view sends record, reservation, hospital, user and patient
 * details through daoJiaKaiChuFang. Both calls go to the static DaoJiaFragment.daoJiaFragment, and
 * the nested DaoJiaYiZhengDuan interface declares the two callback shapes.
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

public class DaoJiaYiJieZhengHolder extends BaseViewHolder<ItemData> {

    private ImageView itemJieZhenFragmentDaoJiaYiJieDanUserImg;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanUserName;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanSax;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanAge;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanPhone;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanMoney;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanUserMs;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanHao;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanAddress;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanTime;
    private TextView itemJieZhenFragmentDaoJiaYiJieDanYizheng;
    /**
     * Second action view, looked up from the chufang id; its click drives daoJiaKaiChuFang.
     */
    private TextView itemJieZhenFragmentDaoJiaYiJieDanChuFang;

    public DaoJiaYiJieZhengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoJiaYiJieDanUserImg = (ImageView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_user_img);
        itemJieZhenFragmentDaoJiaYiJieDanUserName = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_user_name);
        itemJieZhenFragmentDaoJiaYiJieDanSax = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_sax);
        itemJieZhenFragmentDaoJiaYiJieDanAge = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_age);
        itemJieZhenFragmentDaoJiaYiJieDanPhone = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_phone);
        itemJieZhenFragmentDaoJiaYiJieDanMoney = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_money);
        itemJieZhenFragmentDaoJiaYiJieDanUserMs = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_user_ms);
        itemJieZhenFragmentDaoJiaYiJieDanHao = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_hao);
        itemJieZhenFragmentDaoJiaYiJieDanAddress = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_address);
        itemJieZhenFragmentDaoJiaYiJieDanTime = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_time);
        itemJieZhenFragmentDaoJiaYiJieDanYizheng = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_yizheng);
        itemJieZhenFragmentDaoJiaYiJieDanChuFang = (TextView) itemView.findViewById(R.id.item_jiezhen_fragment_daojia_yijiedan_chufang);
    }

    @Override
    public void onBindViewHolder(final ItemData data, int position) {
        // Final so both anonymous listeners below can capture it; a payload that is not an
        // OrderBean.ListBean throws ClassCastException here.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        // City, county and street joined by single spaces.
        itemJieZhenFragmentDaoJiaYiJieDanAddress.setText(bean.getAddr().getCity() + " " + bean.getAddr().getCounty() + " " + bean.getAddr().getAddr());
        itemJieZhenFragmentDaoJiaYiJieDanTime.setText(bean.getSchedulingTimeString());
        itemJieZhenFragmentDaoJiaYiJieDanHao.setText(bean.getReserveNum() + "号");
        // The amount goes through + "" so setText receives a String; an int would be looked up as
        // a string resource id.
        itemJieZhenFragmentDaoJiaYiJieDanMoney.setText(bean.getRealAmount() + "");
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoJiaYiJieDanUserName.setText(recordBean.getName());
        itemJieZhenFragmentDaoJiaYiJieDanPhone.setText(recordBean.getPhone());
        itemJieZhenFragmentDaoJiaYiJieDanAge.setText(bean.getAge() + "岁");
        itemJieZhenFragmentDaoJiaYiJieDanUserMs.setText(bean.getSymptomDes());
        // Image host from configuration plus avatar path, scaled to 77 by 77 pixels and
        // centre-cropped before the circle transformation; into() supersedes an earlier load on
        // this recycled ImageView.
        Picasso.get().load(YunTongConfig.getConfigurations()
                .get(ConfigTyep.API_HOST_IMG.name()) + bean.getAvatar())
                .resize(77, 77)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(itemJieZhenFragmentDaoJiaYiJieDanUserImg);
        // Gender 1 shows 男 and any other value shows 女; daoJiaKaiChuFang later receives the raw
        // int, not this label.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoJiaYiJieDanSax.setText("男");
        } else {
            itemJieZhenFragmentDaoJiaYiJieDanSax.setText("女");
        }
        // Both listeners are replaced on each bind, so clicks act on the order currently shown.
        itemJieZhenFragmentDaoJiaYiJieDanYizheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DaoJiaFragment.daoJiaFragment.daoJiaQuRenYiZheng(v, bean.getId());
            }
        });
        itemJieZhenFragmentDaoJiaYiJieDanChuFang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arguments are read at click time. Record id, name and gender are re-read through
                // bean.getRecord() instead of the local recordBean, while reserve number, hospital
                // id, user id and age come from the order bean. Their positions must match the
                // interface signature, for example reserveNum as the String third argument and
                // gender before age.
                DaoJiaFragment.daoJiaFragment.daoJiaKaiChuFang(v,
                        bean.getRecord().getId(),
                        bean.getReserveNum(),
                        bean.getHospitalId(),
                        bean.getUserId(),
                        bean.getRecord().getName(),
                        bean.getRecord().getGender(),
                        bean.getAge());
            }
        });
    }

    /**
     * Declares the two callbacks behind the row's actions. The eight-argument method binds its
     * values only by position, so swapping two int arguments such as hospitalId and userId would
     * still compile but deliver each value under the other's name.
     */
    public interface DaoJiaYiZhengDuan {
        void daoJiaQuRenYiZheng(View view, int orderId);

        void daoJiaKaiChuFang(View view, int recordId, String reserveNum, int hospitalId, int userId, String name, int gender, int age);
    }
}
