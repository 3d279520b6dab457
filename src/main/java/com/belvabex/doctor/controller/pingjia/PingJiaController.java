/*
 * Fills a screen with a person's name, position and avatar, order counts, a tag grid and a list of
 * rated comments. initView inflates the layout and binds the fields. initData then posts four
 * requests, each with its own callbacks writing to different views, so none depends on another's
 * result. review/info feeds the header. The two statistics calls, told apart only by code 0003 or
 * 0002 in the body, feed the counts and the tags. evaluate/info feeds the score and the comment
 * list. Every success callback does nothing when decryption yields null, and the error and failure
 * callbacks only show a toast.
 */
package com.belvabex.doctor.controller.pingjia;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.ui.CircleTransformation;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.bean.OderFuNum;
import com.belvabex.doctor.bean.OderYX;
import com.belvabex.doctor.bean.PingJiaBean;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.ui.MyListView;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.PicassoUtil;

public class PingJiaController extends BaseActivity {


    @Bind(R.id.controller_pingjia_back)
    ImageButton controllerPingjiaBack;
    @Bind(R.id.controller_pingjia_user_img)
    ImageView controllerPingjiaUserImg;
    @Bind(R.id.controller_pingjia_name)
    TextView controllerPingjiaName;
    @Bind(R.id.controller_pingjia_x1)
    ImageView controllerPingjiaX1;
    @Bind(R.id.controller_pingjia_sc)
    TextView controllerPingjiaSc;
    @Bind(R.id.controller_pingjia_fuwu)
    TextView controllerPingjiaFuwu;
    @Bind(R.id.controller_pingjia_fuwu_dj)
    TextView controllerPingjiaFuwuDj;
    @Bind(R.id.controller_pingjia_fuwu_dd)
    TextView controllerPingjiaFuwuDd;
    /**
     * After the 0002 response, exactly one of this grid and controllerPingjiaYxNull is visible.
     * The same pairing holds for controllerPingjiaPj and controllerPingjiaPlNull after
     * evaluate/info.
     */
    @Bind(R.id.controller_pingjia_yx)
    GridView controllerPingjiaYx;
    @Bind(R.id.controller_pingjia_yx_null)
    TextView controllerPingjiaYxNull;
    @Bind(R.id.controller_pingjia_pj)
    MyListView controllerPingjiaPj;
    @Bind(R.id.controller_pingjia_pl_null)
    TextView controllerPingjiaPlNull;
    @Bind(R.id.controller_pingjia_x1_num)
    TextView controllerPingjiaX1Num;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_pingjia);
        // This must come after setContentView, because binding searches the activity's current
        // view tree, and the binder throws for any required view that is not there yet.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The review/info body carries only type 0. bunild returns the finished String that is
        // passed to raw below.
        String raw = jsonObjectUtil.put("type",0).bunild(true);
        RestClient.sBuilder().loader(getActivity()).url("review/info").raw(raw).success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                // When decrypt returns null, nothing below runs and the header keeps its layout
                // defaults.
                RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                if (requestBean != null) {
                    Gson gson = new Gson();
                    // getData is cast to String and parsed as JSON, so a payload that is not a
                    // String would throw ClassCastException here.
                    DoctorMassage doctorMassage = gson.fromJson((String) requestBean.getData(),DoctorMassage.class);
                    // The name and the position name are joined by two spaces: name A and position
                    // B show as "A  B".
                    controllerPingjiaName.setText(doctorMassage.getName()+"  "+doctorMassage.getPositionName());
                    // The URL is the configured API_HOST value followed by upload/ and the avatar
                    // value. The host value therefore has to end in a slash for the path to join.
                    // The image is resized to 124 by 124 and passed through CircleTransformation
                    // before it is set on the ImageView.
                    PicassoUtil.getPicasso(getActivity()).load(YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()) +
                            "upload/" + doctorMassage.getAvatar()).resize(124, 124).transform(new CircleTransformation()).into(controllerPingjiaUserImg);
                    String ys = "擅长：";
                    // getAdepts is read again on every pass. An empty list leaves the label as
                    // just the prefix, and each field is appended followed by the separator.
                    for (int i = 0; i < doctorMassage.getAdepts().size(); i++) {
                        ys = ys + doctorMassage.getAdepts().get(i).getField() + "、";
                    }
                    controllerPingjiaSc.setText(ys);
                }
            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toast("请求超时,请检查网络!");
            }
        }).build().post();
        // This builder is reused for the 0002 request below. countsRaw is already a finished
        // String here, so the later put of 0002 cannot change this body.
        JSONObjectUtil statisticsJson = new JSONObjectUtil();
        String countsRaw = statisticsJson.put("code","0003").bunild(true);
        // This uses the same statistics endpoint as the next request. Only the code in the body
        // separates them, and each callback parses into a different bean.
        RestClient.sBuilder().loader(getActivity()).url("statistics").raw(countsRaw).success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                if (requestBean != null) {
                    Gson gson = new Gson();
                    OderFuNum oderFuNum = gson.fromJson((String) requestBean.getData(), OderFuNum.class);
                    // The home, sum and store counts fill three labels, so a sum of 12 shows as
                    // 服务(12单).
                    controllerPingjiaFuwuDj.setText("到家接单("+oderFuNum.getHome()+")");
                    controllerPingjiaFuwu.setText("服务("+oderFuNum.getSum()+"单)");
                    controllerPingjiaFuwuDd.setText("到店接单("+oderFuNum.getStore()+")");
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toast("请求超时,请检查网络!");
            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).build().post();
        // reuses the same request object, overwriting "code"
        String tagsRaw = statisticsJson.put("code","0002").bunild(true);
        RestClient.sBuilder().loader(getActivity()).url("statistics").raw(tagsRaw).success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                if (requestBean != null) {
                    Gson gson = new Gson();
                    OderYX oderYX = gson.fromJson((String) requestBean.getData(), OderYX.class);
                    // An empty tag list hides the grid and shows the placeholder text. A non-empty
                    // list does the reverse and hands the whole OderYX to PingJiaYXAdapter. Both
                    // views are set in each branch, so exactly one is visible whatever the layout
                    // started with.
                    if (oderYX.getTagList().size()==0){
                        controllerPingjiaYx.setVisibility(View.GONE);
                        controllerPingjiaYxNull.setVisibility(View.VISIBLE);
                    }else {
                        controllerPingjiaYx.setVisibility(View.VISIBLE);
                        controllerPingjiaYxNull.setVisibility(View.GONE);
                        controllerPingjiaYx.setAdapter(new PingJiaYXAdapter(oderYX));
                    }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toast("请求超时,请检查网络!");
            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).build().post();
        // Unlike the other three requests, this one sets no raw body.
        RestClient.sBuilder().loader(getActivity()).url("evaluate/info").success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {
                RequestBean requestBean = RequestEncrtpt.decrypt(data, getActivity(), true);
                if (requestBean != null) {
                    Gson gson = new Gson();
                    PingJiaBean pingJiaBean = gson.fromJson((String) requestBean.getData(), PingJiaBean.class);
                    // The star level gets the 分 suffix, so a level of 4 shows as 4分.
                    controllerPingjiaX1Num.setText(pingJiaBean.getComment().getStarLevel()+"分");
                    // This is the same empty or non-empty switch as for tags, here between the
                    // comment list and its placeholder. Only a non-empty list is given to
                    // PingJiaPlAdapter.
                    if (pingJiaBean.getList().size()==0){
                        controllerPingjiaPj.setVisibility(View.GONE);
                        controllerPingjiaPlNull.setVisibility(View.VISIBLE);
                    }else {
                        controllerPingjiaPj.setVisibility(View.VISIBLE);
                        controllerPingjiaPlNull.setVisibility(View.GONE);
                        controllerPingjiaPj.setAdapter(new PingJiaPlAdapter(pingJiaBean.getList()));
                    }
                }
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                toast("请求超时,请检查网络!");
            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                toast("链接失败");
            }
        }).build().post();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    /**
     * The generated binder's debounced listener on the back button is what calls this method, and
     * it calls it with no arguments.
     */
    @OnClick(R.id.controller_pingjia_back)
    public void onViewClicked() {
        getActivity().finish();
    }
}
