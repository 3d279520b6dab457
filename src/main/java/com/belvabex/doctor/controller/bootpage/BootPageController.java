/*
 * Shows a full-screen, swipeable guide of three images and, when the user taps the last one,
 * decides which screen comes next. initView sets up the window, inflates the layout and binds the
 * pager, and it must run before initEvent builds the pages. The tap stores the
 * VersionCode.packageCode value and calls getData. getData opens login when no doctor token is
 * stored; otherwise it posts to review/check, saves the returned check and au values to
 * preferences, and opens the screen matching them.
 */
package com.belvabex.doctor.controller.bootpage;

import android.content.Intent;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
import com.belvabex.doctor.controller.bootpage.adapter.GuidePageAdapter;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.VersionCode;

import java.util.ArrayList;
import java.util.List;

public class BootPageController extends BaseActivity implements ViewPager.OnPageChangeListener {


    /**
     * Filled by ButterKnife.bind in initView and null until then, so initViewPager can only run
     * after initView.
     */
    @Bind(R.id.controller_bootpage_vp)
    ViewPager controllerBootpageVp;
    private List<View> viewList;//view数组
    private int[] imageIdArray;//图片资源的数组

    @Override
    public void initView() {
        super.initView();
        // Window flags are applied before setContentView inflates the layout, so the guide is laid
        // out without the status bar from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        hideBottomUIMenu();
        setContentView(R.layout.controller_bootpage);
        ButterKnife.bind(this);
        // Writes the string "1" under key "1"; the last-page click later overwrites the same key
        // with the VersionCode.packageCode result.
        SharedPreferencesUtils.getInstance(getActivity()).saveString("1", "1");
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initEvent() {
        super.initEvent();
        initViewPager();
    }

    private void initViewPager() {
        //图片资源id数组
        imageIdArray = new int[]{R.drawable.yindao2, R.drawable.yindao3, R.drawable.yindao4};
        //将图片装载到数组中
        viewList = new ArrayList<>();
        ImageView imageView;
        // Shared by all pages so each ImageView fills the pager; FILL_PARENT has the same value as
        // MATCH_PARENT.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        int len = imageIdArray.length;
        // One ImageView per drawable, in array order, so page index i shows imageIdArray[i].
        for (int i = 0; i < len; i++) {
            imageView = new ImageView(this);
            imageView.setLayoutParams(mParams);
            imageView.setImageResource(imageIdArray[i]);
            viewList.add(imageView);
        }
        //设置Adapter
        controllerBootpageVp.setAdapter(new GuidePageAdapter(viewList));
        //设置监听
        controllerBootpageVp.setOnPageChangeListener(this);

        //点击最后一页进入主页
        viewList.get(viewList.size() - 1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version value is saved before the request starts, so it is written even when
                // the request later fails.
                SharedPreferencesUtils.getInstance(getActivity()).saveString("1", VersionCode.packageCode(getActivity()) + "");
                getData();
            }
        });
    }

    /**
     * Page changes need no handling; only the last page's click listener drives navigation.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    public void getData() {
        // A missing or empty token sends the user straight to login and closes this screen without
        // sending any request.
        String token = SharedPreferencesUtils.getInstance(getActivity()).getString("TOKEN_DOCTOR");
        if (token != null && !token.equals("")) {
            RestClient.sBuilder().loader(getActivity()).url("review/check")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO response) {
                            // When decrypt yields null, nothing below runs: no values are saved
                            // and no screen opens.
                            RequestBean requestBean = RequestEncrtpt.decrypt(response, getActivity(), true);
                            if (requestBean != null) {
                                Gson gson = new Gson();
                                // The decrypted data is cast to String and parsed as JSON, so it
                                // must be a JSON string matching ReviewCheckBean.
                                ReviewCheckBean reviewCheckBean = gson.fromJson((String) requestBean.getData(), ReviewCheckBean.class);
                                // Both values are persisted under ISSHENHE and ISTIJIAO before any
                                // navigation happens.
                                SharedPreferencesUtils.getInstance(getActivity()).saveInt("ISSHENHE", reviewCheckBean.getCheck());
                                SharedPreferencesUtils.getInstance(getActivity()).saveInt("ISTIJIAO", reviewCheckBean.getAu());

                                // check 0 with au 0 opens ComprehensiveController with flag "0";
                                // check -1 with au 0 opens AuditStatusController with flag "3";
                                // any other pair, for example check 1 with au 0 or any nonzero au,
                                // opens HomeController.
                                if (reviewCheckBean.getCheck() == 0 && reviewCheckBean.getAu() == 0) {
                                    //认证
                                    startActivity(new Intent(getActivity(), ComprehensiveController.class).putExtra("flag", "0"));
                                } else {
                                    if (reviewCheckBean.getCheck() == -1 && reviewCheckBean.getAu() == 0) {
                                        startActivity(new Intent(getActivity(), AuditStatusController.class).putExtra("flag", "3"));
                                    } else {
                                        startActivity(HomeController.class);
                                    }
                                }
                                // Closes the guide after whichever of the three destinations was
                                // started, so back does not return to it.
                                getActivity().finish();
                            }
                        }
                    }).error(new IError() {
                @Override
                public void OnError(int code, String msg) {
                    // On a server error, and likewise on a connection failure below, a short
                    // message is shown and HomeController opens without any review status being
                    // checked or saved.
                    toast("服务器异常");
                    startActivity(HomeController.class);

                }
            }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    toast("链接失败");
                    startActivity(HomeController.class);
                }
            }).build().post();
        } else {
            startActivity(UserLoginController.class);
            getActivity().finish();
        }


    }

    /**
     * 透明状态栏和导航栏，内容延伸到系统栏下方
     */
    protected void hideBottomUIMenu() {
        // From Lollipop on, the translucent flags are cleared because setStatusBarColor has no
        // effect while they are set, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for the
        // transparent colours to apply; the layout flags let content draw behind both bars while
        // keeping insets stable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
            window.setNavigationBarColor(android.graphics.Color.TRANSPARENT);

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }
}
