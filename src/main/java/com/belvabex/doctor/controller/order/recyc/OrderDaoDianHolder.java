/*
 * Fills one DAODIAN order row from the OrderBean.ListBean in ItemData.data, after findViews has
 * cached its eight child views. Unlike the CHUFANG row, the amount and status come from the list
 * bean itself, and a reserve number takes the place of the recipe name and diagnosis. The avatar
 * request is sent on every bind. The status label uses its own scale, described below.
 */
package com.belvabex.doctor.controller.order.recyc;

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

public class OrderDaoDianHolder extends BaseViewHolder<ItemData> {
    private TextView itemOrderDaoDianTypeTv;
    private ImageView itemOrderDaoDianUserImg;
    private TextView itemOrderDaoDianUserName;
    private TextView itemOrderDaoDianSax;
    private TextView itemOrderDaoDianAge;
    private TextView itemOrderDaoDianMoney;
    private TextView itemOrderDaoDianHao;
    private TextView itemOrderDaoDianTime;

    public OrderDaoDianHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        // These ids come from item_order_daodian, the layout OrderListDelegate inflates for the
        // DAODIAN type, so they must match that layout for the casts and later setText calls to
        // work.
        itemOrderDaoDianTypeTv = (TextView) itemView.findViewById(R.id.item_order_daodian_type_tv);
        itemOrderDaoDianUserImg = (ImageView) itemView.findViewById(R.id.item_order_daodian_user_img);
        itemOrderDaoDianUserName = (TextView) itemView.findViewById(R.id.item_order_daodian_user_name);
        itemOrderDaoDianSax = (TextView) itemView.findViewById(R.id.item_order_daodian_sax);
        itemOrderDaoDianAge = (TextView) itemView.findViewById(R.id.item_order_daodian_age);
        itemOrderDaoDianMoney = (TextView) itemView.findViewById(R.id.item_order_daodian_money);
        itemOrderDaoDianHao = (TextView) itemView.findViewById(R.id.item_order_daodian_hao);
        itemOrderDaoDianTime = (TextView) itemView.findViewById(R.id.item_order_daodian_time);
    }

    @Override
    public void onBindViewHolder(ItemData item, int position) {
        // The delegate creates this holder only for the DAODIAN view type, and the cast expects a
        // ListBean payload; anything else throws ClassCastException.
        OrderBean.ListBean data = (OrderBean.ListBean) item.data;
        itemOrderDaoDianTime.setText(data.getSchedulingTimeString());
        // The reserve number gets the 号 suffix, so 12 is shown as "12号".
        itemOrderDaoDianHao.setText(data.getReserveNum() + "号");
        // The amount comes from getRealAmount, not from the recipe, and is turned into text by the
        // empty-string concatenation.
        itemOrderDaoDianMoney.setText("" + data.getRealAmount());

        OrderBean.ListBean.RecordBean record = data.getRecord();
        itemOrderDaoDianUserName.setText(record.getName());
        itemOrderDaoDianAge.setText(data.getAge() + "岁");
        // This uses the same host-plus-path URL, 110 by 110 crop and circle transform as the
        // CHUFANG row. Picasso replaces any earlier request still bound to this ImageView when
        // into is called.
        Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + data.getAvatar())
                .resize(110, 110)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(itemOrderDaoDianUserImg);
        // Gender code 1 selects 男; any other code, including 0, selects 女.
        if (record.getGender() == 1) {
            itemOrderDaoDianSax.setText("男");
        } else {
            itemOrderDaoDianSax.setText("女");
        }
        // This status scale starts at 2 and differs from the CHUFANG one. Values outside 2–9 clear
        // the text.
        switch (data.getStatus()) {
            case 2:
                itemOrderDaoDianTypeTv.setText("订单待接单");
                break;
            case 3:
                itemOrderDaoDianTypeTv.setText("订单待就诊");
                break;
            case 4:
                itemOrderDaoDianTypeTv.setText("订单已诊断");
                break;
            case 5:
                itemOrderDaoDianTypeTv.setText("订单拒绝接诊");
                break;
            case 6:
                itemOrderDaoDianTypeTv.setText("订单已完成");
                break;
            case 7:
                itemOrderDaoDianTypeTv.setText("订单退款审核中");
                break;
            case 8:
                itemOrderDaoDianTypeTv.setText("订单退款成功");
                break;
            case 9:
                itemOrderDaoDianTypeTv.setText("订单退款失败");
                break;
            default:
                itemOrderDaoDianTypeTv.setText("");
                break;
        }
    }

    @Override
    public boolean enable() {
        // Returns true whatever item is bound.
        return true;
    }
}
