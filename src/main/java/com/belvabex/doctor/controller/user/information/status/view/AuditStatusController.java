/*
 * Screen that shows the review status of a user's submitted information and offers the next step.
 * initView inflates the layout, binds the widgets and creates the presenter. initData relies on
 * that presenter: it reads the "flag" extra and asks the presenter to load the status, which comes
 * back through loadDataResult. Tapping ok passes the same flag to the presenter's buttonClick, and
 * the answer arrives in buttonClickResult, which closes this screen, opens ComprehensiveController
 * or starts HomeController. Both callbacks branch on flag "3", so flag must be set before either
 * one runs.
 */
package com.belvabex.doctor.controller.user.information.status.view;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.presenter.IStatusPresenter;
import com.belvabex.doctor.controller.user.information.status.presenter.StatusPresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;

public class AuditStatusController extends BaseActivity implements IStatusView {


    /**
     * Fields are package-visible rather than private because the binder in this package assigns
     * them directly.
     */
    @Bind(R.id.controller_shenhe_back)
    ImageButton controllerShenheBack;
    @Bind(R.id.controller_shenhe_type)
    TextView controllerShenheType;
    @Bind(R.id.controller_shenhe_massage)
    TextView controllerShenheMassage;
    @Bind(R.id.controller_shenhe_ok)
    TextView controllerShenheOk;
    @Bind(R.id.controller_shenhe_kefu)
    TextView controllerShenheKefu;
    @Bind(R.id.controller_shenhe_img)
    ImageView controllerShenheImg;


    private IStatusPresenter iStatusPresenter;
    /**
     * Compared with "3" in both result handlers and passed unchanged to loadData and buttonClick.
     */
    private String flag;

    @Override
    public void initView() {
        super.initView();
        // setContentView must come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout and fails on a missing one.
        setContentView(R.layout.controller_shenhe);
        ButterKnife.bind(this);
        // The presenter receives this activity twice: once as the IStatusView for callbacks and
        // once as the Activity context.
        iStatusPresenter = new StatusPresenterCompl(this, this);

    }


    @Override
    public void initData() {
        super.initData();
        // Read before loadData so that flag is already set when the result arrives and is compared
        // with "3".
        flag = getIntent().getStringExtra("flag");
        iStatusPresenter.loadData(flag);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * One handler serves three ids, and the id switch picks the action. ok does not act by itself;
     * it asks the presenter with the current flag, and the decision comes back through
     * buttonClickResult.
     */
    @OnClick({R.id.controller_shenhe_back, R.id.controller_shenhe_ok, R.id.controller_shenhe_kefu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_shenhe_back:
                getActivity().finish();
                break;
            case R.id.controller_shenhe_ok:
                iStatusPresenter.buttonClick(flag);

                break;
            case R.id.controller_shenhe_kefu:

                break;
        }
    }

    @Override
    public void loadDataResult(int resultCode, String meg) {
        switch (resultCode) {
            case 1:
                // With flag "3" the failed screen also hides the back button, leaving ok
                // (re-upload) as the only on-screen way onward. Other flags leave back at whatever
                // visibility it already had.
                if (flag.equals("3")) {
                    controllerShenheType.setVisibility(View.VISIBLE);
                    controllerShenheMassage.setVisibility(View.VISIBLE);
                    controllerShenheOk.setVisibility(View.VISIBLE);
                    controllerShenheImg.setImageResource(R.drawable.shenheshibai);
                    controllerShenheType.setText("抱歉，您的资料审核未通过!");
                    controllerShenheMassage.setText("未通过原因：" + meg);
                    controllerShenheOk.setText("重新上传资料");
                    controllerShenheBack.setVisibility(View.GONE);
                } else {
                    //审核失败
                    controllerShenheType.setVisibility(View.VISIBLE);
                    controllerShenheMassage.setVisibility(View.VISIBLE);
                    controllerShenheOk.setVisibility(View.VISIBLE);
                    controllerShenheImg.setImageResource(R.drawable.shenheshibai);
                    controllerShenheType.setText("抱歉，您的资料审核未通过!");
                    controllerShenheMassage.setText("未通过原因：" + meg);
                    controllerShenheOk.setText("重新上传资料");
                }
                break;
            case 2:
                //正在审核中--2

                controllerShenheType.setText("您的资料正在审核中!");
                controllerShenheType.setVisibility(View.VISIBLE);
                controllerShenheOk.setVisibility(View.VISIBLE);
                controllerShenheBack.setVisibility(View.VISIBLE);
                controllerShenheImg.setImageResource(R.drawable.shenhezhong);
                controllerShenheOk.setText("返回");

                break;
            case 3:
                //正在审核中--3
                controllerShenheType.setText("您的资料正在审核中!");
                controllerShenheType.setVisibility(View.VISIBLE);
                controllerShenheOk.setVisibility(View.VISIBLE);
                controllerShenheOk.setText("进入首页");
                controllerShenheBack.setVisibility(View.GONE);
                controllerShenheImg.setImageResource(R.drawable.shenhezhong);

                break;
            case 4:
                // Flag "3" reuses the status-3 screen. Other flags show the wording for modified
                // information, with back visible and ok labelled return.
                if (flag.equals("3")) {
                    controllerShenheType.setText("您的资料正在审核中!");
                    controllerShenheType.setVisibility(View.VISIBLE);
                    controllerShenheOk.setVisibility(View.VISIBLE);
                    controllerShenheOk.setText("进入首页");
                    controllerShenheBack.setVisibility(View.GONE);
                    controllerShenheImg.setImageResource(R.drawable.shenhezhong);
                } else {
                    controllerShenheType.setText("您的修改的资料正在审核中!");
                    controllerShenheType.setVisibility(View.VISIBLE);
                    controllerShenheOk.setVisibility(View.VISIBLE);
                    controllerShenheOk.setText("返回");
                    controllerShenheImg.setImageResource(R.drawable.shenhezhong);
                    controllerShenheBack.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                // Status 5 shows the success text with ok labelled return and back visible.
                controllerShenheType.setText("审核成功!");
                controllerShenheType.setVisibility(View.VISIBLE);
                controllerShenheOk.setVisibility(View.VISIBLE);
                controllerShenheOk.setText("返回");
                controllerShenheBack.setVisibility(View.VISIBLE);
                break;
            // Network outcomes only toast and leave all fields as they were.
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }

    @Override
    public void buttonClickResult(int resultCode) {
        switch (resultCode) {
            case 1:
                //重新上传我的资料
                if (flag.equals("3")) {
                    Intent intent = new Intent(getActivity(), ComprehensiveController.class);
                    intent.putExtra("flag", "0");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ComprehensiveController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
                break;
            case 2:
                // Codes 2 and 4 only close this screen.
                getActivity().finish();
                //返回
                break;
            case 3:

                //进入首页--3
                MyApplication.finishActivity();
                startActivity(HomeController.class);
                break;
            case 4:
                getActivity().finish();

                //修改的资料需要返回
                break;

            case 5:

                MyApplication.finishActivity();
                startActivity(HomeController.class);
                break;
            case 6:
                //进入首页
                MyApplication.finishActivity();
                startActivity(HomeController.class);
                break;
        }
    }


}
