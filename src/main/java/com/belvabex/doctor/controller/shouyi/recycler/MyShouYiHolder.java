/*
 * Holds one payment-record row and fills its amount, remark and time from the PayListBean.ListBean
 * carried in the bound ItemData. findViews looks up the three text views, and onBindViewHolder
 * writes the formatted values into them on each bind.
 */
package com.belvabex.doctor.controller.shouyi.recycler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.bean.PayListBean;
import com.belvabex.doctor.recycler.BaseViewHolder;

import java.text.SimpleDateFormat;

@SuppressWarnings("all")
public class MyShouYiHolder extends BaseViewHolder<ItemData> {

    @Bind(R.id.tiem_my_shouyi_money)
    TextView tiemMyShouyiMoney;
    @Bind(R.id.tiem_my_shouyi_name)
    TextView tiemMyShouyiName;
    @Bind(R.id.tiem_my_shouyi_time)
    TextView tiemMyShouyiTime;

    public MyShouYiHolder(ViewGroup parent, View itemView) {
        super(parent, itemView);
    }

    @Override
    public void findViews() {
        // Uses the same ids as MyShouYiHolder$$ViewBinder, so the fields get the same views
        // whichever path runs.
        tiemMyShouyiMoney = (TextView) itemView.findViewById(R.id.tiem_my_shouyi_money);
        tiemMyShouyiName = (TextView) itemView.findViewById(R.id.tiem_my_shouyi_name);
        tiemMyShouyiTime = (TextView) itemView.findViewById(R.id.tiem_my_shouyi_time);
    }

    @Override
    public boolean enable() {
        return false;
    }

    @Override
    public void onBindViewHolder(ItemData item, int position) {
        // item.data must be a PayListBean.ListBean, or the cast throws ClassCastException.
        PayListBean.ListBean bean = (PayListBean.ListBean) item.data;
        // The amount gets the same 元 suffix as the totals on the controller screen.
        tiemMyShouyiMoney.setText(bean.getAmount()+"元");
        tiemMyShouyiName.setText(bean.getRemark());
        // A new formatter is made on each bind; the pattern gives 24-hour time in the device's
        // default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // addTime is in seconds
        tiemMyShouyiTime.setText(sdf.format(bean.getAddTime()*1000L));
    }
}
