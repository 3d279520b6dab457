/*
 * Shows the name, gender, intro and avatar passed in its intent and lets the user change them.
 * Saving and the photo flow are handed to BasicPresenterCompl. The presenter answers through the
 * IBasicView methods here: getPermisionsResult opens the album, imgYs opens CropActivity,
 * imgUpdata stores the uploaded avatar's sign in touxiang, and updataResult closes the screen on
 * success. oldTouXiang holds the avatar the user arrived with and touxiang the one uploaded on
 * this screen. updata compares the two to decide whether to send an avatar.
 */
package com.belvabex.doctor.controller.user.information.basic.view;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvabex.doctor.controller.user.information.basic.presenter.BasicPresenterCompl;
import com.belvabex.doctor.controller.user.information.basic.presenter.IBasicPresenter;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.CropActivity;
import com.belvabex.doctor.util.PicassoUtil;

public class BasicController extends BaseActivity implements IBasicView{


    @Bind(R.id.controller_basic_back)
    ImageButton controllerBasicBack;
    @Bind(R.id.controller_basic_img)
    ImageView controllerBasicImg;
    @Bind(R.id.controller_basic_img_relati)
    RelativeLayout controllerBasicImgRelati;
    @Bind(R.id.controller_basic_img_tv)
    TextView controllerBasicImgTv;
    @Bind(R.id.controller_basic_name_edit)
    EditText controllerBasicNameEdit;
    @Bind(R.id.controller_basic_nan_img)
    ImageView controllerBasicNanImg;
    @Bind(R.id.controller_basic_nan_lin)
    LinearLayout controllerBasicNanLin;
    @Bind(R.id.controller_basic_nv_img)
    ImageView controllerBasicNvImg;
    @Bind(R.id.controller_basic_nv_lin)
    LinearLayout controllerBasicNvLin;
    @Bind(R.id.controller_basic_introduce_edit)
    EditText controllerBasicIntroduceEdit;
    @Bind(R.id.controller_basic_ok)
    TextView controllerBasicOk;


    /**
     * Built in initView after binding, with this screen passed as both view and activity.
     */
    private IBasicPresenter presenter;
    /**
     * Gender sent on save, either 0 or 1. It stays 0 when the intent has no sex extra.
     */
    private int sax = 0;
    /**
     * Avatar name from the intent, set to "" when it is absent.
     */
    private String oldTouXiang = "";
    private String jianjie = "";
    /**
     * Sign of the avatar uploaded on this screen; it stays empty until an upload succeeds.
     */
    private String touxiang = "";
    @Override
    public void initView() {
        super.initView();
        // The layout must be set before ButterKnife.bind, or the ids cannot be found.
        setContentView(R.layout.controller_basic);
        ButterKnife.bind(this);
        presenter = new BasicPresenterCompl(this,this);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing sex extra reads as -1 and leaves the gender icons untouched.
        String name = getIntent().getStringExtra("name");//名字
        int sex = getIntent().getIntExtra("sex",-1);//性别
         oldTouXiang = getIntent().getStringExtra("touxiang");//老的头像
         jianjie = getIntent().getStringExtra("jianjie");//简介
        if (oldTouXiang != null && !oldTouXiang.equals("")){
            // The avatar URL is API_HOST + "upload/" + name, drawn as a 125x125 circle.
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+oldTouXiang)
                    .resize(125,125)
                    .transform(new CircleTransformation())
                    .into(controllerBasicImg);
        }else {
            // Null becomes "" so that the presenter's checks on oldTouXiang always receive a
            // string.
            oldTouXiang = "";
        }

        if (jianjie != null && !jianjie.equals("")){
            controllerBasicIntroduceEdit.setText(jianjie);
        }

        controllerBasicNameEdit.setText(name);
        if (sex != -1){
            updataSax(sex);
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * Only 0 and 1 change anything: 0 selects the nan icon and 1 selects the nv icon. Any other
     * value leaves sax and both icons as they were.
     */
    private void updataSax(int sex){
        if (sex == 0){
            sax = 0;
            controllerBasicNanImg.setImageResource(R.drawable.xinxi_xuanzhong);
            controllerBasicNvImg.setImageResource(R.drawable.xinxi_weixuanzhong);
        }else if (sex == 1){
            sax = 1;
            controllerBasicNanImg.setImageResource(R.drawable.xinxi_weixuanzhong);
            controllerBasicNvImg.setImageResource(R.drawable.xinxi_xuanzhong);
        }
    }

    @OnClick({R.id.controller_basic_back, R.id.controller_basic_img_relati, R.id.controller_basic_img_tv, R.id.controller_basic_nan_lin, R.id.controller_basic_nv_lin, R.id.controller_basic_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_basic_back://返回
                getActivity().finish();
                break;
            case R.id.controller_basic_img_relati:
                presenter.getPermisions();//获取相机权限、相册读取权限
                break;
            case R.id.controller_basic_img_tv:
                presenter.getPermisions();//获取相机权限、相册读取权限
                break;
            case R.id.controller_basic_nan_lin://男
                updataSax(0);
                break;
            case R.id.controller_basic_nv_lin://女
                updataSax(1);
                break;
            case R.id.controller_basic_ok://确定-上传
                // The intro is read again from the edit at this point, replacing the value that
                // came with the intent.
                String name = getText(controllerBasicNameEdit);
                jianjie = getText(controllerBasicIntroduceEdit);
                presenter.updata(name,sax,touxiang,jianjie,oldTouXiang);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whether from the album, the camera or the crop screen, goes to the
        // presenter together with oldTouXiang.
        presenter.result(requestCode,resultCode,data,oldTouXiang);
    }

    @Override
    public void updataResult(int code) {
        switch (code){
            case ResultCode.SUCCESS:
                toast("保存成功！");
                // Result code 1 tells the launching screen that the profile was saved.
                setResult(1);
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

    @Override
    public void getPermisionsResult(int code) {
        switch (code){
            case 2:
                // Code 2 comes from the album button. The pick returns with request code 2000,
                // which result() treats as an album pick.
                Intent intent = new Intent(Intent.ACTION_PICK,
                        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2000);//采用ForResult打开
                break;
            case 2001:
                toast("请打开相机权限！");
                break;
        }


    }

    @Override
    public void imgYs(int code,String path) {


        // The code argument is not checked. The compressed path goes to CropActivity with id "2",
        // and its reply is matched in result() by result code 1000.
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtra("id", "2");
        intent.putExtra("path", path);
        startActivityForResult(intent, 1000);

    }

    @Override
    public void imgUpdata(int code, UpLoadBean bean) {
        switch (code){
            case ResultCode.SUCCESS:
                toast("上传成功!");
                // The sign becomes touxiang, so the next save sends it as the avatar when it
                // differs from oldTouXiang. The image is loaded from the same upload/ URL form
                // used for the old avatar.
                touxiang = bean.getSign();
                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name())+"upload/"+touxiang)
                        .resize(125,125)
                        .transform(new CircleTransformation())
                        .into(controllerBasicImg);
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
