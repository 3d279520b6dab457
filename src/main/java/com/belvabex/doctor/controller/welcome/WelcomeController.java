/*
 * Startup screen that shows an image full screen for two seconds, then picks the next screen. The
 * animation's end callback compares a stored version string with the installed package code. On a
 * mismatch or first run it goes to the boot pages. On a match it checks for a saved token: with
 * none it opens login, and with one it posts review/check. The reply's check and au values decide
 * between the profile form, the audit status screen or home. Every branch that navigates also
 * finishes this activity, so back does not return to the splash.
 */
package com.belvabex.doctor.controller.welcome;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.ReviewCheckBean;
import com.belvabex.doctor.controller.bootpage.BootPageController;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.VersionCode;

/**
 * 启动页面
 */
public class WelcomeController extends BaseActivity implements Animation.AnimationListener {
    @Bind(R.id.controller_welcome_img)
    ImageView controllerWelcomeImg;

    @Override
    public void initView() {
        super.initView();
        // Fullscreen is set before setContentView so the first layout pass already runs without
        // the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        // The layout must be inflated before ButterKnife.bind, or controllerWelcomeImg cannot be
        // found.
        setContentView(R.layout.controller_welcome);
        ButterKnife.bind(this);
        // Alpha runs from 1.0 to 1.0, so nothing visibly changes; the animation only serves as a
        // 2000 ms timer whose end triggers onAnimationEnd.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 1.0f);
        alphaAnimation.setDuration(2000);
        controllerWelcomeImg.setAnimation(alphaAnimation);
        alphaAnimation.setAnimationListener(this);
    }

    // 透明状态栏和导航栏，内容延伸到系统栏下方
    protected void hideBottomUIMenu(){
        // On API 21 and up, translucent flags are cleared and layout flags let content draw under
        // both bars. The bars are then painted transparent, which needs
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //导航栏颜色也可以正常设置
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // API 19–20 cannot set bar colours, so the translucent flags give a similar
            // see-through effect there; below 19 nothing is changed.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 透明的导航栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }


    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null value under key "1" means no version was stored yet, which is treated like a
        // changed version.
        String savedVersionCode = SharedPreferencesUtils.getInstance(getActivity()).getString("1");
        // Appending "" turns the numeric code into a string so it can be compared with equals.
        // Example: stored "7" and code 7 give "7", so the user is logged in; stored "6" gives the
        // boot pages.
        String versionCode = VersionCode.packageCode(this) + "";
        if (savedVersionCode==null) {
            startActivity(BootPageController.class);
            getActivity().finish();
        } else {
            if (savedVersionCode.equals(versionCode)) {
                getData();
            }else {
                startActivity(BootPageController.class);
                getActivity().finish();
            }
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public void getData(){
        // A null or empty token both send the user to login without any network call.
        String token = SharedPreferencesUtils.getInstance(getActivity()).getString("TOKEN_DOCTOR");
        if (token!=null&&!token.equals("")){
            RestClient.sBuilder()
                    .loader(getActivity())
                    .url("review/check")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            // When decrypt returns null, none of the branches below run and this
                            // screen stays open.
                            RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                            if (bean!=null){
                                Gson gson = new Gson();
                                ReviewCheckBean checkBean = gson.fromJson((String) bean.getData(), ReviewCheckBean.class);

                                // Both flags are persisted before navigating so later screens can
                                // read the review state without asking the server again.
                                SharedPreferencesUtils.getInstance(getActivity()).saveInt("ISSHENHE",checkBean.getCheck());
                                SharedPreferencesUtils.getInstance(getActivity()).saveInt("ISTIJIAO",checkBean.getAu());

                                // Check 0 with au 0 opens the profile form with flag "0". Check -1
                                // with au 0 opens the audit status screen with flag "3". Any other
                                // pair, such as check 1 with au 0, goes home.
                                if (checkBean.getCheck()==0&&checkBean.getAu()==0){
                                    Intent intent =new Intent(getActivity(), ComprehensiveController.class);
                                    intent.putExtra("flag","0");
                                    startActivity(intent);
                                }else if(checkBean.getCheck()==-1&&checkBean.getAu()==0){
                                    //审核不通过
                                    Intent intent =new Intent(getActivity(), AuditStatusController.class);
                                    intent.putExtra("flag","3");
                                    startActivity(intent);
                                }else {
                                    startActivity(HomeController.class);
                                }
                                getActivity().finish();
                            }

                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            // Server errors and connection failures both still go to home after
                            // the toast rather than to login.
                            toast("服务器异常");
                            startActivity(HomeController.class);
                            getActivity().finish();
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            toast("链接失败");
                            startActivity(HomeController.class);
                            getActivity().finish();
                        }
                    })
                    .build()
                    .post();
        }else {
            startActivity(UserLoginController.class);
            getActivity().finish();
        }
    }
}
