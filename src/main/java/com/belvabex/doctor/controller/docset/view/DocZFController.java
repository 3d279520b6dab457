/*
 * Loads and saves two consultation fees, one for in-store visits and one for at-home visits.
 * initData posts a type 0 request to set/cost. If the decrypted reply holds a cost object, both
 * inputs are filled and costLoaded is set. Confirm parses both inputs and, when each is above
 * zero, posts to the same url with type 1, cost and costHome; a successful reply closes the
 * screen. Both requests decrypt the reply, parse its data string into DocZFBean with Gson, and
 * show a toast on timeout or error.
 */
package com.belvabex.doctor.controller.docset.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;
import com.belvabex.doctor.controller.docset.model.DocZFBean;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.util.JSONObjectUtil;

public class DocZFController extends BaseActivity {

    @Bind(R.id.controller_doc_zf_back)
    ImageButton controllerDocZfBack;
    @Bind(R.id.controller_doc_zf_dd)
    EditText controllerDocZfDd;
    @Bind(R.id.controller_doc_zf_dj)
    EditText controllerDocZfDj;
    @Bind(R.id.controller_doc_zf_ok)
    TextView controllerDocZfOk;

    /**
     * Set only when the initial load returns an existing cost, and never reset. It decides which
     * success message the save shows.
     */
    private boolean costLoaded = false;

    @Override
    public void initView() {
        super.initView();
        // The layout must be in place before ButterKnife.bind, or the binder's required-view
        // lookups fail.
        setContentView(R.layout.controller_doc_zf);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // type 0 asks the server for the current fees instead of saving them.
        String raw = new JSONObjectUtil().put("type", 0).bunild(true);
        RestClient.sBuilder().loader(getActivity())
                .url("set/cost")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // A null bean leaves the inputs unchanged.
                        RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                        if (bean != null) {
                            Gson gson = new Gson();
                            DocZFBean docZFBean = gson.fromJson((String) bean.getData(),DocZFBean.class);
                            if (docZFBean != null && docZFBean.getCost() != null) {
                                // Concatenating with an empty string turns the number into text.
                                // cost fills the first input and costHome the second.
                                controllerDocZfDd.setText("" + docZFBean.getCost().getCost());
                                controllerDocZfDj.setText("" + docZFBean.getCost().getCostHome());
                                costLoaded = true;
                            }
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        toast("请求超时,请检查网络!");
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        toast("链接失败!");
                    }
                })
                .build().post();
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick({R.id.controller_doc_zf_back, R.id.controller_doc_zf_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.controller_doc_zf_back:
                getActivity().finish();
                break;
            case R.id.controller_doc_zf_ok:
                // Appending ".0" turns an integer entry such as "50" into "50.0", which parses to
                // 50.0. An empty field becomes ".0", which parses to 0.0 and leads to the prompt
                // toast below.
                Double dd = Double.parseDouble(controllerDocZfDd.getText().toString().trim() + ".0");
                Double dj = Double.parseDouble(controllerDocZfDj.getText().toString().trim() + ".0");
                // Both fees must be positive; if either is zero or empty, nothing is sent.
                if (dd > 0 && dj > 0) {
                    // type 1 marks this request as a save. It sends the first input as cost and
                    // the second as costHome.
                    String raw = new JSONObjectUtil().put("cost", dd).put("costHome", dj).put("type", 1).bunild(true);
                    RestClient.sBuilder().loader(getActivity())
                            .url("set/cost")
                            .raw(raw)
                            .success(new ISuccess() {
                                @Override
                                public void onSuccess(ResponseVO data) {
                                    RequestBean bean = RequestEncrtpt.decrypt(data, getActivity(), true);
                                    if (bean != null) {
                                        Gson gson = new Gson();
                                        DocZFBean docZFBean = gson.fromJson((String) bean.getData(),DocZFBean.class);
                                        if (docZFBean != null) {
                                            // If a fee was already loaded, the toast says the
                                            // change takes effect tomorrow; otherwise it only
                                            // reports success. Either way the screen closes.
                                            if (costLoaded) {
                                                toast("设置成功,将在明天生效");
                                                getActivity().finish();
                                            } else {
                                                toast("设置成功");
                                                getActivity().finish();
                                            }
                                        }
                                    }
                                }
                            })
                            .failure(new IFailure() {
                                @Override
                                public void onFailure() {
                                    toast("请求超时,请检查网络!");
                                }
                            })
                            .error(new IError() {
                                @Override
                                public void OnError(int code, String massage) {
                                    toast("链接失败!");
                                }
                            })
                            .build().post();
                } else {
                    toast("请输入到店或到家的诊费");
                }
                break;
        }
    }
}
