/*
 * Fetches the same review/info profile as the comprehensive presenter, gives it to an
 * IConfirmView, and then submits it through review/submit. loadData stores the parsed
 * DoctorMassage, and commit sends nothing until that field is set. Both requests report
 * ResultCode.ERROR or ResultCode.FAILURE to the view when the request errors or fails.
 */
package com.belvabex.doctor.controller.user.information.confirm.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.confirm.view.IConfirmView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class ConfirmPresenterComlp implements IConfirmPresenter {
    private IConfirmView iConfirmView;
    /**
     * Set by loadData on success. commit only checks whether it is non-null and sends none of its
     * contents.
     */
    private DoctorMassage massage;
    private Activity activity;
    public ConfirmPresenterComlp(IConfirmView iConfirmView,Activity activity){
        this.iConfirmView =iConfirmView;
        this.activity = activity;
    }

    @Override
    public void loadData() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        String raw = jsonObjectUtil.put("type", 1).bunild(true);
        RestClient.sBuilder()
                .loader(activity)
                .url("review/info")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean bean =  RequestEncrtpt.decrypt(data,activity,true);
                        // A null bean from decryption ends the callback without a loadDataResult
                        // call.
                        if(bean!=null){
                            Gson gson = new Gson();
                            massage = gson.fromJson((String)bean.getData(),DoctorMassage.class);
                            // Reports SUCCESS together with the same object that was just stored
                            // in massage.
                            iConfirmView.loadDataResult(ResultCode.SUCCESS,massage);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        iConfirmView.loadDataResult(ResultCode.ERROR,null);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                iConfirmView.loadDataResult(ResultCode.FAILURE,null);
            }
        }).build().post();
    }

    @Override
    public void commit() {
        // Without a loaded profile, commit makes no request and no callback.
        if(massage!=null) {
            // No raw body is set here, unlike loadData.
            RestClient.sBuilder()
                    .loader(activity)
                    .url("review/submit")
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            RequestBean bean = RequestEncrtpt.decrypt(data,activity,true);
                            // Only a decrypted bean with code SUCCESS is reported, and a null bean
                            // or any other code gives no commitResult call.
                            if(bean!=null && bean.getCode()==ResultCode.SUCCESS)
                                iConfirmView.commitResult(ResultCode.SUCCESS);
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            iConfirmView.commitResult(ResultCode.ERROR);
                        }
                    }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    iConfirmView.commitResult(ResultCode.FAILURE);
                }
            }).build().post();
        }
    }
}
