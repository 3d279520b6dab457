/*
 * Fills one DAOJIA order row from the OrderBean.ListBean in ItemData.data, after findViews has
 * cached its eight child views. The getters, avatar request and gender rule are the same as in the
 * DAODIAN row, but the ids come from the item_order_daojia layout. Time, reserve number and real
 * amount are set first, then the patient's name, age and photo. The status label comes last.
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

public class OrderDaoJiaHolder extends BaseViewHolder<ItemData> {
    private TextView itemOrderDaoJiaTypeTv;
    private ImageView itemOrderDaoJiaUserImg;
    private TextView itemOrderDaoJiaUserName;
    private TextView itemOrderDaoJiaSax;
    private TextView itemOrderDaoJiaAge;
    private TextView itemOrderDaoJiaMoney;
    private TextView itemOrderDaoJiaHao;
    private TextView itemOrderDaoJiaTime;

    public OrderDaoJiaHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        // These ids come from item_order_daojia, which OrderListDelegate inflates for the DAOJIA
        // type; an id missing from that layout leaves its field null until binding fails on it.
        itemOrderDaoJiaTypeTv = (TextView) itemView.findViewById(R.id.item_order_daojia_type_tv);
        itemOrderDaoJiaUserImg = (ImageView) itemView.findViewById(R.id.item_order_daojia_user_img);
        itemOrderDaoJiaUserName = (TextView) itemView.findViewById(R.id.item_order_daojia_user_name);
        itemOrderDaoJiaSax = (TextView) itemView.findViewById(R.id.item_order_daojia_sax);
        itemOrderDaoJiaAge = (TextView) itemView.findViewById(R.id.item_order_daojia_age);
        itemOrderDaoJiaMoney = (TextView) itemView.findViewById(R.id.item_order_daojia_money);
        itemOrderDaoJiaHao = (TextView) itemView.findViewById(R.id.item_order_daojia_hao);
        itemOrderDaoJiaTime = (TextView) itemView.findViewById(R.id.item_order_daojia_time);
    }

    @Override
    public void onBindViewHolder(ItemData item, int position) {
        // Only the DAOJIA view type reaches this holder, and the cast requires that its ItemData
        // carry a ListBean.
        OrderBean.ListBean data = (OrderBean.ListBean) item.data;
        itemOrderDaoJiaTime.setText(data.getSchedulingTimeString());
        // The 号 suffix follows the reserve number, so 7 becomes "7号".
        itemOrderDaoJiaHao.setText(data.getReserveNum() + "号");
        // getRealAmount, not a recipe amount, supplies the price shown; concatenating with an
        // empty string makes it text.
        itemOrderDaoJiaMoney.setText("" + data.getRealAmount());

        OrderBean.ListBean.RecordBean record = data.getRecord();
        itemOrderDaoJiaUserName.setText(record.getName());
        itemOrderDaoJiaAge.setText(data.getAge() + "岁");
        // The URL is the image-host config value joined directly to the avatar path, then cropped
        // to 110 by 110 pixels and made circular. Picasso drops any older request still bound to
        // this ImageView.
        Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + data.getAvatar())
                .resize(110, 110)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(itemOrderDaoJiaUserImg);
        // Code 1 shows 男, and all other codes show 女.
        if (record.getGender() == 1) {
            itemOrderDaoJiaSax.setText("男");
        } else {
            itemOrderDaoJiaSax.setText("女");
        }
        // The status scale runs 2–9, as in the DAODIAN row. Any other value clears the text, so a
        // recycled row shows no old status.
        switch (data.getStatus()) {
            case 2:
                itemOrderDaoJiaTypeTv.setText("订单待接单");
                break;
            case 3:
                itemOrderDaoJiaTypeTv.setText("订单待就诊");
                break;
            case 4:
                itemOrderDaoJiaTypeTv.setText("订单已诊断");
                break;
            case 5:
                itemOrderDaoJiaTypeTv.setText("订单拒绝接诊");
                break;
            case 6:
                itemOrderDaoJiaTypeTv.setText("订单已完成");
                break;
            case 7:
                itemOrderDaoJiaTypeTv.setText("订单退款审核中");
                break;
            case 8:
                itemOrderDaoJiaTypeTv.setText("订单退款成功");
                break;
            case 9:
                itemOrderDaoJiaTypeTv.setText("订单退款失败");
                break;
            default:
                itemOrderDaoJiaTypeTv.setText("");
                break;
        }
    }

    @Override
    public boolean enable() {
        // Returns true for every item bound to this holder.
        return true;
    }
}
