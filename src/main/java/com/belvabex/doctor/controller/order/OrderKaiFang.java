/*
 * Shows the details of one prescription order. initView reads the order summary passed in the
 * launching Intent under "data" and posts its reserve number to the server. Once the encrypted
 * reply is decrypted and parsed, it fills the header, patient, prescription, fee and payment
 * views, mixing values from the passed summary with values from the reply. onViewClicked handles
 * the back button and the yuyue row, and the row forwards the same summary to OrderWeiKaiFang.
 */
package com.belvabex.doctor.controller.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.ui.CircleTransformation;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.OrderBean;
import com.belvabex.doctor.controller.kaifang.adapter.YaoOrderAdapter;
import com.belvabex.doctor.controller.kaifang.bean.ChuFangOrderBean;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.DateUtils;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.squareup.picasso.Picasso;

public class OrderKaiFang extends BaseActivity {

    /**
     * Created anew on each successful reply from the detail list in the response; null until then.
     */
    private YaoOrderAdapter adapter;
    /**
     * Order summary taken from the Intent extras in initView. It supplies the reserve number,
     * type, hospital id, avatar, phone, status and times, and it is forwarded unchanged by the
     * yuyue click.
     */
    private OrderBean.ListBean bean;
    @Bind(R.id.controller_adddrug_yaodan_list)
    ListView controllerAdddrugYaodanList;
    @Bind(R.id.controller_order_ff_hao)
    TextView controllerOrderFfHao;
    @Bind(R.id.controller_order_fjf)
    TextView controllerOrderFjf;
    @Bind(R.id.controller_order_jl_hao)
    TextView controllerOrderJlHao;
    @Bind(R.id.controller_order_kaifang_back)
    ImageButton controllerOrderKaifangBack;
    @Bind(R.id.controller_order_kaifang_cf_name)
    TextView controllerOrderKaifangCfName;
    @Bind(R.id.controller_order_kaifang_gms)
    TextView controllerOrderKaifangGms;
    @Bind(R.id.controller_order_kaifang_jg)
    TextView controllerOrderKaifangJg;
    @Bind(R.id.controller_order_kaifang_order_num)
    TextView controllerOrderKaifangOrderNum;
    @Bind(R.id.controller_order_kaifang_order_time)
    TextView controllerOrderKaifangOrderTime;
    @Bind(R.id.controller_order_kaifang_order_type)
    TextView controllerOrderKaifangOrderType;
    @Bind(R.id.controller_order_kaifang_phone)
    TextView controllerOrderKaifangPhone;
    @Bind(R.id.controller_order_kaifang_type_img)
    ImageView controllerOrderKaifangTypeImg;
    @Bind(R.id.controller_order_kaifang_user_age)
    TextView controllerOrderKaifangUserAge;
    @Bind(R.id.controller_order_kaifang_user_img)
    ImageView controllerOrderKaifangUserImg;
    @Bind(R.id.controller_order_kaifang_user_name)
    TextView controllerOrderKaifangUserName;
    @Bind(R.id.controller_order_kaifang_user_sax)
    TextView controllerOrderKaifangUserSax;
    @Bind(R.id.controller_order_kaifang_yuyue)
    LinearLayout controllerOrderKaifangYuyue;
    @Bind(R.id.controller_order_kaifang_zhifu_time)
    TextView controllerOrderKaifangZhifuTime;
    @Bind(R.id.controller_order_kaifang_zong)
    TextView controllerOrderKaifangZong;
    @Bind(R.id.controller_order_kfsj_hao)
    TextView controllerOrderKfsjHao;
    @Bind(R.id.controller_order_weikaifang_tv1)
    TextView controllerOrderWeikaifangTv1;
    @Bind(R.id.controller_order_weikaifang_tv2)
    TextView controllerOrderWeikaifangTv2;
    @Bind(R.id.controller_order_weikaifang_tv3)
    TextView controllerOrderWeikaifangTv3;
    @Bind(R.id.controller_order_weikaifang_type_name)
    TextView controllerOrderWeikaifangTypeName;
    @Bind(R.id.controller_order_yf)
    TextView controllerOrderYf;
    @Bind(R.id.controller_order_yz_hao)
    TextView controllerOrderYzHao;
    @Bind(R.id.controller_order_zzf)
    TextView controllerOrderZzf;
    @Bind(R.id.item_daojia_chu_order_type_tv)
    TextView itemDaojiaChuOrderTypeTv;

    /**
     * Sets up the screen, then starts the single network request whose success callback fills
     * every data view. The views keep their layout defaults until the request succeeds, and keep
     * them for good on error, failure or a reply that cannot be decrypted.
     */
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_order_kaifang);
        // Binding must come after setContentView, because the lookups search the content view just
        // set; binding earlier would find no views and throw.
        ButterKnife.bind(this);
        // Requires the launching Intent to carry extras holding a serializable OrderBean.ListBean
        // under "data"; missing extras or a missing entry make the next line throw a
        // NullPointerException.
        bean = (OrderBean.ListBean) getIntent().getExtras().getSerializable("data");
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // Builds the JSON body from the summary's reserve number and a type of 0; the builder
        // calls are chained, so each put returns the same builder.
        String raw = jsonObjectUtil.put("reserveNum", bean.getReserveNum())
                .put("type",0).bunild(true);
        // The request is posted with the activity as loader; the callbacks below run when it
        // completes, and each one handles a different outcome.
        RestClient.sBuilder()
                .loader(getActivity())
                .url("order/create")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // Turns the encrypted ResponseVO into a RequestBean; a null result means
                        // the reply is not usable, and the screen is then left as it is.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            // The decrypted payload is a JSON string and is parsed into
                            // ChuFangOrderBean; Gson returns null for empty input, which the next
                            // check handles.
                            ChuFangOrderBean orderBean = gson.fromJson((String) requestBean.getData(), ChuFangOrderBean.class);
                            if (orderBean != null) {
                                // Hides the yuyue row only when both conditions hold; for example
                                // type 1 with hospital id -1 hides it, while type 1 with hospital
                                // id 5 keeps it.
                                if (bean.getType() == 1&&bean.getHospitalId()==-1){
                                    controllerOrderKaifangYuyue.setVisibility(View.GONE);
                                }
                             // The avatar URL joins the configured image host with the summary's
                             // avatar path. resize must come before centerCrop, because Picasso
                             // needs target dimensions to crop. The result is cut into a circle,
                             // and the placeholder drawable is shown if loading fails.
                             Picasso.get()
                                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST_IMG.name()) + bean.getAvatar())
                                        .resize(110, 110)
                                        .transform(new CircleTransformation())
                                        .centerCrop()
                                        .error(R.drawable.index_touxiang)
                                        .into(controllerOrderKaifangUserImg);
                                // The phone is taken from the passed summary's record, not from
                                // the reply; if that record or its phone is null the view is
                                // hidden rather than left blank.
                                if (bean.getRecord() != null && bean.getRecord().getPhone() != null) {
                                    controllerOrderKaifangPhone.setText(bean.getRecord().getPhone());
                                } else {
                                    controllerOrderKaifangPhone.setVisibility(View.GONE);
                                }
                                // Maps the numeric order status 0 to 10 to a fixed Chinese label.
                                // There is no default, so any other value leaves the text the
                                // layout gave it; for example status 6 shows the awaiting-receipt
                                // label.
                                switch (bean.getRecipe().getOrderStatus()) {
                                    case 0:
                                        itemDaojiaChuOrderTypeTv.setText("订单已取消");
                                        break;
                                    case 1:
                                        itemDaojiaChuOrderTypeTv.setText("订单待支付");
                                        break;
                                    case 2:
                                        itemDaojiaChuOrderTypeTv.setText("订单已支付");
                                        break;
                                    case 3:
                                        itemDaojiaChuOrderTypeTv.setText("订单取消支付");
                                        break;
                                    case 4:
                                        itemDaojiaChuOrderTypeTv.setText("订单待煎药");
                                        break;
                                    case 5:
                                        itemDaojiaChuOrderTypeTv.setText("订单待发货");
                                        break;
                                    case 6:
                                        itemDaojiaChuOrderTypeTv.setText("订单待收货");
                                        break;
                                    case 7:
                                        itemDaojiaChuOrderTypeTv.setText("订单已完成");
                                        break;
                                    case 8:
                                        itemDaojiaChuOrderTypeTv.setText("订单退款审核中");
                                        break;
                                    case 9:
                                        itemDaojiaChuOrderTypeTv.setText("订单退款成功");
                                        break;
                                    case 10:
                                        itemDaojiaChuOrderTypeTv.setText("订单退款失败");
                                        break;
                                }

                                // Chooses the background of the three info labels by order type:
                                // type 1 and type 2 each get their own shape, and any other type
                                // keeps the layout background.
                                if (bean.getType() == 1) {
                                    controllerOrderWeikaifangTv1.setBackgroundResource(R.drawable.order_massage_dd_shape);
                                    controllerOrderWeikaifangTv2.setBackgroundResource(R.drawable.order_massage_dd_shape);
                                    controllerOrderWeikaifangTv3.setBackgroundResource(R.drawable.order_massage_dd_shape);
                                } else if (bean.getType() == 2) {
                                    controllerOrderWeikaifangTv1.setBackgroundResource(R.drawable.order_massage_dj_shape);
                                    controllerOrderWeikaifangTv2.setBackgroundResource(R.drawable.order_massage_dj_shape);
                                    controllerOrderWeikaifangTv3.setBackgroundResource(R.drawable.order_massage_dj_shape);
                                }
                                // The prescription name comes from the passed summary, while
                                // diagnosis, advice and the patient fields below come from the
                                // server reply.
                                controllerOrderKaifangCfName.setText(bean.getRecipe().getRecipeName());//处方名称
                                controllerOrderKaifangJg.setText(orderBean.getRecipe().getPatientDiagnose());//诊断结果
                                controllerOrderKaifangGms.setText(orderBean.getRecipe().getPatientAdvice());//说明
                                controllerOrderKaifangUserName.setText(orderBean.getRecord().getName());
                                // Age is worked out from the record's birth time, then the years
                                // suffix is appended, so an age of 42 is shown as "42岁".
                                controllerOrderKaifangUserAge.setText(DateUtils.getAge(orderBean.getRecord().getBirthTime()) + "岁");
                                // Gender 1 shows male; every other value, unknown ones included,
                                // shows female.
                                int sax = orderBean.getRecord().getGender();
                                if (sax == 1) {
                                    controllerOrderKaifangUserSax.setText("男");
                                } else
                                    controllerOrderKaifangUserSax.setText("女");
                                // Appending "" turns the number into text. If the getter returns
                                // an int, passing it directly would make setText treat it as a
                                // string resource id.
                                controllerOrderKaifangZong.setText(orderBean.getRecipe().getRealAmount() + "");
                                controllerOrderJlHao.setText(orderBean.getRecipe().getRecipeNumber() + "");
                                controllerOrderFfHao.setText(orderBean.getRecipe().getPatientTakeType());
                                controllerOrderYzHao.setText(orderBean.getRecipe().getPatientAdvice());
                                // The prescription time is the summary's add time, used as-is; the
                                // same value is also shown as the order time below.
                                controllerOrderKfsjHao.setText(bean.getRecipeAddTime());
                                controllerOrderYf.setText(orderBean.getRecipe().getMedicalFees() + "");
                                controllerOrderZzf.setText(orderBean.getRecipe().getMakeFees() + "");
                                controllerOrderFjf.setText(orderBean.getRecipe().getAddFees() + "");
                                controllerOrderKaifangOrderNum.setText(bean.getReserveNum());
                                controllerOrderKaifangOrderTime.setText(bean.getRecipeAddTime());
                                // Only checks that a pay type exists and always shows the same
                                // fixed payment label, whatever that value is; with no pay type,
                                // the layout text stays.
                                if (bean.getRecipe().getPayType() != null)
                                    controllerOrderKaifangOrderType.setText("微信支付");
                                // The pay time is taken as seconds and turned into milliseconds
                                // before formatting, so 90 becomes 90000. Using 1000L keeps the
                                // product a long.
                                if (bean.getRecipe().getPayTime() != null)
                                    controllerOrderKaifangZhifuTime.setText(DateUtils.getTimeForM(bean.getRecipe().getPayTime().longValue() * 1000L));
                                // The adapter is set last, after all text views are filled, so the
                                // drug list is the final part of the screen to appear.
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
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    /**
     * Handles clicks from the two views bound to this method; any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.controller_order_kaifang_back, R.id.controller_order_kaifang_yuyue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_order_kaifang_back:
                // Closing the activity is all back does; nothing is passed back to the caller.
                getActivity().finish();
                break;
            case R.id.controller_order_kaifang_yuyue:
                // Opens OrderWeiKaiFang only when a summary was loaded, passing it under the same
                // "data" key this screen read it from, so the next screen can read it the same
                // way.
                if (bean!=null){
                    Intent intent=new Intent(getActivity(),OrderWeiKaiFang.class);
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",bean);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
        }
    }
}
