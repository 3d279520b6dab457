/*
 * Activity for viewing and replacing the two ID card images: it shows the stored images named by
 * the idCardA/idCardB extras, and a tap on either image starts the presenter's pick, compress,
 * crop and upload chain for that side. The OK button submits. It implements IidCardView, so the
 * presenter reports back through updataResult, imgUpdata and getPermisionsResult.
 * oldSign2/oldSign3 hold the signs the screen opened with, sign2/sign3 the signs uploaded here,
 * and updata compares the two pairs.
 */
package com.belvabex.doctor.controller.user.information.idcard.view;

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
import com.belvabex.doctor.controller.user.information.idcard.presenter.IdCardPresenterCompl;
import com.belvabex.doctor.controller.user.information.idcard.presenter.IidCardPresenter;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.ui.CropActivity;
import com.belvabex.doctor.util.PicassoUtil;

public class IdCardController extends BaseActivity implements IidCardView {

    @Bind(R.id.controller_id_card_back)
    ImageButton controllerid_cardBack;
    @Bind(R.id.controller_id_card_ok)
    TextView controlleridCardOk;
    @Bind(R.id.controller_id_z_img)
    ImageView controllerIdZImg;
    @Bind(R.id.controller_id_f_img)
    ImageView controllerIdFImg;
    private IidCardPresenter presenter;
    /**
     * Signs from the launching Intent, kept as "" when absent so that updata can compare them with
     * equals.
     */
    private String oldSign2 = "";
    private String oldSign3 = "";
    /**
     * Signs returned by uploads on this screen, set in imgUpdata; "" means that side was not
     * replaced.
     */
    private String sign3 = "";
    private String sign2 = "";

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_id_card);
        ButterKnife.bind(this);
        presenter = new IdCardPresenterCompl(this, this);
    }

    @Override
    public void initData() {
        super.initData();
        // getStringExtra returns null for a missing extra, which the else branch below turns into
        // empty strings.
        oldSign2 = getIntent().getStringExtra("idCardA");
        oldSign3 = getIntent().getStringExtra("idCardB");
        // When oldSign2 is non-empty, both stored images are loaded from API_HOST + "upload/" +
        // sign, resized to 640x400 and centre-cropped.
        if (oldSign2 != null && !oldSign2.equals("")) {
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/" + oldSign2)
                    .resize(640, 400)
                    .centerCrop()
                    .into(controllerIdZImg);
            PicassoUtil.getPicasso(getActivity())
                    .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/" + oldSign3)
                    .resize(640, 400)
                    .centerCrop()
                    .into(controllerIdFImg);
        } else {
            // Clearing both old signs makes updata require two new uploads before it sends
            // anything.
            oldSign2 = "";
            oldSign3 = "";
        }
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }


    /**
     * An image tap starts picking for side 2 (front view, idCardA) or side 3 (back view, idCardB);
     * OK submits the new and stored signs.
     */
    @OnClick({R.id.controller_id_card_back, R.id.controller_id_z_img, R.id.controller_id_f_img,R.id.controller_id_card_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_id_card_back:
                getActivity().finish();
                break;
            case R.id.controller_id_z_img:
                getPermisions(2);
                break;
            case R.id.controller_id_f_img:
                getPermisions(3);
                break;
            case R.id.controller_id_card_ok:
                presenter.updata(sign2,sign3,oldSign2,oldSign3);
                break;
            default:
                break;
        }
    }

    public void getPermisions(int type) {
        presenter.getPermisions(type);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the presenter together with the stored signs, which it passes as
        // the upload argument for the side being replaced.
        presenter.result(requestCode,resultCode,data,oldSign2,oldSign3);
    }

    /**
     * Maps the ResultCode from updata to a toast; only SUCCESS sets result code 1 and closes the
     * screen, and every other code leaves it open for another try.
     */
    @Override
    public void updataResult(int code) {
        switch (code){
            case ResultCode.SUCCESS:
                toast("上传成功");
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
            default:
                break;
        }
    }

    /**
     * Called after an upload with the presenter's type: the new sign is kept for updata and the
     * image reloads with the same URL form as initData. Other codes, including 1, are ignored.
     */
    @Override
    public void imgUpdata(int code, UpLoadBean bean) {
        switch (code){
            case 2:
                sign2 = bean.getSign();
                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/" + bean.getSign())
                        .resize(640, 400)
                        .centerCrop()
                        .into(controllerIdZImg);
                break;
            case 3:
                sign3 = bean.getSign();
                PicassoUtil.getPicasso(getActivity())
                        .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/" + bean.getSign())
                        .resize(640, 400)
                        .centerCrop()
                        .into(controllerIdFImg);
                break;
            default:
                break;
        }

    }

    /**
     * Next step requested by the presenter: 2 opens the gallery with request 2000, and 1000 opens
     * CropActivity on the compressed path with request 1000. The crop screen's resultCode 1000 is
     * then uploaded by the presenter, and 2001 reports a permission denial.
     */
    @Override
    public void getPermisionsResult(int code,String path) {
        switch (code){
            case 2:
                //选择相册
                Intent intent = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(intent, 2000);
                break;
            case 1000:
                //获得图片
                Intent i = new Intent(getActivity(), CropActivity.class);
                i.putExtra("id", "1");
                i.putExtra("path", path);
                startActivityForResult(i, 1000);
                break;
            case 2001:
                toast("请打开相机权限！");
                break;
            default:
                break;
        }
    }
}
