/*
 * Lets the user replace two qualification images and submit them. initView inflates the layout,
 * binds the views and builds the presenter; initData then shows the existing images named by the
 * intent extras. Tapping an image asks the presenter for type 2 or 3, and the answer arrives in
 * getPermisionsResult, which opens the crop screen or the image picker. What those screens return
 * goes to the presenter through onActivityResult, and imgUpdata stores each new sign. The ok
 * button sends all four signs to updata, and updataResult reports the outcome.
 */
package com.belvabex.doctor.controller.user.information.qualifications.view;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.controller.user.information.qualifications.presenter.IQualificationsPresenter;
import com.belvabex.doctor.controller.user.information.qualifications.presenter.QualificationsPresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.CropActivity;
import com.belvabex.doctor.util.PicassoUtil;

public class QualificationsController extends BaseActivity implements IQualificationsView {

    private IQualificationsPresenter presenter;
    /**
     * oldSign2 and oldsign3 hold the signs read from the intent. sign2 and sign3 stay empty until
     * imgUpdata fills them, so updata receives an empty string for any image that was not
     * replaced.
     */
    private String oldSign2 = "";
    private String oldsign3 = "";
    private String sign3 = "";
    private String sign2 = "";
    @Bind(R.id.controller_qualifications_back)
    ImageButton controllerQualificationsBack;
    @Bind(R.id.controller_qualifications_z_ing)
    ImageView controllerQualificationsZIng;
    @Bind(R.id.controller_qualifications_f_ing)
    ImageView controllerQualificationsFIng;
    @Bind(R.id.controller_qualifications_ok)
    TextView controllerQualificationsOk;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_qualifications);
        ButterKnife.bind(this);
        presenter = new QualificationsPresenterCompl(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        oldSign2 = getIntent().getStringExtra("certificateQuaA");
        oldsign3 = getIntent().getStringExtra("certificateQuaB");
        // Only the first extra is checked. If it is non-empty, both images load; if it is null or
        // empty, both old signs become empty strings.
        if (oldSign2!=null&&!oldSign2.equals("")){
            // The URL is the API_HOST configuration value, then upload/, then the sign; a sign
            // abc.jpg gives that host value followed by upload/abc.jpg, resized and center-cropped
            // to 640 by 458.
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+ "upload/" + oldSign2)
                    .resize(640, 458)
                    .centerCrop()
                    .into(controllerQualificationsZIng);
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+ "upload/" + oldsign3)
                    .resize(640, 458)
                    .centerCrop()
                    .into(controllerQualificationsFIng);
        }else {
            oldSign2 = "";
            oldsign3 = "";
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    public void getPermisions(int type) {
        presenter.getPermisions(type);
    }

    @OnClick({R.id.controller_qualifications_back, R.id.controller_qualifications_z_ing, R.id.controller_qualifications_f_ing, R.id.controller_qualifications_ok})
    public void onViewClicked(View view) {
        // The back button finishes without setting a result. The two image views request types 2
        // and 3, the same numbers imgUpdata switches on.
        switch (view.getId()) {
            case R.id.controller_qualifications_back:
                getActivity().finish();
                break;
            case R.id.controller_qualifications_z_ing:
                getPermisions(2);
                break;
            case R.id.controller_qualifications_f_ing:
                getPermisions(3);
                break;
            case R.id.controller_qualifications_ok:
                presenter.updata(sign2,sign3,oldSign2,oldsign3);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All results, including requests 1000 and 2000 started in getPermisionsResult, are handed
        // to the presenter together with the old signs.
        presenter.result(requestCode,resultCode,data,oldSign2,oldsign3);
    }

    /**
     * 修改成功
     *
     * @param code
     */
    @Override
    public void updataResult(int code) {
        // Only SUCCESS sets result 1 and closes the screen; the other listed codes just show a
        // message, and unlisted codes do nothing.
        switch (code) {
            case ResultCode.SUCCESS:
                toast("上传成功");
                setResult(1);
                getActivity().finish();
                break;
            case ResultCode.NOTDATE:
                toast("请上传正确信息！");
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }

    /**
     * 获取权限返回
     *
     * @param code
     * @param paht
     */
    @Override
    public void getPermisionsResult(int code, String paht) {
        // 2001 only shows a message; 1000 opens CropActivity with id 1 and the path, for request
        // 1000; 2 opens the system image picker, for request 2000. Other codes do nothing.
        switch (code) {
            case 2001:
                toast("请打开相机权限！");
                break;
            case 1000:
                Intent intent = new Intent(getActivity(), CropActivity.class);
                intent.putExtra("id","1");
                intent.putExtra("path",paht);
                startActivityForResult(intent,1000);
                break;
            case 2:
                Intent intent1 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent1, 2000);
                break;
        }
    }

    /**
     * 上传图片返回
     *
     * @param code
     * @param bean
     */
    @Override
    public void imgUpdata(int code, UpLoadBean bean) {
        // Case 2 updates sign2 and the ZIng view, and case 3 updates sign3 and the FIng view; the
        // stored sign is what the ok button later submits.
        switch (code) {
            case 2:
                sign2 = bean.getSign();
                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/" + bean.getSign())
                        .resize(640, 458)
                        .centerCrop()
                        .into(controllerQualificationsZIng);
                break;
            case 3:
                sign3 = bean.getSign();
                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/" + bean.getSign())
                        .resize(640, 458)
                        .centerCrop()
                        .into(controllerQualificationsFIng);
                break;
        }
    }
}
