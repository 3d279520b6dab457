/*
 * Screen that shows a doctor's profile, fetched through a presenter, and lets the user confirm and
 * submit it. initView sets the layout, binds the view fields, and creates the presenter and the
 * label list, and initData then asks the presenter to load and collects the three adept labels.
 * The presenter answers through loadDataResult, which fills the text and loads images from the
 * server's upload folder, and through commitResult after a tap on ok calls commit. Both callbacks
 * act on a result code and ignore any code other than the three they test.
 */
package com.belvabex.doctor.controller.user.information.confirm.view;

import android.content.Intent;
import android.view.View;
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
import com.belvabex.doctor.controller.user.information.confirm.presenter.ConfirmPresenterComlp;
import com.belvabex.doctor.controller.user.information.confirm.presenter.IConfirmPresenter;
import com.belvabex.doctor.controller.user.information.status.view.AuditStatusController;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.PicassoUtil;

import java.util.ArrayList;
import java.util.List;

public class ConfirmController extends BaseActivity implements IConfirmView {


    /**
     * ButterKnife.bind in initView fills these from the generated binder, and they are null before
     * that call; their package-level visibility is what lets the binder write them.
     */
    @Bind(R.id.controller_confirm_back_lin)
    ImageButton controllerConfirmBackLin;
    @Bind(R.id.controller_confirm_touxiang_img)
    ImageView controllerConfirmTouxiangImg;
    @Bind(R.id.controller_basic_img_relati)
    RelativeLayout controllerBasicImgRelati;
    @Bind(R.id.controller_confirm_name_tv)
    TextView controllerConfirmNameTv;
    @Bind(R.id.controller_confirm_sax_tv)
    TextView controllerConfirmSaxTv;
    @Bind(R.id.controller_confirm_info_tv)
    TextView controllerConfirmInfoTv;
    @Bind(R.id.controller_confirm_sfzm_img)
    ImageView controllerConfirmSfzmImg;
    @Bind(R.id.controller_confirm_sffm_img)
    ImageView controllerConfirmSffmImg;
    @Bind(R.id.controller_confirm_zhiyey_img)
    ImageView controllerConfirmZhiyeyImg;
    @Bind(R.id.controller_confirm_zhiyee_img)
    ImageView controllerConfirmZhiyeeImg;
    @Bind(R.id.controller_confirm_zigey_img)
    ImageView controllerConfirmZigeyImg;
    @Bind(R.id.controller_confirm_zigee_img)
    ImageView controllerConfirmZigeeImg;
    @Bind(R.id.controller_confirm_ok_tv)
    TextView controllerConfirmOkTv;
    @Bind(R.id.controller_confirm_title_tv)
    TextView controllerConfirmTitleTv;
    @Bind(R.id.controller_confirm_deparment_tv)
    TextView controllerConfirmDeparmentTv;
    @Bind(R.id.controller_confirm_begootat_tv1)
    TextView controllerConfirmBegootatTv1;
    @Bind(R.id.controller_confirm_begootat_tv2)
    TextView controllerConfirmBegootatTv2;
    @Bind(R.id.controller_confirm_begootat_tv3)
    TextView controllerConfirmBegootatTv3;


    /**
     * Adept labels in display order: adept i of the loaded data is written to entry i.
     */
    private List<TextView> textViews;
    /**
     * Built in initView with this activity passed as both constructor arguments, and it reports
     * back through the IConfirmView methods.
     */
    private IConfirmPresenter presenter;
    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_confirm);
        // setContentView has to come before ButterKnife.bind, because binding looks the ids up in
        // the inflated layout.
        ButterKnife.bind(this);
        presenter = new ConfirmPresenterComlp(this, this);
        textViews = new ArrayList<>();
    }


    @Override
    public void initData() {
        super.initData();
        // Relies on initView having run, since presenter and textViews are created there. The
        // labels are added after loadData returns, so a result delivered before then finds
        // textViews empty and sets no adept label.
        presenter.loadData();
        textViews.add(controllerConfirmBegootatTv1);
        textViews.add(controllerConfirmBegootatTv2);
        textViews.add(controllerConfirmBegootatTv3);

    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @Override
    public void loadDataResult(int code, DoctorMassage massage) {
        switch (code) {
            case ResultCode.SUCCESS:
                // A null profile on success leaves every view as it was and shows no message.
                if (massage != null) {
                    // Every image URL is the configured API host value followed by upload/ and a
                    // file name from the profile, so for a host ending in a slash and avatar a.png
                    // it becomes host/upload/a.png. The avatar is cut to 125 by 125 and drawn as a
                    // circle.
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getAvatar()).resize(125, 125).transform(new CircleTransformation()).into(controllerConfirmTouxiangImg);
                    controllerConfirmNameTv.setText(massage.getName());
                    // Gender 0 selects the first label, and every other value, not only 1, selects
                    // the second.
                    if(massage.getGender()==0){
                        controllerConfirmSaxTv.setText("男");
                    }else {
                        controllerConfirmSaxTv.setText("女");
                    }

                    controllerConfirmTitleTv.setText(massage.getPositionName());
                    // With no department object a fixed label is shown in place of a department
                    // name.
                    if(massage.getDeptObj()==null){
                        controllerConfirmDeparmentTv.setText("全科");
                    }else {
                        controllerConfirmDeparmentTv.setText(massage.getDeptObj().getDept());
                    }

                    // Each adept fills the label at the same index. textViews holds three labels,
                    // so the list must be non-null; entries past the third are not shown.
                    for (int i = 0; i < massage.getAdepts().size() && i < textViews.size(); i++) {
                        textViews.get(i).setText(massage.getAdepts().get(i).getField());
                    }
                    controllerConfirmInfoTv.setText(massage.getIntro());
                    // The images from getIdCardA and getIdCardB are scaled to a 640 by 400 box and
                    // cropped around the centre to fill it.
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getIdCardA()).resize(640,400).centerCrop().into(controllerConfirmSfzmImg);
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getIdCardB()).resize(640,400).centerCrop().into(controllerConfirmSffmImg);
                    // The four images from the certificate getters use a taller 640 by 458 box,
                    // also cropped around the centre.
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getCertificatePraA()).resize(640,458).centerCrop().into(controllerConfirmZhiyeyImg);
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getCertificatePraB()).resize(640,458).centerCrop().into(controllerConfirmZhiyeeImg);
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getCertificateQuaA()).resize(640,458).centerCrop().into(controllerConfirmZigeyImg);
                    PicassoUtil.getPicasso(getActivity())
                            .load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) + "upload/"
                                    + massage.getCertificateQuaB()).resize(640,458).centerCrop().into(controllerConfirmZigeeImg);
                }
                break;
            // Load failures only show a message, and the views keep whatever they held.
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
        switch (code){
            case ResultCode.SUCCESS:
                toast("提交成功");
                // On success the audit status screen opens with flag set to the string 0, and this
                // activity finishes so that going back skips this confirmation page.
                Intent intent =new Intent(getActivity(), AuditStatusController.class);
                intent.putExtra("flag","0");
                startActivity(intent);
                getActivity().finish();
                break;
            // A failed commit only shows a message and leaves the page open, so the user can tap
            // ok again.
            case ResultCode.ERROR:
                toast("链接失败");
             break;
            case ResultCode.FAILURE:
                toast("请求超时，请重新尝试！");
                break;
        }
    }


    @OnClick({R.id.controller_confirm_back_lin, R.id.controller_confirm_ok_tv})
    public void onViewClicked(View view) {
        // Both ids wired in the binder arrive here: back closes the page without submitting, and
        // ok hands the submission to the presenter, whose answer comes back in commitResult.
        switch (view.getId()) {
            case R.id.controller_confirm_back_lin:
                getActivity().finish();
                break;
            case R.id.controller_confirm_ok_tv:
                presenter.commit();
                break;
        }
    }
}
