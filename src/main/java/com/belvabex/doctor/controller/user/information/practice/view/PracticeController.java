/*
 * Screen for viewing and replacing the front and back practice-certificate images. initView sets
 * the layout, binds the views and creates the presenter, and initData reads the stored signs from
 * the intent and shows the existing images. Tapping an image asks the presenter to start a pick
 * for side 2 (front) or 3 (back). Callbacks then arrive through getPermisionsResult, which opens
 * the gallery or the crop screen, and through imgUpdata, which carries the uploaded sign. Activity
 * results go straight to the presenter, and the confirm button sends the new and stored signs to
 * presenter.updata, whose outcome comes back in updataResult.
 */
package com.belvabex.doctor.controller.user.information.practice.view;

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
import com.belvabex.doctor.controller.user.information.practice.presenter.IPracticePresenter;
import com.belvabex.doctor.controller.user.information.practice.presenter.PracticePresenterCompl;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.CropActivity;
import com.belvabex.doctor.util.PicassoUtil;

public class PracticeController extends BaseActivity implements IPracticeView
{

    @Bind(R.id.controller_practice_back)
    ImageButton controllerPracticeBack;
    @Bind(R.id.controller_practice_z_ing)
    ImageView controllerPracticeZIng;
    @Bind(R.id.controller_practice_f_ing)
    ImageView controllerPracticeFIng;
    @Bind(R.id.controller_practice_ok)
    TextView controllerPracticeOk;


    /**
     * Created in initView with this screen as both the view and the activity; every click on an
     * image or on confirm, and every activity result, is forwarded to it.
     */
    private IPracticePresenter presenter;

    /***
     * key 1 证书 2 执业证正面 3 执业证反面
     * ***/
    private String oldSign2 = "";// 原始正面数据
    private String oldsign3 = "";// 原始反面数据

    /**
     * Stays empty until imgUpdata stores the sign of a new upload for that side.
     */
    private String sign2 = "";// 正面
    private String sign3 = "";// 反面

    @Override
    public void initView()
    {
        super.initView();
        setContentView(R.layout.controller_practice);
        ButterKnife.bind(this);
        presenter = new PracticePresenterCompl(this, this);
    }


    @Override
    public void initData()
    {
        super.initData();
        oldSign2 = getIntent().getStringExtra("certificatePraA");
        oldsign3 = getIntent().getStringExtra("certificatePraB");

        // When no front sign was passed, both stored signs are cleared together, so the pair
        // counts as having no prior images; otherwise both existing images are loaded from the
        // server.
        if(oldSign2 == null || oldSign2.equals(""))
        {
            oldSign2 = "";
            oldsign3 = "";
        }else {
            // The image URL is the API_HOST setting plus "upload/" plus the sign, so sign s.jpg
            // gives host + "upload/s.jpg"; the image is scaled to fill 640x458 and the overflow is
            // cropped.
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) +"upload/"+oldSign2)
                    .resize(640, 458).centerCrop().into(controllerPracticeZIng);
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) +"upload/"+oldsign3)
                    .resize(640, 458).centerCrop().into(controllerPracticeFIng);
        }

    }

    @Override
    public void initEvent()
    {
        super.initEvent();
    }

    public void getPermisions(int type)
    {
        presenter.getPermisions(type);
    }


    @OnClick({R.id.controller_practice_back, R.id.controller_practice_z_ing, R.id.controller_practice_f_ing, R.id.controller_practice_ok})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.controller_practice_back:

                // Closes without calling setResult, unlike a successful submit.
                getActivity().finish();

                break;
            case R.id.controller_practice_z_ing:

                // 2 and 3 are the side keys from the field comment above: 2 is the front and 3 is
                // the back.
                getPermisions(2);

                break;
            case R.id.controller_practice_f_ing:
                getPermisions(3);

                break;
            case R.id.controller_practice_ok:

                // Each side goes with both its new sign (empty if not re-uploaded) and its stored
                // sign; deciding what to submit is left to the presenter.
                presenter.updata(sign2,sign3,oldSign2,oldsign3);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Gallery, camera and crop results all go to the presenter, together with the signs
        // uploaded so far.
        presenter.result(requestCode, resultCode, data, sign2, sign3);
    }


    @Override
    public void updataResult(int code)
    {
        switch (code)
        {
            case ResultCode.SUCCESS:

                toast("上传成功");
                // Result code 1 tells the opening screen that the submit succeeded before this one
                // closes.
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
                toast("请上传正确信息！");
                 break;
        }

    }

    @Override
    public void getPermisionsResult(int code, String paht)
    {
        switch (code)
        {

            // Code 2 opens the system gallery with request 2000, code 1000 opens the crop screen
            // on the given path with request 1000, and code 2001 means permission was refused.
            case 2:

                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2000);

                break;
            case 1000:

                Intent intent1 = new Intent(getActivity(), CropActivity.class);
                intent1.putExtra("id", "1");
                intent1.putExtra("path", paht);
                startActivityForResult(intent1, 1000);
                break;

            case 2001:

                toast("请打开相机权限！");

                break;
        }
    }

    @Override
    public void imgUpdata(int code, UpLoadBean bean)
    {

        switch (code)
        {

            // The uploaded sign is kept for the confirm button, and the new image is loaded from
            // the server at the same size as in initData.
            case 2:

                sign2 = bean.getSign();

                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) +"upload/"+bean.getSign())
                        .resize(640, 458).centerCrop().into(controllerPracticeZIng);
                break;
            case 3:

                sign3 = bean.getSign();
                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) +"upload/"+bean.getSign())
                        .resize(640, 458).centerCrop().into(controllerPracticeFIng);

                break;
        }
    }

}
