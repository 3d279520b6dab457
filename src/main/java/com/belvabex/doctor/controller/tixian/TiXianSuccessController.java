/*
 * Screen shown after a successful withdrawal. It sets and binds its layout, then handles two
 * buttons. Back finishes only this screen. Go-home finishes it and also passes the withdrawal and
 * earnings screen classes to MyApplication.finishSingleActivityByClass.
 */
package com.belvabex.doctor.controller.tixian;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.shouyi.MyShouYiController;

public class TiXianSuccessController extends BaseActivity {


    @Bind(R.id.controller_tixian_success_back)
    ImageButton controllerTixianSuccessBack;
    @Bind(R.id.controller_tixian_success_money)
    TextView controllerTixianSuccessMoney;
    @Bind(R.id.controller_tixian_success_name)
    TextView controllerTixianSuccessName;
    @Bind(R.id.controller_tixian_success_gohome)
    TextView controllerTixianSuccessGohome;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_tixian_success);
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


    /**
     * Both views share this handler and are told apart by view id.
     */
    @OnClick({R.id.controller_tixian_success_back, R.id.controller_tixian_success_gohome})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_tixian_success_back:
                getActivity().finish();
                break;
            case R.id.controller_tixian_success_gohome:
                getActivity().finish();
                // Back leaves TiXianController open below this screen. Go-home also hands that
                // class and MyShouYiController to MyApplication, so those screens are finished as
                // well.
                MyApplication.finishSingleActivityByClass(TiXianController.class);
                MyApplication.finishSingleActivityByClass(MyShouYiController.class);
                break;
        }
    }
}
