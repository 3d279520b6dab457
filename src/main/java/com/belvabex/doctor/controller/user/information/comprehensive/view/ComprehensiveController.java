/*
 * Shows the completion status of six doctor-profile sections and lets the user open an editor for
 * each, skip, go back or submit. initView inflates the layout, binds the views and creates the
 * presenter. initData, which needs those, sets button visibility from the "flag" extra and a
 * stored int, then asks the presenter for current data. The presenter answers through the
 * IComprehensiveView callbacks: onLoadResult paints each section, the onStart methods launch
 * editors with request code 1, and onCommitResult marks sections or moves on after a successful
 * submit. When an editor returns result code 1, onActivityResult re-runs initData so the statuses
 * reload.
 */
package com.belvabex.doctor.controller.user.information.comprehensive.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.home.HomeController;
import com.belvabex.doctor.controller.user.information.basic.view.BasicController;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.comprehensive.presenter.ComprehensivePresenterCompl;
import com.belvabex.doctor.controller.user.information.comprehensive.presenter.IComprehensivePresenter;
import com.belvabex.doctor.controller.user.information.confirm.view.ConfirmController;
import com.belvabex.doctor.controller.user.information.department.view.DepartmentController;
import com.belvabex.doctor.controller.user.information.idcard.view.IdCardController;
import com.belvabex.doctor.controller.user.information.practice.view.PracticeController;
import com.belvabex.doctor.controller.user.information.qualifications.view.QualificationsController;
import com.belvabex.doctor.controller.user.information.title.view.TitleController;
import com.belvabex.doctor.encrypion.ResultCode;

import java.io.Serializable;
import java.util.List;

public class ComprehensiveController extends BaseActivity implements IComprehensiveView {

    @Bind(R.id.controller_comprehensive_back_lin)
    ImageButton controllerComprehensiveBackLin;
    @Bind(R.id.controller_comprehensive_tg)
    TextView controllerComprehensiveTg;
    @Bind(R.id.controller_comprehensive_basic_btx_tv)
    TextView controllerComprehensiveBasicBtxTv;
    @Bind(R.id.controller_comprehensive_basic_img)
    ImageView controllerComprehensiveBasicImg;
    @Bind(R.id.controller_comprehensive_basic_tv)
    TextView controllerComprehensiveBasicTv;
    @Bind(R.id.controller_comprehensive_basic_lin)
    LinearLayout controllerComprehensiveBasicLin;
    @Bind(R.id.controller_comprehensive_department_btx_tv)
    TextView controllerComprehensiveDepartmentBtxTv;
    @Bind(R.id.controller_comprehensive_department_img)
    ImageView controllerComprehensiveDepartmentImg;
    @Bind(R.id.controller_comprehensive_department_tv)
    TextView controllerComprehensiveDepartmentTv;
    @Bind(R.id.controller_comprehensive_department_lin)
    LinearLayout controllerComprehensiveDepartmentLin;
    @Bind(R.id.controller_comprehensive_title_btx_tv)
    TextView controllerComprehensiveTitleBtxTv;
    @Bind(R.id.controller_comprehensive_title_img)
    ImageView controllerComprehensiveTitleImg;
    @Bind(R.id.controller_comprehensive_title_tv)
    TextView controllerComprehensiveTitleTv;
    @Bind(R.id.controller_comprehensive_title_lin)
    LinearLayout controllerComprehensiveTitleLin;
    @Bind(R.id.controller_comprehensive_id_btx_tv)
    TextView controllerComprehensiveIdBtxTv;
    @Bind(R.id.controller_comprehensive_id_img)
    ImageView controllerComprehensiveIdImg;
    @Bind(R.id.controller_comprehensive_id_tv)
    TextView controllerComprehensiveIdTv;
    @Bind(R.id.controller_comprehensive_id_lin)
    LinearLayout controllerComprehensiveIdLin;
    @Bind(R.id.controller_comprehensive_practice_btx_tv)
    TextView controllerComprehensivePracticeBtxTv;
    @Bind(R.id.controller_comprehensive_practice_img)
    ImageView controllerComprehensivePracticeImg;
    @Bind(R.id.controller_comprehensive_practice_tv)
    TextView controllerComprehensivePracticeTv;
    @Bind(R.id.controller_comprehensive_practice_lin)
    LinearLayout controllerComprehensivePracticeLin;
    @Bind(R.id.controller_comprehensive_qualifications_btx_tv)
    TextView controllerComprehensiveQualificationsBtxTv;
    @Bind(R.id.controller_comprehensive_qualifications_img)
    ImageView controllerComprehensiveQualificationsImg;
    @Bind(R.id.controller_comprehensive_qualifications_tv)
    TextView controllerComprehensiveQualificationsTv;
    @Bind(R.id.controller_comprehensive_qualifications_lin)
    LinearLayout controllerComprehensiveQualificationsLin;
    @Bind(R.id.controller_comprehensive_next)
    TextView controllerComprehensiveNext;

    /**
     * Holds only the most recently built editor intent. The branches that have data overwrite it,
     * while the no-data branches build a fresh Intent without touching it.
     */
    private Intent intent;
    /**
     * Read from the "flag" extra on every initData call. The launching intent must carry this
     * extra, since initData calls equals on it with no null check.
     */
    private String flag;

    /**
     * Created once in initView, with this activity passed for both constructor arguments, and
     * reused for every load, editor launch and submit.
     */
    private IComprehensivePresenter iComprehensivePersenter;

    @Override
    public void initView() {
        super.initView();
        setStatusBarColor("#ffffff");
        setContentView(R.layout.controller_comprehensive);
        // Binding has to follow setContentView, because the generated binder looks up all 27 ids
        // in the inflated layout and throws if any is missing.
        ButterKnife.bind(this);
        // initData and onViewClicked both call through this field, so initView must run before
        // either of them.
        iComprehensivePersenter = new ComprehensivePresenterCompl(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // Re-read on each refresh triggered from onActivityResult, so the same intent extras
        // decide the buttons every time.
        flag = getIntent().getStringExtra("flag");
        int tijiao = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
        // A flag of "0" shows the skip control and hides back. Any other value, e.g. "1", shows
        // back and hides skip, so exactly one of the two is visible.
        if (flag.equals("0")) {
            controllerComprehensiveBackLin.setVisibility(View.GONE);
            controllerComprehensiveTg.setVisibility(View.VISIBLE);
        } else {
            controllerComprehensiveBackLin.setVisibility(View.VISIBLE);
            controllerComprehensiveTg.setVisibility(View.GONE);
        }
        // A stored value of 0 keeps the submit view visible; any other stored value hides it and
        // removes submission from this screen.
        if (tijiao == 0) {
            controllerComprehensiveNext.setVisibility(View.VISIBLE);
        } else {
            controllerComprehensiveNext.setVisibility(View.GONE);
        }
        // Returns nothing here; section statuses and network errors come back through
        // onLoadResult.
        iComprehensivePersenter.getInfo();
    }

    /**
     * Only delegates to the base class, because click handling comes from the generated binder,
     * not from here.
     */
    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.controller_comprehensive_back_lin, R.id.controller_comprehensive_tg, R.id.controller_comprehensive_basic_lin,
            R.id.controller_comprehensive_department_lin, R.id.controller_comprehensive_title_lin, R.id.controller_comprehensive_id_lin,
            R.id.controller_comprehensive_practice_lin, R.id.controller_comprehensive_qualifications_lin, R.id.controller_comprehensive_next})
    public void onViewClicked(View view) {
        // The section rows do not open editors directly. They ask the presenter, which then calls
        // the matching onStart method below with or without existing data.
        switch (view.getId()) {
            case R.id.controller_comprehensive_back_lin: //返回
                // Back finishes only this activity, and no result is set here for the caller.
                getActivity().finish();
                break;
            case R.id.controller_comprehensive_tg: //跳过
                startActivity(HomeController.class);
                MyApplication.finishActivity();
                break;
            case R.id.controller_comprehensive_basic_lin://基本信息
                iComprehensivePersenter.startBasic();
                break;
            case R.id.controller_comprehensive_department_lin: //科室信息
                iComprehensivePersenter.startDepartment();
                break;
            case R.id.controller_comprehensive_title_lin: //职称信息
                iComprehensivePersenter.startTitle();
                break;
            case R.id.controller_comprehensive_id_lin://身份证
                iComprehensivePersenter.startIdCard();
                break;
            case R.id.controller_comprehensive_practice_lin://执业证
                iComprehensivePersenter.startPractice();
                break;
            case R.id.controller_comprehensive_qualifications_lin://资格证
                iComprehensivePersenter.startQualifications();
                break;
            case R.id.controller_comprehensive_next: //提交
                // The presenter decides whether submission goes ahead, and its outcome comes back
                // through onCommitResult.
                iComprehensivePersenter.commitMassage();
                break;
        }
    }

    /**
     * Any child activity returning result code 1 triggers a full reload through initData, since
     * requestCode is not checked. Note that 1 is Activity.RESULT_FIRST_USER, not RESULT_OK (-1),
     * so an editor that finishes with RESULT_OK causes no refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            initData();
        }
    }

    /**
     * item is a section number (1 to 6) or a network error code (2001, 2002). Any other value is
     * ignored. Within a section, a code of 1 means completed and anything else means not certified.
     */
    @Override
    public void onLoadResult(int item, int code) {
        // Both branches of every section hide its marker view, so a reload clears markers that
        // onCommitResult made visible. For example, onCommitResult(3) shows the title marker, and
        // the next onLoadResult(3, 0) or onLoadResult(3, 1) hides it again.
        switch (item) {
            case 1:
                // Only exactly 1 sets the checked icon, the completed text and its highlight
                // color; a code of 0 or 2 takes the else branch.
                if (code == 1) {
                    controllerComprehensiveBasicImg.setImageResource(R.drawable.xinxirenzheng_renzheng);
                    controllerComprehensiveBasicTv.setText("已完成");
                    controllerComprehensiveBasicTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    controllerComprehensiveBasicBtxTv.setVisibility(View.GONE);
                } else {
                    controllerComprehensiveBasicImg.setImageResource(R.drawable.xinxirenzheng_weirenzheng);
                    controllerComprehensiveBasicTv.setTextColor(getResources().getColor(R.color.textColor65));
                    controllerComprehensiveBasicTv.setText("未认证");
                    controllerComprehensiveBasicBtxTv.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (code == 1) {
                    controllerComprehensiveDepartmentImg.setImageResource(R.drawable.xinxirenzheng_renzheng);
                    controllerComprehensiveDepartmentTv.setText("已完成");
                    controllerComprehensiveDepartmentTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    controllerComprehensiveDepartmentBtxTv.setVisibility(View.GONE);
                } else {
                    controllerComprehensiveDepartmentImg.setImageResource(R.drawable.xinxirenzheng_weirenzheng);
                    controllerComprehensiveDepartmentTv.setText("未认证");
                    controllerComprehensiveDepartmentTv.setTextColor(getResources().getColor(R.color.textColor65));
                    controllerComprehensiveDepartmentBtxTv.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (code == 1) {
                    controllerComprehensiveTitleImg.setImageResource(R.drawable.xinxirenzheng_renzheng);
                    controllerComprehensiveTitleTv.setText("已完成");
                    controllerComprehensiveTitleTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    controllerComprehensiveTitleBtxTv.setVisibility(View.GONE);
                } else {
                    controllerComprehensiveTitleImg.setImageResource(R.drawable.xinxirenzheng_weirenzheng);
                    controllerComprehensiveTitleTv.setText("未认证");
                    controllerComprehensiveTitleTv.setTextColor(getResources().getColor(R.color.textColor65));
                    controllerComprehensiveTitleBtxTv.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (code == 1) {
                    controllerComprehensiveIdImg.setImageResource(R.drawable.xinxirenzheng_renzheng);
                    controllerComprehensiveIdTv.setText("已完成");
                    controllerComprehensiveIdTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    controllerComprehensiveIdBtxTv.setVisibility(View.GONE);
                } else {
                    controllerComprehensiveIdImg.setImageResource(R.drawable.xinxirenzheng_weirenzheng);
                    controllerComprehensiveIdTv.setText("未认证");
                    controllerComprehensiveIdTv.setTextColor(getResources().getColor(R.color.textColor65));
                    controllerComprehensiveIdBtxTv.setVisibility(View.GONE);
                }
                break;
            case 5:
                if (code == 1) {
                    controllerComprehensivePracticeImg.setImageResource(R.drawable.xinxirenzheng_renzheng);
                    controllerComprehensivePracticeTv.setText("已完成");
                    controllerComprehensivePracticeTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    controllerComprehensivePracticeBtxTv.setVisibility(View.GONE);
                } else {
                    controllerComprehensivePracticeImg.setImageResource(R.drawable.xinxirenzheng_weirenzheng);
                    controllerComprehensivePracticeTv.setText("未认证");
                    controllerComprehensivePracticeTv.setTextColor(getResources().getColor(R.color.textColor65));
                    controllerComprehensivePracticeBtxTv.setVisibility(View.GONE);
                }
                break;
            case 6:
                if (code == 1) {
                    controllerComprehensiveQualificationsImg.setImageResource(R.drawable.xinxirenzheng_renzheng);
                    controllerComprehensiveQualificationsTv.setText("已完成");
                    controllerComprehensiveQualificationsTv.setTextColor(getResources().getColor(R.color.hintToastTextColor));
                    controllerComprehensiveQualificationsBtxTv.setVisibility(View.GONE);
                } else {
                    controllerComprehensiveQualificationsImg.setImageResource(R.drawable.xinxirenzheng_weirenzheng);
                    controllerComprehensiveQualificationsTv.setText("未认证");
                    controllerComprehensiveQualificationsTv.setTextColor(getResources().getColor(R.color.textColor65));
                    controllerComprehensiveQualificationsBtxTv.setVisibility(View.GONE);
                }
                break;
            // The ResultCode constants used as case labels must be compile-time constants distinct
            // from 1 to 6, or this switch would not compile.
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }

    @Override
    public void onCommitResult(int code) {
        // Cases 1 to 6 each reveal one section's marker. Markers are shown only here and hidden
        // only in onLoadResult, so several can be visible at once until the next reload.
        switch (code) {
            case 1:
                controllerComprehensiveBasicBtxTv.setVisibility(View.VISIBLE);
                break;
            case 2:
                controllerComprehensiveDepartmentBtxTv.setVisibility(View.VISIBLE);
                break;
            case 3:
                controllerComprehensiveTitleBtxTv.setVisibility(View.VISIBLE);
                break;
            case 4:
                controllerComprehensiveIdBtxTv.setVisibility(View.VISIBLE);
                break;
            case 5:
                controllerComprehensivePracticeBtxTv.setVisibility(View.VISIBLE);
                break;
            case 6:
                controllerComprehensiveQualificationsBtxTv.setVisibility(View.VISIBLE);
                break;
            // This constant must also differ from 1 to 6. On it the confirmation screen opens and
            // this activity finishes.
            case ResultCode.SUCCESS:
                startActivity(ConfirmController.class);
                getActivity().finish();
                break;
            case ResultCode.ERROR:
                toast("链接失败");
                break;
            case ResultCode.FAILURE:
                toast("请求超时，请重新尝试！");
                break;
        }
    }

    @Override
    public void onStartUserMassageResult(int code, String name, int sax, String imgUrl, String introduce) {
        // With code 1 the editor receives the name, the sex from sax, the image URL and the
        // introduction, under the keys "name", "sex", "touxiang" and "jianjie". Any other code
        // opens it with no extras. Either way request code 1 is used, which onActivityResult does
        // not tell apart from the other editors.
        if (code == 1) {
            intent = new Intent(getActivity(), BasicController.class);
            intent.putExtra("name", name);
            intent.putExtra("sex", sax);
            intent.putExtra("touxiang", imgUrl);
            intent.putExtra("jianjie", introduce);
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(new Intent(getActivity(), BasicController.class), 1);
        }
    }

    @Override
    public void onStartDepartmentResult(int code, Integer dept, List<DoctorMassage.AdeptsBean> adeptsBeans) {
        if (code == 1) {
            intent = new Intent(getActivity(), DepartmentController.class);
            Bundle bundle = new Bundle();
            // The cast needs the list's runtime class to implement Serializable, as ArrayList
            // does; a null list passes the cast and is stored as null.
            bundle.putSerializable("adepts", (Serializable) adeptsBeans);
            intent.putExtras(bundle);
            // Because dept is an Integer, Java picks putExtra(String, Serializable) rather than
            // the int overload, so a null dept is stored as null instead of being unboxed.
            intent.putExtra("dept", dept);
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(new Intent(getActivity(), DepartmentController.class), 1);
        }
    }

    @Override
    public void onStartPracticeResult(int code, String certificatePraA, String certificatePraB) {
        // Both certificate strings go out under keys equal to their parameter names; without code
        // 1 the editor starts empty.
        if (code == 1) {
            intent = new Intent(getActivity(), PracticeController.class);
            intent.putExtra("certificatePraA", certificatePraA);
            intent.putExtra("certificatePraB", certificatePraB);
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(new Intent(getActivity(), PracticeController.class), 1);
        }
    }

    @Override
    public void onStartQualificationsResult(int code, String certificateQuaA, String certificateQuaB) {
        // Same pattern as the practice editor, with the keys "certificateQuaA" and
        // "certificateQuaB".
        if (code == 1) {
            intent = new Intent(getActivity(), QualificationsController.class);
            intent.putExtra("certificateQuaA", certificateQuaA);
            intent.putExtra("certificateQuaB", certificateQuaB);
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(new Intent(getActivity(), QualificationsController.class), 1);
        }
    }

    @Override
    public void onStartTitle(int code, Integer position) {
        if (code == 1) {
            intent = new Intent(getActivity(), TitleController.class);
            // position is an Integer too, so it is stored through the Serializable overload and a
            // null value is kept rather than unboxed.
            intent.putExtra("position", position);
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(new Intent(getActivity(), TitleController.class), 1);
        }
    }

    @Override
    public void onStartIdCardResult(int code, String idCardA, String idCardB) {
        // The two ID-card strings are passed as "idCardA" and "idCardB". As with every editor
        // here, the result comes back through onActivityResult.
        if (code == 1) {
            intent = new Intent(getActivity(), IdCardController.class);
            intent.putExtra("idCardA", idCardA);
            intent.putExtra("idCardB", idCardB);
            startActivityForResult(intent, 1);
        } else {
            startActivityForResult(new Intent(getActivity(), IdCardController.class), 1);
        }
    }
}
