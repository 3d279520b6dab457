/*
 * Loads the hospital list for the hospital-management screen and reports the outcome to its view.
 * loadHospitalList builds a JSON request body and posts it to "mcenter/list" through RestClient,
 * with the activity as the loader. Each of the three callbacks calls the view's
 * loadHospitalListResult with a ResultCode. Only the success path supplies a bean: the response is
 * decrypted with RequestEncrtpt, and its data string is parsed with Gson. The view and activity
 * are fixed at construction and shared by every request.
 */
package com.belvabex.doctor.controller.hospitalmanagement.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;
import com.belvabex.doctor.controller.hospitalmanagement.view.IHospitalManagementView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class HospitalManagementPresenterCompl implements IHospitalManagementPresenter {
    private IHospitalManagementView iHospitalManagementView ;
    private Activity activity;

    public HospitalManagementPresenterCompl(IHospitalManagementView iHospitalManagementView, Activity activity) {
        this.iHospitalManagementView = iHospitalManagementView;
        this.activity = activity;
    }

    @Override
    public void loadHospitalList() {

        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The body fields are fixed for every call. "search" is sent as the literal string "{}"
        // rather than as a nested object.
        String raw = jsonObjectUtil
                .put("type", 1)
                .put("cur", 0)
                .put("size", 1000)
                .put("lon", 12.21)
                .put("lat", 12.21)
                .put("search", "{}")
                .bunild(true);

        RestClient
                .sBuilder()
                .loader(activity)
                .url("mcenter/list")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // The decrypted data is cast to String before Gson parses it, so a success
                        // response must carry JSON text in its data field.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                        Gson gson = new Gson();
                        HospitalMassageBean hospitalMassageBean = gson.fromJson((String) requestBean.getData(), HospitalMassageBean.class);
                        iHospitalManagementView.loadHospitalListResult(ResultCode.SUCCESS, hospitalMassageBean);
                    }
                }).failure(new IFailure() {
            @Override
            public void onFailure() {
                // The failure path passes a null bean, so the view may read the bean only when the
                // code is SUCCESS.
                iHospitalManagementView.loadHospitalListResult(ResultCode.FAILURE,null);
            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                // The error code and message are not forwarded; the view learns only that the
                // request ended with ERROR.
                iHospitalManagementView.loadHospitalListResult(ResultCode.ERROR,null);
            }
        }).build().post();

    }
}
