/*
 * Fills one list row with an order entry that the class comment marks as first-visit and not
 * finished. findViews caches the child views by id. onBindViewHolder copies an OrderBean.ListBean
 * and its RecordBean into them and wires two buttons. Both buttons forward their taps through the
 * static DaoDianFragment.daoDianFragment reference to the two onClick overloads declared in
 * DaoDianShouCiWeiWanChengQR. The fragment therefore has to be set before a button is tapped, and
 * findViews before binding.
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
 * 首次应诊未完成
 * 底下按钮的跳转交给DaoDianFragment处理
 */

public class DaoDianShouCiWeiWanChengHolder extends BaseViewHolder<ItemData> {

    /**
     * All fields start out null and are assigned only in findViews. onBindViewHolder dereferences
     * each one, so every id must be present in the row layout.
     */
    private TextView itemJieZhenFragmentDaoDianMoney;
    private TextView itemJieZhenFragmentDaoDianUserName;
    private TextView itemJieZhenFragmentDaoDianSax;
    private TextView itemJieZhenFragmentDaoDianAge;
    private TextView itemJieZhenFragmentDaoDianPhone;
    private TextView itemJieZhenFragmentDaoDianHao;
    private TextView itemJieZhenFragmentDaoDianAddress;
    private TextView itemJieZhenFragmentDaoDianTime;
    private TextView itemJieZhenFragmentDaoDianYizheng;
    private TextView itemJieZhenFragmentDaoDianChufang;
    private ImageView itemJieZhenFragmentDaoDianUserImg;

    public DaoDianShouCiWeiWanChengHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        itemJieZhenFragmentDaoDianUserImg =
                (ImageView) itemView.findViewById(R.id.item_jiezhen_fragment_daodian_sc_wwc_user_img);
        itemJieZhenFragmentDaoDianUserName =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_sc_wwc_user_name);
        itemJieZhenFragmentDaoDianSax = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_sax);
        itemJieZhenFragmentDaoDianAge = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_age);
        itemJieZhenFragmentDaoDianPhone = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_phone);
        itemJieZhenFragmentDaoDianMoney =
                (TextView) itemView.findViewById(R.id
                        .item_jiezhen_fragment_daodian_sc_wwc_money);
        itemJieZhenFragmentDaoDianHao = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_hao);
        itemJieZhenFragmentDaoDianAddress = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_address);
        itemJieZhenFragmentDaoDianTime = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_time);
        itemJieZhenFragmentDaoDianYizheng = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_yizheng);
        itemJieZhenFragmentDaoDianChufang = (TextView) itemView.findViewById(R.id
                .item_jiezhen_fragment_daodian_sc_wwc_chufang);

    }

    @Override
    public void onBindViewHolder(ItemData data, int position) {
        // Kept final because both anonymous click listeners below capture it. Each listener reads
        // the bean that was bound at that moment. ItemData.data must be an OrderBean.ListBean, or
        // the cast throws.
        final OrderBean.ListBean bean = (OrderBean.ListBean) data.data;
        itemJieZhenFragmentDaoDianAddress
                .setText(bean.getHospitalName());
        itemJieZhenFragmentDaoDianTime
                .setText(bean.getSchedulingTimeString());
        // A reserve number of 3 is shown as 3号.
        itemJieZhenFragmentDaoDianHao
                .setText(bean.getReserveNum() + "号");
        // Concatenating an empty string turns the amount into text instead of letting setText
        // treat an int as a resource id.
        itemJieZhenFragmentDaoDianMoney
                .setText(bean.getRealAmount() + "");
        // A null record would throw on the next line. The same record is read again inside the
        // second click listener.
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();
        itemJieZhenFragmentDaoDianUserName
                .setText(recordBean.getName());
        itemJieZhenFragmentDaoDianPhone
                .setText(recordBean.getPhone());
        // An age of 28 is shown as 28岁.
        itemJieZhenFragmentDaoDianAge.setText(bean.getAge() + "岁");
        // The URL is the API_HOST_IMG config value followed by the avatar path. This row uses a
        // 110 by 110 size, larger than the multi-visit rows. Picasso needs resize before
        // centerCrop.
        Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean
                .getAvatar())
                .resize(110, 110).transform(new CircleTransformation()).centerCrop()
                .into(itemJieZhenFragmentDaoDianUserImg);
        // Only gender code 1 shows 男; any other code shows 女.
        if (recordBean.getGender() == 1) {
            itemJieZhenFragmentDaoDianSax.setText("男");
        } else {
            itemJieZhenFragmentDaoDianSax.setText("女");
        }
        //执行就诊
        itemJieZhenFragmentDaoDianYizheng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order id and status to the three-argument overload. If
                // DaoDianFragment.daoDianFragment is null when the button is tapped, this throws
                // NullPointerException.
                DaoDianFragment.daoDianFragment.onClick(v, bean.getId(), bean.getStatus());
            }
        });
        // Listeners are set anew on every bind. A reused holder therefore never sends data from an
        // earlier row.
        itemJieZhenFragmentDaoDianChufang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the record id and the order's user id separately. Name and gender come
                // from the record, while age comes from the order bean.
                DaoDianFragment.daoDianFragment.onClick(v, bean.getRecord().getId(), bean.getReserveNum(), bean.getHospitalId(),
                        bean.getUserId(), bean.getRecord().getName(), bean.getRecord().getGender(), bean.getAge());
            }
        });

    }

    /**
     * Returns false for every first-visit unfinished row.
     */
    @Override
    public boolean enable() {
        return false;
    }

    /**
     * The two onClick overloads are told apart only by their parameter lists. Changing either
     * signature means updating the matching call in the listeners above.
     */
    public interface DaoDianShouCiWeiWanChengQR {
        void onClick(View v, int recordId, String reserveNum, int hospitalId, int userId, String name, int gender, int age);

        void onClick(View v, int id, int status);
    }

}
