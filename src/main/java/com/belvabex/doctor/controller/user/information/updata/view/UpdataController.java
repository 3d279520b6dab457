/*
 * Shows a doctor's profile and lets the intro and avatar be resubmitted. initData asks the
 * presenter to load the profile, and loadDataResult fills name, gender, title, department, up to
 * three adept fields, intro and six document images from server file names. Tapping the avatar or
 * upload text asks the presenter for permission, and a granted result opens the gallery. Picked
 * and cropped images return through onActivityResult to the presenter, while imgYs and imgUpdata
 * launch the cropper and show the uploaded avatar. Submit sends the avatar only when touxiang and
 * updataTouxiang differ, and success opens the audit-status screen.
 */
package com.belvabex.doctor.controller.user.information.updata.view;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.ui.CircleTransformation;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.controller.user.information.updata.presenter.IUpdataPresenter;
import com.belvabex.doctor.controller.user.information.updata.presenter.UpdataPresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.CropActivity;
import com.belvabex.doctor.util.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

/*
* 修改简介
* */
public class UpdataController extends BaseActivity implements IUpdataView {
    @Bind(R.id.controller_updata_back_lin)
    ImageButton controllerUpdataBackLin;
    @Bind(R.id.controller_updata_touxiang_img)
    ImageView controllerUpdataTouxiangImg;
    @Bind(R.id.controller_updata_name_tv)
    TextView controllerUpdataNameTv;
    @Bind(R.id.controller_updata_sax_tv)
    TextView controllerUpdataSaxTv;
    @Bind(R.id.controller_updata_title_tv)
    TextView controllerUpdataTitleTv;
    @Bind(R.id.controller_updata_deparment_tv)
    TextView controllerUpdataDeparmentTv;
    @Bind(R.id.controller_updata_begootat_tv1)
    TextView controllerUpdataBegootatTv1;
    @Bind(R.id.controller_updata_begootat_tv2)
    TextView controllerUpdataBegootatTv2;
    @Bind(R.id.controller_updata_begootat_tv3)
    TextView controllerUpdataBegootatTv3;
    @Bind(R.id.controller_updata_info_tv)
    EditText controllerUpdataInfoTv;
    @Bind(R.id.controller_updata_sfzm_img)
    ImageView controllerUpdataSfzmImg;
    @Bind(R.id.controller_updata_sffm_img)
    ImageView controllerUpdataSffmImg;
    @Bind(R.id.controller_updata_zhiyey_img)
    ImageView controllerUpdataZhiyeyImg;
    @Bind(R.id.controller_updata_zhiyee_img)
    ImageView controllerUpdataZhiyeeImg;
    @Bind(R.id.controller_updata_zigey_img)
    ImageView controllerUpdataZigeyImg;
    @Bind(R.id.controller_updata_zigee_img)
    ImageView controllerUpdataZigeeImg;
    @Bind(R.id.controller_updata_ok_tv)
    TextView controllerUpdataOkTv;
    @Bind(R.id.controller_basic_img_relati)
    RelativeLayout controllerBasicImgRelati;
    @Bind(R.id.controller_updata_img_up)
    TextView controllerUpdataImgUp;
    /**
     * Created in initView; every user action and activity result is routed through it.
     */
    private IUpdataPresenter presenter;
    /**
     * Holds the three adept text views in display order, so loadDataResult can fill them by index.
     */
    private List<TextView> textViews;
    /**
     * Avatar file name from the loaded profile; it starts empty so the equals check in
     * onViewClicked never sees null, and it is passed to the presenter with each activity result.
     */
    private String touxiang = "";
    /**
     * Avatar name to submit; it is set equal to touxiang on load and replaced by the upload's sign
     * on success, so the two differ once an avatar with another name has been uploaded.
     */
    private String updataTouxiang = "";

    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, because binding looks up the views in
        // it.
        setContentView(R.layout.controller_updata);
        ButterKnife.bind(this);
        presenter = new UpdataPresenterCompl(this,this);
        textViews = new ArrayList<>();
    }

    @Override
    public void initData() {
        super.initData();
        // Starts the profile load, whose result arrives in loadDataResult; that method reads
        // textViews, which the next lines fill.
        presenter.loadData();
        textViews.add(controllerUpdataBegootatTv1);
        textViews.add(controllerUpdataBegootatTv2);
        textViews.add(controllerUpdataBegootatTv3);
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * 点击事件
     *
     * @param view 页面组件
     */
    @OnClick({R.id.controller_updata_back_lin, R.id.controller_updata_touxiang_img,
            R.id.controller_updata_img_up,
            R.id.controller_updata_ok_tv})
    public void onViewClicked(View view) {
        // The avatar image and the upload text take the same path, and the commit variant is
        // chosen by comparing the avatar names.
        switch (view.getId()) {
            case R.id.controller_updata_back_lin:
                getActivity().finish();
                break;
            case R.id.controller_updata_touxiang_img:
                presenter.getPermisions();
                break;
            case R.id.controller_updata_img_up:
                presenter.getPermisions();
                break;
            case R.id.controller_updata_ok_tv:
                // Example: a loaded avatar "a.jpg" with no upload leaves both names "a.jpg", so
                // only the intro is committed; after an upload returns sign "b.jpg", the
                // two-argument commit also sends the new avatar.
                if(touxiang.equals(updataTouxiang)){
                    presenter.commit(getText(controllerUpdataInfoTv));
                }else{
                    presenter.commit(updataTouxiang,getText(controllerUpdataInfoTv));
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of both the gallery pick (request 2000) and the crop (request 1000) go to the
        // presenter with the loaded avatar name; the screen itself does no request-code checks.
        presenter.result(requestCode,resultCode,data,touxiang);
    }

    @Override
    public void loadDataResult(int code, DoctorMassage data) {
        // Only the three listed codes are handled; any other code leaves the screen unchanged.
        switch (code){
            case ResultCode.SUCCESS:
                // A null profile on success shows nothing and leaves touxiang empty.
                if(data!=null) {
                    // Image URLs are the API_HOST entry of the shared configuration, then
                    // "upload/", then the server file name; the avatar is scaled to 125 by 125 and
                    // passed through CircleTransformation.
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+ "upload/"+data.getAvatar()).resize(125, 125).transform(new CircleTransformation()).into(controllerUpdataTouxiangImg);
                    controllerUpdataNameTv.setText(data.getName());
                    // Both names start equal, so submit sends only the intro until an upload
                    // succeeds.
                    touxiang =data.getAvatar();
                    updataTouxiang = data.getAvatar();
                    // Gender 0 shows the first label; any other value shows the second.
                    if (data.getGender() == 0) {
                        controllerUpdataSaxTv.setText("男");
                    } else {
                        controllerUpdataSaxTv.setText("女");
                    }
                    controllerUpdataTitleTv.setText(data.getPositionName());
                    // A profile without a department object gets a fixed default label rather than
                    // a blank field.
                    if(data.getDeptObj()==null){
                        controllerUpdataDeparmentTv.setText("全科");
                    }else {
                        controllerUpdataDeparmentTv.setText(data.getDeptObj().getDept());
                    }
                    // Adepts are shown in list order, one per text view at the same index; those
                    // past the three text views are not shown.
                    for (int i = 0; i < data.getAdepts().size() && i < textViews.size(); i++) {
                        textViews.get(i).setText(data.getAdepts().get(i).getField());
                    }
                    controllerUpdataInfoTv.setText(data.getIntro());
                    // The two ID card images are scaled and center-cropped to 640 by 400; the four
                    // certificate images below use 640 by 458.
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+data.getIdCardA()).resize(640, 400).centerCrop().into(controllerUpdataSfzmImg);
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+data.getIdCardB()).resize(640, 400).centerCrop().into(controllerUpdataSffmImg);
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+data.getCertificatePraA()).resize(640, 458).centerCrop().into(controllerUpdataZhiyeyImg);
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+data.getCertificatePraB()).resize(640, 458).centerCrop().into(controllerUpdataZhiyeeImg);
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+data.getCertificateQuaA()).resize(640, 458).centerCrop().into(controllerUpdataZigeyImg);
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+data.getCertificateQuaB()).resize(640, 458).centerCrop().into(controllerUpdataZigeeImg);
                }
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }

    @Override
    public void commitResult(int code) {
        // NOTDATE, for rejected input, is handled only here; unlisted codes are ignored.
        switch (code){
            case ResultCode.SUCCESS:
                toast("提交成功");
                // On success the audit-status screen opens with flag "0" and this screen finishes,
                // so back does not return to the edit form.
                Intent intent = new Intent(getActivity(), AuditStatusController.class);
                intent.putExtra("flag", "0");
                startActivity(intent);
                getActivity().finish();
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
            case ResultCode.NOTDATE:
                toast("请输入正确信息！");
                break;
        }
    }



    /**
     * 获取图片结果
     *
     * @param code 请求码
     */
    @Override
    public void getPermisionsResult(int code) {
        switch (code){
            // Code 2 opens the gallery picker under request code 2000, which onActivityResult
            // hands to the presenter; 2001 shows a permission toast, and any other code does
            // nothing.
            case 2:
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2000);
                break;
            case 2001:
                toast("请打开相机权限！");
                break;
        }
    }
    /**
     * 图片裁剪
     *
     * @param code 请求码
     */
    @Override
    public void imgYs(int code, String path) {
        // The code argument is not read; the cropper gets id "2" and the picked path, and its
        // result returns under request code 1000.
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtra("id", "2");
        intent.putExtra("path", path);
        startActivityForResult(intent, 1000);
    }

    /**
     * 图片上传结果
     *
     * @param code 请求码
     * @param uploadBean 图片名
     */
    @Override
    public void imgUpdata(int code, UpLoadBean uploadBean) {
        switch (code) {
            case ResultCode.SUCCESS:
                toast("上传成功!");
                // The returned sign becomes the avatar name to submit and is shown at once, using
                // the same URL rule and size as the loaded avatar.
                updataTouxiang = uploadBean.getSign();
                PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+ "upload/"+ updataTouxiang).resize(125, 125).transform(new CircleTransformation()).into(controllerUpdataTouxiangImg);
                break;
            case ResultCode.ERROR:
                toast("链接失败!");
                break;
            case ResultCode.FAILURE:
                toast("请求超时,请检查网络!");
                break;
        }
    }
}
