/*
 * Asks for a four-character code sent to the phone number and submits it, together with name,
 * idcard, yhkNum and a ttoken, to pay/binding. initData reads these values from the launching
 * Intent, shows the phone number and starts a 60-second countdown that keeps the resend view
 * disabled. A resend click posts the phone to sendvcode, replaces ttoken with the one returned and
 * restarts the countdown. initData uses views bound in initView, so initView must run first.
 */
package com.belvabex.doctor.controller.yinhangka;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.login.model.DoctorTToken;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class YinHangKaYzController extends BaseActivity {

    @Bind(R.id.controller_yhk_zhm_back)
    ImageButton controllerYhkZhmBack;
    @Bind(R.id.controller_yhk_zhm_phone)
    TextView controllerYhkZhmPhone;//手机号码
    @Bind(R.id.controller_yhk_zhm_ed)
    EditText controllerYhkZhmEd;//验证码编辑
    @Bind(R.id.controller_yhk_zhm_tv)
    TextView controllerYhkZhmTv;//重新发送验证码
    @Bind(R.id.controller_yhk_yzm_next)
    TextView controllerYhkYzmNext;//下一步
    @Bind(R.id.controller_yhk_yzm_soubudao)
    TextView controllerYhkYzmSoubudao;//收不到
    @Bind(R.id.controller_yhk_zhm_massage)
    LinearLayout controllerYhkZhmMassage;
    /**
     * getStringExtra returns null for any key missing from the Intent, so these empty defaults are
     * overwritten even when an extra is absent.
     */
    private String name="";
    private String phone="";
    private String idcard="";
    /**
     * The resend handler replaces this value, so the binding request carries the ttoken from the
     * latest successful sendvcode.
     */
    private String ttoken="";
    private String yhkNum="";
    private CountDownTimer cd;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_yhk_yz);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
       name=getIntent().getStringExtra("name");
        phone=getIntent().getStringExtra("phone");
        idcard=getIntent().getStringExtra("idcard");
        yhkNum=getIntent().getStringExtra("yhkNum");
        //银行卡验证用的token
        ttoken=getIntent().getStringExtra("tToken");
        controllerYhkZhmPhone.setText(phone);
        //定时器初始化,用于计算重新获取验证码的时间
        timer();
    }
    /**
     * 重新获取验证码定时器
     */
    public  void timer(){

        // The view stays disabled until onFinish enables it again, so a new resend cannot start
        // while a countdown is running.
        controllerYhkZhmTv.setEnabled(false);
        controllerYhkZhmTv.setBackgroundResource(R.drawable.center_button_shape_hui);
        // Counts down 60000 ms with a tick every 1000 ms, and the division truncates. The first
        // tick comes almost at once with about 59999 ms left, so the label starts at 59秒 rather
        // than 60秒.
        cd=new CountDownTimer(60000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                controllerYhkZhmTv.setText(millisUntilFinished/1000+"秒");
            }

            @Override
            public void onFinish() {
                controllerYhkZhmTv.setEnabled(true);
                controllerYhkZhmTv.setText("重新发送");
                controllerYhkZhmTv.setBackgroundResource(R.drawable.center_button_shape);
            }
        };
        cd.start();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks from writing to the views of a destroyed screen. cd is assigned in
        // initData, so it is set only after initData has run.
        cd.cancel();
    }

    @OnClick({R.id.controller_yhk_zhm_back, R.id.controller_yhk_zhm_tv, R.id.controller_yhk_yzm_next,R.id.controller_yhk_yzm_soubudao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.controller_yhk_zhm_back:
                getActivity().finish();
                break;

            //重新发送验证码,新的ttoken替换旧的
            case R.id.controller_yhk_zhm_tv:
                // decrypt returns null for any code other than 0000 and for a failed check, after
                // showing its own toast. ttoken and the countdown therefore change only on a
                // usable response.
                RestClient.sBuilder().loader(getActivity()).url("sendvcode")
                        .raw(new JSONObjectUtil().put("phone", phone).bunild(true))
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(ResponseVO data) {
                                RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                if (requestBean != null) {
                                    // With encrypted set to true, the data is the decrypted body
                                    // text, which is parsed as a DoctorTToken to read the new
                                    // ttoken.
                                    ttoken = new Gson().fromJson((String) requestBean.getData(), DoctorTToken.class).getTtoken();
                                    timer();
                                }
                            }
                        }).build().post();
                break;
            //收不到
            case R.id.controller_yhk_yzm_soubudao:
                controllerYhkYzmSoubudao.setVisibility(View.GONE);
                controllerYhkZhmMassage.setVisibility(View.VISIBLE);
                break;
            //下一步/绑定银行卡
            case R.id.controller_yhk_yzm_next:
                String yzmStr = controllerYhkZhmEd.getText().toString().trim();
                // Only a trimmed input of exactly four characters is sent. For example, " 1234 "
                // passes as 1234, while 123 is refused. The check does not test whether the
                // characters are digits.
                if (yzmStr.equals("") || yzmStr.length() != 4) {
                    toast("请输入正确验证码");
                } else {
                RestClient.sBuilder()
                        .loader(getActivity())
                            .url("pay/binding")
                    .raw(new JSONObjectUtil().put("realName",name)
                            .put("idcard",idcard)
                            .put("code",yzmStr)
                            .put("bankcard",yhkNum)
                            .put("ttoken",ttoken).bunild(true))
                        //   监听成功
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(ResponseVO data) {


                                RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                // decrypt sets ResultCode.SUCCESS only when the decrypted body is
                                // the text null; otherwise it stores 0000 parsed as 0. So only a
                                // null body closes the screen.
                                if (requestBean!=null&&requestBean.getCode()==ResultCode.SUCCESS){
                                    //完成绑定退出页面并销毁
                                    getActivity().finish();
                                    // Also finishes any open AddYinHangKaController, so going back
                                    // does not land on it.
                                    MyApplication.finishSingleActivityByClass(AddYinHangKaController.class);

                                }
                            }

                        })
                        // 监听失败 错误码 错误信息
                        .error(new IError() {
                            // Errors and failures only show a toast; the input and ttoken are
                            // kept, so next can be pressed again.
                            @Override
                            public void OnError(int code, String massage) {
                                toast("链接失败");
                            }
                        })
                        //  监听请求失败 比如请求超时
                        .failure(new IFailure() {

                            @Override
                            public void onFailure() {
                                toast("请求超时,请检查网络!");
                            }

                        }).build().post();



                }
                    break;
            default:
                break;
        }
    }
}
