/*
 * Sends the two scheduling requests through RestClient and reports each outcome to the
 * ISchedulingView given at construction. Both requests use the same Activity as the loader host
 * and as the context for RequestEncrtpt.decrypt. Each request has three callbacks: success
 * decrypts the payload, while error and failure pass only a ResultCode to the view. loadData hands
 * back a parsed SchedulingDataBean; setPaiBan only reports whether the server accepted the new
 * mode.
 */
package com.belvabex.doctor.controller.scheduling.presenter.home;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.scheduling.model.SchedulingDataBean;
import com.belvabex.doctor.controller.scheduling.view.home.ISchedulingView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class SchedulingPresenterCompl implements ISchedulingPresenter {

    private ISchedulingView iSchedulingView;
    private Activity activity;

    public SchedulingPresenterCompl(Activity activity, ISchedulingView iSchedulingView) {
        this.activity = activity;
        this.iSchedulingView = iSchedulingView;
    }

    @Override
    public void loadData() {
        RestClient.sBuilder()
                .loader(activity)
                .url("arrangement/list")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // When decrypt returns null the callback ends here, and the view gets no
                        // loadDataResult call, unlike on the error and failure paths.
                        RequestBean decrypt = RequestEncrtpt.decrypt(data, activity, true);
                        if (decrypt != null) {
                            Gson gson = new Gson();
                            // getData() must hold the JSON text as a String, because it is cast
                            // before Gson maps it onto SchedulingDataBean.
                            SchedulingDataBean bean = gson.fromJson((String) decrypt.getData(), SchedulingDataBean.class);
                            iSchedulingView.loadDataResult(ResultCode.SUCCESS, bean);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // The server's code and message are dropped. The view gets ERROR with a
                        // null bean, so it must check the code before it touches the bean.
                        iSchedulingView.loadDataResult(ResultCode.ERROR, null);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iSchedulingView.loadDataResult(ResultCode.FAILURE, null);
                    }
                })
                .build()
                .post();
    }

    /*手动自动排班项*/
    @Override
    public void setPaiBan(int auto) {

        JSONObjectUtil jSONObjectUtil = new JSONObjectUtil();
        // The body holds the single key auto with the passed int; bunild(true) turns it into the
        // String that raw() sends.
        String params = jSONObjectUtil
                .put("auto", auto)
                .bunild(true);
        RestClient.sBuilder()
                .loader(activity)
                .url("set/autos")
                .raw(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean decrypt = RequestEncrtpt.decrypt(data, activity, true);
                        if (decrypt != null) {
                            // Only a decrypted code equal to SUCCESS reaches the view. Any other
                            // code, or a null decrypt result, produces no setPaiBanResult call.
                            if (decrypt.getCode() == ResultCode.SUCCESS) {
                                iSchedulingView.setPaiBanResult(ResultCode.SUCCESS);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // Error and failure each map to their own ResultCode, so the view can tell
                        // the two paths apart.
                        iSchedulingView.setPaiBanResult(ResultCode.ERROR);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iSchedulingView.setPaiBanResult(ResultCode.FAILURE);
                    }
                })
                .build()
                .post();

    }
}
