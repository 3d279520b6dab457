/*
 * Settings home screen with four actions: back, two settings rows that open their screens only
 * when check is 1, and logout. The two rows route on the ISSHENHE and ISTIJIAO values read from
 * SharedPreferences when the activity object is created. Any other state is sent to
 * ComprehensiveController or AuditStatusController. Logout asks for confirmation, then resets the
 * push alias and tags, blanks the stored tokens and flags, and calls MyApplication.finishActivity.
 */
package com.belvabex.doctor.controller.docset.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.information.comprehensive.view.ComprehensiveController;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;

import java.util.HashSet;
import java.util.Set;

public class DocSetHomeController extends BaseActivity {


    @Bind(R.id.controller_doc_set_back)
    ImageButton controllerDocSetBack;
    @Bind(R.id.controller_doc_set_zf_lin)
    LinearLayout controllerDocSetZfLin;
    @Bind(R.id.controller_doc_set_fw_lin)
    LinearLayout controllerDocSetFwLin;
    @Bind(R.id.controller_doc_set_xy_lin)
    LinearLayout controllerDocSetXyLin;
    /**
     * Both values are read once, in field initializers, when the activity object is constructed,
     * so this instance does not see later changes to the stored values.
     */
    private int check = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISSHENHE");
    private int submitStatus = SharedPreferencesUtils.getInstance(getActivity()).getInt("ISTIJIAO");
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_doc_set_home);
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

    @OnClick({R.id.controller_doc_set_back, R.id.controller_doc_set_zf_lin, R.id.controller_doc_set_fw_lin, R.id.controller_doc_set_xy_lin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_doc_set_back:
                getActivity().finish();
                break;
            case R.id.controller_doc_set_zf_lin:
                // Only check 1 opens DocZFController. Check 0 with submitStatus 0 goes to
                // startRZHome. The pairs 0 and 1, and -1 and 0, open the audit status screen for a
                // result, while -1 and 1 opens it without a request code. Any other combination
                // does nothing.
                if (check==1){
                    startActivity(DocZFController.class);
                }else if (check==0&&submitStatus==0){
                    startRZHome();
                }else if (check==0&&submitStatus==1){
                    startRZZHome();
                }else if (check==-1&&submitStatus==0){
                    startRZZHome();
                }else if (check==-1&&submitStatus==1){
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }else if (check==-1&&submitStatus==0){
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
                break;
            case R.id.controller_doc_set_fw_lin:
                // Same routing as the row above, except that check 1 opens
                // DocDJDistanceController.
                if (check==1){
                    startActivity(DocDJDistanceController.class);
                }else if (check==0&&submitStatus==0){
                    startRZHome();
                }else if (check==0&&submitStatus==1){
                    startRZZHome();
                }else if (check==-1&&submitStatus==0){
                    startRZZHome();
                }else if (check==-1&&submitStatus==1){
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }else if (check==-1&&submitStatus==0){
                    Intent intent = new Intent(getActivity(), AuditStatusController.class);
                    intent.putExtra("flag", "1");
                    startActivity(intent);
                }
                break;
            case R.id.controller_doc_set_xy_lin:
                showNormalDialog();
                break;
        }
    }

    /**
     * Builds the logout confirmation; nothing is cleared unless the positive button is pressed.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(getActivity());
        normalDialog.setTitle("重要提示");
        normalDialog.setMessage("是否退出登录？");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Set<String> tags = new HashSet<>();
                        tags.add("doctor");
                        // The push registration is reset to a fixed alias and the single tag
                        // doctor, both calls with sequence 1, before the stored session values are
                        // blanked.
                        JPushInterface.setAlias(getActivity(), 1, "123");
                        JPushInterface.setTags(getActivity(), 1, tags);
                        // The tokens and flags are overwritten with empty strings rather than
                        // removed.
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("TOKEN_DOCTOR", "");
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("TTOKEN_DOCTOR", "");
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("TOKEN_USER", "");
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("1", "");
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("ISSHENHE", "");
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("ISTIJIAO", "");
                        SharedPreferencesUtils.getInstance(getActivity()).saveString("DOC_USER_MASSAGE_UPDATA", "");
                        // Called last, after every stored value above has been blanked.
                        MyApplication.finishActivity();
                    }
                });
        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel only closes the dialog; nothing stored changes.
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Opens AuditStatusController with flag 1 and request code 1001; both settings rows use it for
     * the 0 and 1 and the -1 and 0 states.
     */
    public void startRZZHome() {
        Intent intent = new Intent(getActivity(), AuditStatusController.class);
        intent.putExtra("flag", "1");
        startActivityForResult(intent, 1001);
    }
    /**
     * Opens ComprehensiveController with flag 1 without waiting for a result; both settings rows
     * use it when both values are 0.
     */
    public void startRZHome() {
        Intent intent=new Intent(getActivity(), ComprehensiveController.class);
        intent.putExtra("flag", "1");
        startActivity(intent);
    }

}
