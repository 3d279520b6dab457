/*
 * Shows the details of one order by combining an item passed in the launching intent with a record
 * fetched from the server. initView inflates the layout and binds the annotated fields. initData
 * reads the passed item, posts its recipe number to the order info endpoint and, once the reply is
 * decrypted and parsed, fills the booking section from the passed item and the patient and recipe
 * sections partly from the reply. Views are written only inside the success callback, so until a
 * parsed reply arrives the layout's own defaults stay visible. Errors and failures only raise a
 * toast, and the back button closes the screen.
 */
package com.belvabex.doctor.controller.order;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.controller.kaifang.adapter.YaoOrderAdapter;
import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.ui.MyListView;
import com.belvabex.doctor.util.JSONObjectUtil;

public class OrderMassageCotroller extends BaseActivity {

    @Bind(R.id.controller_order_weikaifang_back)
    ImageButton controllerOrderWeikaifangBack;
    @Bind(R.id.item_daojia_chu_order_type_lin)
    LinearLayout itemDaojiaChuOrderTypeLin;
    /**
     * The order item passed in the intent. It supplies the recipe number for the request and most
     * of the booking fields shown.
     */
    private OrderBean.ListBean bean;
    @Bind(R.id.item_daojia_chu_order_type_tv)
    TextView itemDaojiaChuOrderTypeTv;
    @Bind(R.id.controller_order_weikaifang_type_img)
    ImageView controllerOrderWeikaifangTypeImg;
    @Bind(R.id.controller_order_weikaifang_type_name)
    TextView controllerOrderWeikaifangTypeName;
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
    @Bind(R.id.controller_adddrug_yaodan_list)
    MyListView controllerAdddrugYaodanList;
    @Bind(R.id.controller_order_jl_hao)
    TextView controllerOrderJlHao;
    @Bind(R.id.controller_order_ff_hao)
    TextView controllerOrderFfHao;
    @Bind(R.id.controller_order_yz_hao)
    TextView controllerOrderYzHao;
    @Bind(R.id.controller_order_kfsj_hao)
    TextView controllerOrderKfsjHao;
    @Bind(R.id.controller_order_yf)
    TextView controllerOrderYf;
    @Bind(R.id.controller_order_zzf)
    TextView controllerOrderZzf;
    @Bind(R.id.controller_order_kaifang_zong)
    TextView controllerOrderKaifangZong;
    @Bind(R.id.controller_order_kaifang_order_num)
    TextView controllerOrderKaifangOrderNum;
    @Bind(R.id.controller_order_kaifang_order_time)
    TextView controllerOrderKaifangOrderTime;
    @Bind(R.id.controller_order_kaifang_order_type)
    TextView controllerOrderKaifangOrderType;
    @Bind(R.id.controller_order_kaifang_zhifu_time)
    TextView controllerOrderKaifangZhifuTime;
    @Bind(R.id.controller_order_fjf)
    TextView controllerOrderFjf;
    /**
     * Created only after a successful, parsed reply, from that reply's detail list.
     */
    private YaoOrderAdapter adapter;

    /**
     * The layout is set before binding because the binder looks up every id in the current content
     * view; binding first would throw on the first required view.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.cotroller_order_massage);

        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // Precondition: the intent extras hold an OrderBean.ListBean under the key "data". If the
        // extras are missing or the value has another type, this line throws before any request is
        // sent.
        bean = (OrderBean.ListBean) getIntent().getExtras().getSerializable("data");
        final JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The request body carries the item's recipe number and a fixed type of 0; the builder's
        // output is posted unchanged as the raw body.
        String raw = jsonObjectUtil.put("recipeNum",bean.getRecipeNum())
                .put("type",0).bunild(true);
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/info")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // The reply is decrypted first; a null result skips all view updates,
                        // leaving the screen unfilled with no message.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        Gson gson = null;
                        ChuFangOrderBean orderBean = null;
                        if (requestBean != null) {
                            gson = new Gson();
                            // The decrypted data is cast to String and parsed as JSON, so it has
                            // to arrive as a JSON string, not an already parsed object.
                            orderBean = gson.fromJson((String) requestBean.getData(), ChuFangOrderBean.class);

                            if (orderBean != null) {
                                // Type 1 shows the hospital name as the address and type 2 shows
                                // the patient's address. Any other type leaves the icon, type
                                // label and address as the layout defines them.
                                if (bean.getType() == 1){
                                    controllerOrderWeikaifangTypeImg.setImageResource(R.drawable.jiezhen_daodian);
                                    controllerOrderWeikaifangTypeName.setText("到店就诊");
                                    controllerOrderWeikaifangAddress.setText(bean.getHospitalName());
                                }else if (bean.getType() == 2){
                                    controllerOrderWeikaifangTypeImg.setImageResource(R.drawable.jiezhen_daojia);
                                    controllerOrderWeikaifangTypeName.setText("到家就诊");
                                    // The three parts are joined without separators, e.g. "A" +
                                    // "B" + "C" gives "ABC".
                                    controllerOrderWeikaifangAddress.setText(bean.getAddr().getCity() + bean.getAddr().getCounty() + bean.getAddr().getAddr());
                                }
                                // A fixed character is appended to the reserve number, e.g. "12"
                                // becomes "12号".
                                controllerOrderWeikaifangHao.setText(bean.getReserveNum()+"号");
                                // Concatenating with an empty string produces a String, so the
                                // CharSequence overload of setText is used instead of the one
                                // taking a resource id.
                                controllerOrderWeikaifangMoney.setText(""+bean.getRealAmount());
                                controllerOrderWeikaifangZong.setText(""+bean.getRealAmount());
                                controllerOrderWeikaifangOrderNum.setText(bean.getReserveNum());
                                controllerOrderWeikaifangOrderType.setText(bean.getPayType());
                                controllerOrderWeikaifangTime.setText(bean.getSchedulingTimeString());

                                // Name and gender come from the fetched record, while age and
                                // phone come from the passed item, so the two sources may
                                // disagree.
                                controllerOrderWeikaifangUserName.setText(orderBean.getRecord().getName());
                                controllerOrderWeikaifangUserAge.setText(bean.getAge()+"岁");
                                controllerOrderWeikaifangOrderTime.setText(bean.getReserveAddTime());
                                controllerOrderWeikaifangZhifuTime.setText(bean.getReservePayTime());
                                int sax = orderBean.getRecord().getGender();
                                // Gender 1 gives one label; every other value, including 0, gives
                                // the other.
                                if (sax == 1){
                                    controllerOrderWeikaifangUserSax.setText("男");
                                }else {
                                    controllerOrderWeikaifangUserSax.setText("女");
                                }
                                controllerOrderWeikaifangPhone.setText(bean.getRecord().getPhone());

                                controllerOrderKaifangZong.setText(""+orderBean.getRecipe().getRealAmount());
                                controllerOrderJlHao.setText(""+orderBean.getRecipe().getRecipeNumber());
                                controllerOrderFfHao.setText(orderBean.getRecipe().getPatientTakeType());
                                controllerOrderYzHao.setText(orderBean.getRecipe().getPatientAdvice());
                                // This view gets a fixed label, not a time value.
                                controllerOrderKfsjHao.setText("开方时间");
                                controllerOrderFjf.setText(""+orderBean.getRecipe().getAddFees());
                                controllerOrderYf.setText(""+orderBean.getRecipe().getMedicalFees());
                                controllerOrderZzf.setText(""+orderBean.getRecipe().getMakeFees());
                                // Appending "" turns the value into text; a null value is shown as
                                // the word null.
                                controllerOrderKaifangOrderTime.setText(bean.getRecipeAddTime()+"");
                                controllerOrderKaifangZhifuTime.setText(bean.getRecipePayTime()+"");
                                controllerOrderKaifangOrderNum.setText(bean.getReserveNum());
                                controllerOrderKaifangOrderType.setText(bean.getPayType());

                                // A new adapter is built on every successful reply and replaces
                                // any earlier one on the list.
                                adapter = new YaoOrderAdapter(orderBean.getDetail());
                                controllerAdddrugYaodanList.setAdapter(adapter);
                            }
                        }
                    }
                }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toast("请求超时,请检查网络!");
            }
        }).build().post();
    }

    @Override
    public void initEvent() {
        super.initEvent();

    }

    @OnClick(R.id.controller_order_weikaifang_back)
    public void onViewClicked() {
        getActivity().finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
