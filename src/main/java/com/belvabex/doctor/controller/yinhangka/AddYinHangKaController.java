/*
 * Form for adding a bank card: the user ticks the agreement, fills in name, card number, id card
 * and phone, and presses next. Ticking flips the private flag and the tick image. Next requires
 * the tick, four non-empty fields and a phone accepted by PhoneUtil. Only then does it post the
 * phone to sendvcode. A decrypted reply yields a tToken, which travels with the four inputs to
 * YinHangKaYzController. The agreement link opens XieYiController without changing the tick.
 */
package com.belvabex.doctor.controller.yinhangka;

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
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.login.model.DoctorTToken;
import com.belvabex.doctor.controller.xieyi.XieYiController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.PhoneUtil;

/**
 * 添加银行卡
 */
public class AddYinHangKaController extends BaseActivity {
    @Bind(R.id.controller_addyhk_back)
    ImageButton controllerAddyhkBack;
    @Bind(R.id.controller_addyhk_name)
    EditText controllerAddyhkName;
    @Bind(R.id.controller_addyhk_num)
    EditText controllerAddyhkNum;
    @Bind(R.id.controller_addyhk_next)
    TextView controllerAddyhkNext;
    @Bind(R.id.controller_addyhk_idcard)
    EditText controllerAddyhkIdcard;
    @Bind(R.id.controller_yhk_phone_money)
    EditText controllerYhkPhoneMoney;
    @Bind(R.id.controller_yhk_phone_img)
    ImageView controllerYhkPhoneImg;
    @Bind(R.id.controller_yhk_phone_user)
    TextView controllerYhkPhoneUser;
    @Bind(R.id.controller_yhk_phone_lin)
    LinearLayout controllerYhkPhoneLin;
    /**
     * The flag only ever holds 0 or 1. It starts at 0, so the agreement must be ticked on every
     * visit before next works.
     */
    private int flag=0;//0为未同意协议  1为同意
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_add_yhk);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.controller_addyhk_back, R.id.controller_yhk_phone_lin, R.id.controller_addyhk_next, R.id.controller_yhk_phone_user})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_addyhk_back:
                getActivity().finish();
                break;
            case R.id.controller_yhk_phone_lin:
                // Each row click flips the flag and the image together, so the image always shows
                // the current flag.
                if (flag==1){
                    flag=0;
                    controllerYhkPhoneImg.setImageResource(R.drawable.yinhangka_weixuanze);
                }else if (flag==0){
                    flag=1;
                    controllerYhkPhoneImg.setImageResource(R.drawable.yinhangka_xuanze);
                }
                break;
            case R.id.controller_yhk_phone_user:
                startActivity(XieYiController.class);
                break;
            case R.id.controller_addyhk_next:
                if (flag==1){
                    // Values are trimmed first, so input of only spaces counts as empty in the
                    // check below.
                    final String name = controllerAddyhkName.getText().toString().trim();
                    final String phone = controllerYhkPhoneMoney.getText().toString().trim();
                    final String idcard = controllerAddyhkIdcard.getText().toString().trim();
                    final String yhkNum = controllerAddyhkNum.getText().toString().trim();
                    // Any one empty field blocks the request; the phone format is checked only
                    // once all four are filled.
                    if (name.equals("")||phone.equals("")||idcard.equals("")||yhkNum.equals("")){
                        toast("请填写完整信息");
                    }else {
                        if (PhoneUtil.isChinaPhoneLegal(phone)){
                            // The request body holds only the phone number; the other inputs stay
                            // local until the next screen.
                            final String build = new JSONObjectUtil().put("phone", phone).bunild(true);
                            RestClient.sBuilder()
                                    .url("sendvcode")
                                    .raw(build)
                                    .success(new ISuccess() {
                                        @Override
                                        public void onSuccess(ResponseVO data) {
                                            // A null decrypt result sends nothing further, and the
                                            // user stays on this form.
                                            RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                            if (requestBean!=null){
                                                Gson gson = new Gson();
                                                DoctorTToken doctorTToken = gson.fromJson((String) requestBean.getData(), DoctorTToken.class);
                                                // This activity is not finished, so backing out of
                                                // the code-entry screen returns to the filled form.
                                                Intent intent = new Intent(getActivity(), YinHangKaYzController.class);
                                                intent.putExtra("name",name);
                                                intent.putExtra("phone",phone);
                                                intent.putExtra("idcard",idcard);
                                                intent.putExtra("yhkNum",yhkNum);
                                                // tToken comes from the sendvcode reply and goes
                                                // with the four inputs to the next screen.
                                                intent.putExtra("tToken",doctorTToken.getTtoken());
                                                startActivity(intent);
                                            }
                                        }
                                    })
                                    .error(new IError() {
                                        @Override
                                        public void OnError(int code, String massage) {

                                        }
                                    })
                                    .failure(new IFailure() {
                                        @Override
                                        public void onFailure() {

                                        }
                                    })
                                    .loader(getActivity())
                                    .build()
                                    .post();
                        }else {
                            toast("请输入正确手机号");
                        }
                    }
                }else {
                    toast("请同意用户使用协议");
                }
                break;
        }
    }
}
