/*
 * Login screen that collects a phone number and SMS code, passes them to a LoginPresenterCompl and
 * reacts to the codes it sends back. Tapping get-code sends the phone number; on SUCCESS the
 * button is disabled and a 60-second countdown runs on it. Tapping login reads the code field and
 * the ttoken stored under TTOKEN_DOCTOR and calls doLogin. A successful login triggers
 * getUserState, whose result opens HomeController, ComprehensiveController or
 * AuditStatusController and closes this screen. initView must run first, because it binds the
 * views and creates the presenter.
 */
package com.belvabex.doctor.controller.user.login.view;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.login.presenter.ILonginPresenter;
import com.belvabex.doctor.controller.user.login.presenter.LoginPresenterCompl;
import com.belvabex.doctor.controller.xieyi.XieYiController;
import com.belvabex.doctor.encrypion.ResultCode;

/**
 * 用户登入界面
 */

public class UserLoginController extends BaseActivity implements ILoginView {
    @Bind(R.id.login_controller_back_button)
    ImageButton loginControllerBackButton;
    @Bind(R.id.login_controller_phone_edit)
    EditText loginControllerPhoneEdit;
    @Bind(R.id.login_controller_phone_warning_img)
    ImageView loginControllerPhoneWarningImg;
    @Bind(R.id.login_controller_getcode_tv)
    TextView loginControllerGetcodeTv;
    @Bind(R.id.login_controller_code_edit)
    EditText loginControllerCodeEdit;
    @Bind(R.id.login_controller_code_warning_img)
    ImageView loginControllerCodeWarningImg;
    @Bind(R.id.login_controller_login_tv)
    TextView loginControllerLoginTv;
    @Bind(R.id.login_controller_use_tv)
    TextView loginControllerUseTv;
    @Bind(R.id.login_controller_privacy_tv)
    TextView loginControllerPrivacyTv;
    /**
     * Created in initView with this activity serving as both the result view and the context.
     */
    private ILonginPresenter persenter;
    /**
     * Set on each successful code request and kept so onDestroy can cancel a countdown that is
     * still running.
     */
    private CountDownTimer countDownTimer;

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, which looks the views up in it; the
        // presenter is created after binding.
        setContentView(R.layout.controller_user_login);
        ButterKnife.bind(this);
        persenter = new LoginPresenterCompl(this, this);
    }


    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.login_controller_back_button, R.id.login_controller_getcode_tv, R.id.login_controller_login_tv, R.id.login_controller_use_tv, R.id.login_controller_privacy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_controller_back_button:
                getActivity().finish();
                break;
            case R.id.login_controller_getcode_tv:
                // The phone text is sent as typed; checking it is left to the presenter.
                String phone = getText(loginControllerPhoneEdit);
                persenter.getCode(phone);
                break;
            case R.id.login_controller_login_tv:
                String yzmStr = getText(loginControllerCodeEdit);
                // The ttoken comes from the earlier code request, not from the screen; when it is
                // empty, the presenter answers NOTDATE.
                String ttoken = SharedPreferencesUtils.getInstance(getActivity()).getString("TTOKEN_DOCTOR");
                persenter.doLogin(ttoken, yzmStr);
                break;
            case R.id.login_controller_use_tv:
                startActivity(XieYiController.class);

                break;
            case R.id.login_controller_privacy_tv:

                break;
        }
    }

    /**
     * 获取验证码的点击变灰效果的定时器
     */
    public void timer() {
        // The grey background marks the waiting state; the caller has already disabled the button.
        loginControllerGetcodeTv.setBackgroundResource(R.drawable.center_button_shape_hui);

        // Runs for 60000 ms with a tick every 1000 ms. The label is millisUntilFinished / 1000
        // using integer division, so 42500 ms left shows "42秒".
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                loginControllerGetcodeTv.setText(millisUntilFinished / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                // When the 60 s are up, the button is re-enabled and gets its original text and
                // background back.
                loginControllerGetcodeTv.setEnabled(true);
                loginControllerGetcodeTv.setText("获取验证码");
                loginControllerGetcodeTv.setBackgroundResource(R.drawable.center_button_shape);
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // The countdown would otherwise keep this screen alive and update its views until it ends.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onLoginResult(int code) {
        // NOTDATE clears the code field and shows its warning icon. SUCCESS does not navigate yet;
        // it first asks for the review state.
        switch (code) {
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case ResultCode.NOTDATE:
                toast("输入有误，请重新输入!");
                loginControllerCodeEdit.setText("");
                loginControllerCodeWarningImg.setVisibility(View.VISIBLE);
                break;
            case ResultCode.SUCCESS:
                // Navigation waits for the review check, whose code arrives in onUserState.
                persenter.getUserState();
                break;
        }
    }

    @Override
    public void onGetCodeResult(int code) {
        switch (code) {
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            // A rejected phone clears the phone field and shows its warning icon.
            case ResultCode.NOTDATE:
                toast("输入有误，请重新输入!");
                loginControllerPhoneEdit.setText("");
                loginControllerPhoneWarningImg.setVisibility(View.VISIBLE);
                break;
            case ResultCode.SUCCESS:
                //把获取验证码按钮设置为不可点击，且进行读秒
                loginControllerGetcodeTv.setEnabled(false);
                //开启定时
                timer();
                // Any warning left from an earlier bad number is hidden once a code has been sent.
                loginControllerPhoneWarningImg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onUserState(int code) {
        // 1001 and 1002 come from getUserState's flag mapping. Each branch that navigates also
        // finishes this screen, so going back does not return to login.
        switch (code) {
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case ResultCode.SUCCESS:
                startActivity(HomeController.class);
                getActivity().finish();
                break;
            case 1001:
                Intent intent = new Intent(getActivity(), ComprehensiveController.class);
                intent.putExtra("flag", "0");
                startActivity(intent);
                getActivity().finish();
                break;
            case 1002:
                Intent intentAuditStatus = new Intent(getActivity(), AuditStatusController.class);
                intentAuditStatus.putExtra("flag", "3");
                startActivity(intentAuditStatus);
                getActivity().finish();
                break;
        }
    }
}
