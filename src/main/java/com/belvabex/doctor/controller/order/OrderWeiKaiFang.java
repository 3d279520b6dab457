/*
 * Shows the details of one order that arrives in the launching intent under the key "data".
 * initView inflates the layout, binds the views and reads the order into bean. initData then fills
 * the views from bean, so initView must already have run. The order type picks the icon, label,
 * address source and the background of three tag views. The patient record supplies name, phone
 * and gender, and the numeric status picks a status line. The back button closes the screen.
 */
package com.belvabex.doctor.controller.order;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.ui.CircleTransformation;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.OrderBean;
import com.squareup.picasso.Picasso;

public class OrderWeiKaiFang extends BaseActivity {

    @Bind(R.id.controller_order_weikaifang_back)
    ImageButton controllerOrderWeikaifangBack;
    @Bind(R.id.controller_order_weikaifang_type_img)
    ImageView controllerOrderWeikaifangTypeImg;
    @Bind(R.id.controller_order_weikaifang_type_name)
    TextView controllerOrderWeikaifangTypeName;
    @Bind(R.id.item_daojia_chu_order_type_tv)
    TextView itemDaojiaChuOrderTypeTv;
    @Bind(R.id.controller_order_weikaifang_user_img)
    ImageView controllerOrderWeikaifangUserImg;
    @Bind(R.id.controller_order_weikaifang_user_name)
    TextView controllerOrderWeikaifangUserName;
    @Bind(R.id.controller_order_weikaifang_user_sax)
    TextView controllerOrderWeikaifangUserSax;
    @Bind(R.id.controller_order_weikaifang_user_age)
    TextView controllerOrderWeikaifangUserAge;
    @Bind(R.id.controller_order_weikaifang_money)
    TextView controllerOrderWeikaifangMoney;
    @Bind(R.id.controller_order_weikaifang_hao)
    TextView controllerOrderWeikaifangHao;
    @Bind(R.id.controller_order_weikaifang_time)
    TextView controllerOrderWeikaifangTime;
    @Bind(R.id.controller_order_weikaifang_phone)
    TextView controllerOrderWeikaifangPhone;
    @Bind(R.id.controller_order_weikaifang_address)
    TextView controllerOrderWeikaifangAddress;
    @Bind(R.id.controller_order_weikaifang_zong)
    TextView controllerOrderWeikaifangZong;
    @Bind(R.id.controller_order_weikaifang_order_num)
    TextView controllerOrderWeikaifangOrderNum;
    @Bind(R.id.controller_order_weikaifang_order_time)
    TextView controllerOrderWeikaifangOrderTime;
    @Bind(R.id.controller_order_weikaifang_order_type)
    TextView controllerOrderWeikaifangOrderType;
    @Bind(R.id.controller_order_weikaifang_zhifu_time)
    TextView controllerOrderWeikaifangZhifuTime;
    @Bind(R.id.controller_order_weikaifang_tv1)
    TextView controllerOrderWeikaifangTv1;
    @Bind(R.id.controller_order_weikaifang_tv2)
    TextView controllerOrderWeikaifangTv2;
    @Bind(R.id.controller_order_weikaifang_tv3)
    TextView controllerOrderWeikaifangTv3;
    @Bind(R.id.controller_order_weikaifang_zf)
    TextView controllerOrderWeikaifangZf;
    /**
     * Set once in initView from the intent extra and read throughout initData.
     */
    private OrderBean.ListBean bean;

    @Override
    public void initView() {
        super.initView();
        // The layout must be inflated before ButterKnife.bind, because binding searches the
        // current content view for every required id and fails if it is not there yet.
        setContentView(R.layout.controller_order_weikaifang);
        ButterKnife.bind(this);

        // getSerializable returns null when no "data" extra is present. A value of another class
        // makes the cast throw ClassCastException.
        bean = (OrderBean.ListBean) getIntent().getExtras().getSerializable("data");
    }

    @Override
    public void initData() {
        super.initData();
        if (bean != null) {
            // Type 1 shows the in-store icon and label, and uses the hospital name as the address.
            // Type 2 shows the home-visit icon and label, and builds the address from the
            // patient's location. Any other type leaves these views and the tv1 to tv3 backgrounds
            // as the layout defines them.
            if (bean.getType() == 1) {
                controllerOrderWeikaifangTypeImg.setImageResource(R.drawable.jiezhen_daodian);
                controllerOrderWeikaifangTypeName.setText("到店就诊");
                controllerOrderWeikaifangAddress.setText(bean.getHospitalName());

                controllerOrderWeikaifangTv1.setBackgroundResource(R.drawable.order_massage_dd_shape);
                controllerOrderWeikaifangTv2.setBackgroundResource(R.drawable.order_massage_dd_shape);
                controllerOrderWeikaifangTv3.setBackgroundResource(R.drawable.order_massage_dd_shape);

            } else if (bean.getType() == 2) {
                controllerOrderWeikaifangTypeImg.setImageResource(R.drawable.jiezhen_daojia);
                controllerOrderWeikaifangTypeName.setText("到家就诊");
                // The parts are joined with no separator. For example, city "A", county "B" and
                // addr "C" display as "ABC".
                controllerOrderWeikaifangAddress.setText(bean.getAddr().getCity() + bean.getAddr().getCounty() + bean.getAddr().getAddr());

                controllerOrderWeikaifangTv1.setBackgroundResource(R.drawable.order_massage_dj_shape);
                controllerOrderWeikaifangTv2.setBackgroundResource(R.drawable.order_massage_dj_shape);
                controllerOrderWeikaifangTv3.setBackgroundResource(R.drawable.order_massage_dj_shape);

            }

        }
        controllerOrderWeikaifangTime.setText(bean.getSchedulingTimeString());
        // The reservation number gets the suffix "号", so 12 displays as "12号".
        controllerOrderWeikaifangHao.setText(bean.getReserveNum() + "号");
        // The same amount is written to three views. Concatenating with "" turns it into its
        // default string form.
        controllerOrderWeikaifangMoney.setText(bean.getRealAmount() + "");
        controllerOrderWeikaifangZong.setText(bean.getRealAmount() + "");
        controllerOrderWeikaifangZf.setText(bean.getRealAmount() + "");

        controllerOrderWeikaifangOrderNum.setText(bean.getReserveNum());
        // Any non-null payType produces the same fixed label. A null one leaves the layout's
        // default text.
        if (bean.getPayType() != null) {
            controllerOrderWeikaifangOrderType.setText("微信支付");
        }

        controllerOrderWeikaifangOrderTime.setText(bean.getReserveAddTime());

        // Without a pay time the view keeps its layout text.
        if (bean.getReservePayTime() != null) {
            controllerOrderWeikaifangZhifuTime.setText(bean.getReservePayTime());

        }

        // The record supplies the patient's name, phone and gender. The age and avatar come from
        // bean itself.
        OrderBean.ListBean.RecordBean recordBean = bean.getRecord();

        controllerOrderWeikaifangUserName.setText(recordBean.getName());
        controllerOrderWeikaifangPhone.setText(recordBean.getPhone());

        controllerOrderWeikaifangUserAge.setText(bean.getAge() + "岁");

        // The URL is the configured image host with the avatar path appended, with no separator
        // added. Picasso resizes and center-crops to 110 by 110 before applying
        // CircleTransformation.
        Picasso.get()
                .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean.getAvatar())
                .resize(110, 110)
                .transform(new CircleTransformation())
                .centerCrop()
                .into(controllerOrderWeikaifangUserImg);

        int sax = recordBean.getGender();
        // Only 1 shows "男". Every other gender value, including 0, shows "女".
        if (sax == 1) {
            controllerOrderWeikaifangUserSax.setText("男");
        } else {
            controllerOrderWeikaifangUserSax.setText("女");
        }

        // Statuses 2 through 9 each map to one label. Any other value, such as 1, leaves the
        // layout text unchanged.
        switch (bean.getStatus()) {
            case 2:
                itemDaojiaChuOrderTypeTv.setText("订单待接单");
                break;
            case 3:
                itemDaojiaChuOrderTypeTv.setText("订单待就诊");
                break;
            case 4:
                itemDaojiaChuOrderTypeTv.setText("订单已诊断");
                break;
            case 5:
                itemDaojiaChuOrderTypeTv.setText("订单拒绝接诊");
                break;
            case 6:
                itemDaojiaChuOrderTypeTv.setText("订单已完成");
                break;
            case 7:
                itemDaojiaChuOrderTypeTv.setText("订单退款审核中");
                break;
            case 8:
                itemDaojiaChuOrderTypeTv.setText("订单退款成功");
                break;
            case 9:
                itemDaojiaChuOrderTypeTv.setText("订单退款失败");
                break;
        }

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * The binder calls this through its debouncing listener. Finishing the activity returned by
     * getActivity closes this screen.
     */
    @OnClick(R.id.controller_order_weikaifang_back)
    public void onViewClicked() {
        this.getActivity().finish();
    }
}
