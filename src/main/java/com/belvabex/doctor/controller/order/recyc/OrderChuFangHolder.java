/*
 * Fills one CHUFANG order row in a recycler list from the OrderBean.ListBean carried in
 * ItemData.data. findViews caches the nine child views once, and onBindViewHolder writes into
 * those cached fields each time the row is bound, so binding relies on findViews having run first.
 * Recipe fields supply the name, diagnosis, amount and order status. The record supplies the
 * patient name and gender, and the list bean supplies time, age and avatar. The avatar loads
 * asynchronously through Picasso, and every other field is set directly.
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

public class OrderChuFangHolder extends BaseViewHolder<ItemData> {

    private TextView itemOrderChuFangTypeTv;
    private ImageView itemOrderChuFangUserImg;
    private TextView itemOrderChuFangUserName;
    private TextView itemOrderChuFangSax;
    private TextView itemOrderChuFangAge;
    private TextView itemOrderChuFangMoney;
    private TextView itemOrderChuFangName;
    private TextView itemOrderChuFangJieGuo;
    private TextView itemOrderChuFangTime;

    public OrderChuFangHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        // Each id belongs to the item_order_chufang layout that OrderListDelegate inflates for the
        // CHUFANG type; a lookup that finds no view leaves its field null, and a view of another
        // widget type fails the cast.
        itemOrderChuFangTypeTv = (TextView) itemView.findViewById(R.id.item_order_chufang_type_tv);
        itemOrderChuFangUserImg = (ImageView) itemView.findViewById(R.id.item_order_chufang_user_img);
        itemOrderChuFangUserName = (TextView) itemView.findViewById(R.id.item_order_chufang_user_name);
        itemOrderChuFangSax = (TextView) itemView.findViewById(R.id.item_order_chufang_sax);
        itemOrderChuFangAge = (TextView) itemView.findViewById(R.id.item_order_chufang_age);
        itemOrderChuFangMoney = (TextView) itemView.findViewById(R.id.item_order_chufang_money);
        itemOrderChuFangName = (TextView) itemView.findViewById(R.id.item_order_chufang_name);
        itemOrderChuFangJieGuo = (TextView) itemView.findViewById(R.id.item_order_chufang_jieguo);
        itemOrderChuFangTime = (TextView) itemView.findViewById(R.id.item_order_chufang_time);
    }

    @Override
    public void onBindViewHolder(ItemData item, int position) {
        // OrderListDelegate builds this holder only for the CHUFANG view type, and the cast
        // assumes such items carry a ListBean; any other payload throws ClassCastException here.
        OrderBean.ListBean data = (OrderBean.ListBean) item.data;

        itemOrderChuFangName.setText(data.getRecipe().getRecipeName());
        itemOrderChuFangJieGuo.setText(data.getRecipe().getPatientDiagnose());
        itemOrderChuFangTime.setText(data.getSchedulingTimeString());
        // Concatenating with an empty string turns the amount into its String form, so an amount
        // of 25 is shown as "25" and setText receives text rather than a number.
        itemOrderChuFangMoney.setText("" + data.getRecipe().getOrderAmount());

        OrderBean.ListBean.RecordBean record = data.getRecord();
        itemOrderChuFangUserName.setText(record.getName());
        // With no avatar the load is skipped and the image cleared, so a recycled row does not
        // keep the photo of the patient it showed before.
        if (data.getAvatar() != null) {
            // The URL is the configured image-host value followed directly by the avatar path,
            // with no separator added. The image is scaled and cropped to fill 110 by 110 pixels
            // before CircleTransformation rounds it.
            Picasso.get().load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + data.getAvatar())
                    .resize(110, 110)
                    .transform(new CircleTransformation())
                    .centerCrop()
                    .into(itemOrderChuFangUserImg);
        } else {
            // Cancelling first stops a load still pending from an earlier bind from landing in the
            // view after it is cleared.
            Picasso.get().cancelRequest(itemOrderChuFangUserImg);
            itemOrderChuFangUserImg.setImageDrawable(null);
        }
        // The age gets the 岁 suffix appended, so 30 is shown as "30岁".
        itemOrderChuFangAge.setText(data.getAge() + "岁");
        // Only gender code 1 selects 男; 0 and every other value fall through to 女.
        if (record.getGender() == 1) {
            itemOrderChuFangSax.setText("男");
        } else {
            itemOrderChuFangSax.setText("女");
        }

        // Order status here is read from the recipe rather than from the list bean, on a scale of
        // 0 to 10, with one label for each code.
        switch (data.getRecipe().getOrderStatus()) {
            case 0:
                itemOrderChuFangTypeTv.setText("订单已取消");
                break;
            case 1:
                itemOrderChuFangTypeTv.setText("订单待支付");
                break;
            case 2:
                itemOrderChuFangTypeTv.setText("订单已支付");
                break;
            case 3:
                itemOrderChuFangTypeTv.setText("订单取消支付");
                break;
            case 4:
                itemOrderChuFangTypeTv.setText("订单待煎药");
                break;
            case 5:
                itemOrderChuFangTypeTv.setText("订单待发货");
                break;
            case 6:
                itemOrderChuFangTypeTv.setText("订单待收货");
                break;
            case 7:
                itemOrderChuFangTypeTv.setText("订单已完成");
                break;
            case 8:
                itemOrderChuFangTypeTv.setText("订单退款审核中");
                break;
            case 9:
                itemOrderChuFangTypeTv.setText("订单退款成功");
                break;
            case 10:
                itemOrderChuFangTypeTv.setText("订单退款失败");
                break;
        }
    }

    @Override
    public boolean enable() {
        // Returns true for every bound item, with no check on the data.
        return true;
    }
}
