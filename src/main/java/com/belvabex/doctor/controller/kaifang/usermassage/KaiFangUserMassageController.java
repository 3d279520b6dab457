/*
 * Fills in a patient form, either from a stored record or from scratch, then opens
 * TakeModeController. initData reads the 'type' and 'num' extras. For type '1' it uses LitePal to
 * load the OrderDataBean row whose num matches, decodes its JSON into dataMat, fills the form and
 * locks name and age. For type '2' the form starts empty. On next, type '1' writes the edits back
 * into the stored row, while type '2' builds a new JSON payload and passes it on instead.
 */
package com.belvabex.doctor.controller.kaifang.usermassage;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.OrderDataBean;
import com.belvabex.doctor.controller.kaifang.takemode.TakeModeController;
import com.belvabex.doctor.util.DateUtils;
import com.belvabex.doctor.util.JSONObjectUtil;

import java.util.List;
import java.util.Map;

import org.litepal.crud.DataSupport;

public class KaiFangUserMassageController extends BaseActivity {


    @Bind(R.id.kaifang_user_massage_name)
    EditText kaifangUserMassageName;
    @Bind(R.id.kaifang_user_massage_nan_img)
    ImageView kaifangUserMassageNanImg;
    @Bind(R.id.kaifang_user_massage_nan)
    LinearLayout kaifangUserMassageNan;
    @Bind(R.id.kaifang_user_massage_nv_img)
    ImageView kaifangUserMassageNvImg;
    @Bind(R.id.kaifang_user_massage_nv)
    LinearLayout kaifangUserMassageNv;
    @Bind(R.id.kaifang_user_massage_age)
    EditText kaifangUserMassageAge;
    @Bind(R.id.kaifang_user_massage_zhenjin)
    EditText kaifangUserMassageZhenjin;
    @Bind(R.id.kaifang_user_massage_money)//额外药费
            EditText kaifangUserMassageMoney;
    @Bind(R.id.kaifang_user_massage_next)
    TextView kaifangUserMassageNext;
    @Bind(R.id.kaifang_user_massage_guomingshi)
    EditText kaifangUserMassageGuomingshi;
    @Bind(R.id.kaifang_user_massage_back_lin)
    ImageButton kaifangUserMassageBackLin;
    private String type = "";//1 从数据库读取已有信息 2 新填写
    private String num = "";//数据库数据继续处理的传值
    /**
     * Gender code sent as recordGender: 1 by default or after tapping nan, 2 after tapping nv;
     * only updataSax changes it.
     */
    private int sax = 1;
    /**
     * Map decoded from the stored row's data. It is null unless type is '1' and a row was found,
     * and while it is null the next button does nothing in type '1'.
     */
    private Map dataMat;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_kaifang_usermassage);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        type = getIntent().getStringExtra("type");
        num = getIntent().getStringExtra("num");
        if (type.equals("1")) {
            // Removing the key listener makes name and age read-only for a loaded record, while
            // setText below can still fill them.
            kaifangUserMassageName.setKeyListener(null);
            kaifangUserMassageAge.setKeyListener(null);

            //数据填充
            List<OrderDataBean> orderData = DataSupport.where("num = ?", num).find(OrderDataBean.class);
            log(orderData.size() + "=====================");
            if (orderData != null && orderData.size() > 0) {
                Gson gson = new Gson();
                // If several rows share num, only the first one is used.
                OrderDataBean orderDataBean = orderData.get(0);
                String data = orderDataBean.getData();
                // Gson decodes untyped JSON numbers as Double, which is why age, gender and
                // addFees are cast to Double; for example, a stored age of 35 arrives as 35.0 and
                // intValue() shows "35".
                dataMat = gson.fromJson(data, Map.class);
                kaifangUserMassageName.setText((String) dataMat.get("name"));
                //年龄换算
                Double age = (Double) dataMat.get("age");
                kaifangUserMassageAge.setText(age.intValue() + "");
                //性别处理
                Double sex = (Double) dataMat.get("gender");
                if (sex.intValue() == 1) {
                    kaifangUserMassageNanImg.setImageResource(R.drawable.xinxi_xuanzhong);
                    kaifangUserMassageNvImg.setImageResource(R.drawable.xinxi_weixuanzhong);
                } else if (sex.intValue() == 2) {
                    kaifangUserMassageNanImg.setImageResource(R.drawable.xinxi_weixuanzhong);
                    kaifangUserMassageNvImg.setImageResource(R.drawable.xinxi_xuanzhong);
                }
                // Each optional key here falls back to an empty field when it is absent, instead
                // of showing the text null.
                if (dataMat.get("patientAllergy") != null) {
                    kaifangUserMassageGuomingshi.setText((String) dataMat.get("patientAllergy"));
                } else {
                    kaifangUserMassageGuomingshi.setText("");
                }
                if (dataMat.get("patientDiagnose") != null) {
                    kaifangUserMassageZhenjin.setText((String) dataMat.get("patientDiagnose"));
                } else {
                    kaifangUserMassageZhenjin.setText("");
                }
                if (dataMat.get("addFees") != null) {
                    Double addFees = (Double) dataMat.get("addFees");
                    // The fee field takes whole yuan, so intValue() shows the fee as it was typed.
                    kaifangUserMassageMoney.setText(addFees.intValue() + "");
                } else {
                    kaifangUserMassageMoney.setText("");
                }
            } else {//查询数据没有的处理方式
                log("查询错误");
            }
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    @OnClick({R.id.kaifang_user_massage_back_lin,R.id.kaifang_user_massage_nan, R.id.kaifang_user_massage_nv, R.id.kaifang_user_massage_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kaifang_user_massage_back_lin:
                getActivity().finish();
                break;
            case R.id.kaifang_user_massage_nan:
                // In type '1' updataSax ignores the tap, so the gender of a loaded record stays as
                // stored.
                updataSax(1);
                break;
            case R.id.kaifang_user_massage_nv:
                updataSax(2);
                break;
            case R.id.kaifang_user_massage_next:
                String zhenDuanJieGuo = kaifangUserMassageZhenjin.getText().toString().trim();
                String nameStr = kaifangUserMassageName.getText().toString().trim();
                String ageStr = kaifangUserMassageAge.getText().toString().trim();
                String moneyStr = kaifangUserMassageMoney.getText().toString().trim();
                String guoMingShiStr = kaifangUserMassageGuomingshi.getText().toString().trim();
                if (type.equals("1")) {
                    // Type '1' needs only a diagnosis; name and age are locked and are not written
                    // back into dataMat.
                    if (!zhenDuanJieGuo.equals("")) {

                        //sqll的数据操作
                        if (dataMat != null) {
                            dataMat.put("patientDiagnose", zhenDuanJieGuo);
                            // The fee is stored only when it parses above zero: "12.5" stores
                            // 12.5, while a blank field or "0" leaves any earlier addFees in
                            // dataMat. A blank allergy field likewise keeps the stored value.
                            if (!moneyStr.equals("") && Double.parseDouble(moneyStr) > 0) {
                                dataMat.put("addFees", Double.parseDouble(moneyStr));
                            }
                            if (!guoMingShiStr.equals("")) {
                                dataMat.put("patientAllergy", guoMingShiStr);
                            }
                            Gson gson = new Gson();
                            // The whole map is serialized again, so keys this screen never shows
                            // are carried over, and numbers that were decoded as Double are
                            // written back as decimals, for example 35 becomes 35.0.
                            String json = gson.toJson(dataMat, Map.class);
                            // The new bean only carries values: updateAll writes its data and num
                            // into every row whose num matches, and does not insert a row.
                            OrderDataBean dataBean = new OrderDataBean();
                            dataBean.setData(json);
                            dataBean.setNum(num);
                            dataBean.updateAll("num = ?", num);
                            Intent intent = new Intent(getActivity(), TakeModeController.class);
                            // Here 'num' carries the record key, whereas type '2' sends a JSON
                            // string under the same extra name.
                            intent.putExtra("num", num);
                            intent.putExtra("type", type);
                            startActivity(intent);
                        }

                    } else {
                        toast("请填写诊断结果");
                    }

                } else if (type.equals("2")) {
                    if (!nameStr.equals("") && !ageStr.equals("") && !zhenDuanJieGuo.equals("")) {
                        // Age is checked as a double here but converted with Integer.parseInt
                        // below, so it must be a whole number above zero.
                        if (Double.parseDouble(ageStr) > 0) {

                            JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
                            // DateUtils.getBirthTime turns the age in years into a birth time; sax
                            // supplies the gender chosen on this screen.
                            jsonObjectUtil.put("recordName", nameStr).put("recordBirthTime", DateUtils.getBirthTime(Integer.parseInt(ageStr)))
                                    .put("recordGender", sax);

                            jsonObjectUtil.put("patientDiagnose", zhenDuanJieGuo).put("recipeNum", num);
                            if (!guoMingShiStr.equals("")) {
                                jsonObjectUtil.put("patientAllergy", guoMingShiStr);
                            }
                            if (!moneyStr.equals("") && Double.parseDouble(moneyStr) > 0) {
                                jsonObjectUtil.put("addFees", Double.parseDouble(moneyStr));
                            }
                            // This branch writes nothing to the local database; the built JSON
                            // travels to the next screen as the 'num' extra.
                            String jsonStr = jsonObjectUtil.bunild(false);
                            Intent intent = new Intent(getActivity(), TakeModeController.class);
                            intent.putExtra("num", jsonStr);
                            intent.putExtra("type", type);
                            startActivity(intent);


                        } else {
                            toast("年龄请大于0");
                        }
                    } else {
                        toast("请完整填写病人信息！");
                    }
                }

                break;
        }
    }

    /**
     * Acts only for new entries (type '2'). The two images always switch together, so one option
     * appears selected; codes other than 1 and 2 do nothing.
     */
    private void updataSax(int code) {
        if (code == 1) {
            if (type.equals("2")) {
                sax = 1;
                kaifangUserMassageNanImg.setImageResource(R.drawable.xinxi_xuanzhong);
                kaifangUserMassageNvImg.setImageResource(R.drawable.xinxi_weixuanzhong);
            }

        } else if (code == 2) {
            if (type.equals("2")) {
                sax = 2;
                kaifangUserMassageNanImg.setImageResource(R.drawable.xinxi_weixuanzhong);
                kaifangUserMassageNvImg.setImageResource(R.drawable.xinxi_xuanzhong);
            }
        }
    }
}
