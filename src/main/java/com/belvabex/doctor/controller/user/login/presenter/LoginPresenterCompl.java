/*
 * Runs an SMS-code login against the server and reports each outcome to an ILoginView as an int
 * code. getCode checks the phone, posts it to sendvcode and saves the returned ttoken under
 * TTOKEN_DOCTOR. doLogin posts that ttoken with a 4-character code to login, saves the returned
 * itoken under TOKEN_DOCTOR and clears the ttoken. getUserState then reads review/check and maps
 * its two flags to a next-screen code. The calls therefore depend on that order, with
 * SharedPreferences carrying the tokens between them. Bad input gives NOTDATE, the error callback
 * gives ERROR and the failure callback gives FAILURE.
 */
package com.belvabex.doctor.controller.user.login.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.bean.ReviewCheckBean;
import com.belvabex.doctor.controller.user.login.model.DoctorLoginBean;
import com.belvabex.doctor.controller.user.login.model.DoctorTToken;
import com.belvabex.doctor.controller.user.login.view.ILoginView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;
import com.belvabex.doctor.util.PhoneUtil;

public class LoginPresenterCompl implements ILonginPresenter {
    /**
     * Receives every result code; in the shown flow the login screen passes itself both as this
     * view and as the activity.
     */
    ILoginView iLoginView;
    Activity activity;

    /**
     * The activity is used as the request loader, as the decrypt context and as the
     * SharedPreferences context in every call.
     */
    public LoginPresenterCompl(ILoginView iLoginView, Activity activity) {
        this.iLoginView = iLoginView;
        this.activity = activity;
    }

    /**
     * 登录
     *
     * @param ttokenStr
     * @param yzmStr
     */
    @Override
    public void doLogin(String ttokenStr, String yzmStr) {
        // A null or empty ttoken is rejected with NOTDATE before any request is made, and that
        // includes the empty value stored after a successful login.
        if (ttokenStr == null || ttokenStr.equals("")) {
            iLoginView.onLoginResult(ResultCode.NOTDATE);
            return;
        }
        // Only a code of exactly four characters is sent; for example, "123" or "12345" reaches
        // the else branch and gets NOTDATE. yzmStr must not be null, because length() is called on
        // it.
        if (yzmStr.length() == 4) {
            // The body pairs the typed code with the ttoken that sendvcode returned earlier.
            String raw = new JSONObjectUtil().put("code", yzmStr).put("ttoken", ttokenStr).bunild(true);
            RestClient.sBuilder()
                    .url("login")
                    .raw(raw)
                    .loader(activity)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                            // If decrypt yields null, nothing is saved and the view gets no
                            // callback at all, so the screen stays as it was.
                            RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                            if (requestBean != null) {
                                Gson gson = new Gson();
                                // The decrypted data is cast to a String holding JSON, and only
                                // its itoken field is used.
                                DoctorLoginBean doclogin = gson.fromJson((String) requestBean.getData(), DoctorLoginBean.class);
                                // The token is stored before SUCCESS is reported, so it is already
                                // in place when the view reacts by calling getUserState.
                                SharedPreferencesUtils.getInstance(activity).saveString("TOKEN_DOCTOR", doclogin.getItoken());
                                //清掉ttoken
                                SharedPreferencesUtils.getInstance(activity).saveString("TTOKEN_DOCTOR", "");
                                iLoginView.onLoginResult(ResultCode.SUCCESS);
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            // The code and message are dropped; the view sees only ERROR.
                            iLoginView.onLoginResult(ResultCode.ERROR);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            iLoginView.onLoginResult(ResultCode.FAILURE);
                        }
                    }).build().post();
        } else {
            iLoginView.onLoginResult(ResultCode.NOTDATE);
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    @Override
    public void getCode(String phone) {
        // A phone that fails isChinaPhoneLegal gets NOTDATE and no request is sent.
        if (PhoneUtil.isChinaPhoneLegal(phone)) {
            String raw = new JSONObjectUtil().put("phone", phone).bunild(true);
            // If the body comes back null, the method returns without any callback to the view.
            if (raw != null) {
                RestClient.sBuilder()
                        .url("sendvcode")
                        .raw(raw)
                        .success(new ISuccess() {
                            @Override
                            public void onSuccess(ResponseVO data) {
                                RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                                if (requestBean != null) {
                                    Gson gson = new Gson();
                                    DoctorTToken tToken = gson.fromJson((String) requestBean.getData(), DoctorTToken.class);
                                    // Saving the ttoken is what later lets doLogin pass its empty
                                    // check. Each new code request overwrites the previous ttoken.
                                    SharedPreferencesUtils.getInstance(activity).saveString("TTOKEN_DOCTOR", tToken.getTtoken());
                                    iLoginView.onGetCodeResult(ResultCode.SUCCESS);
                                }
                            }
                        })
                        .error(new IError() {
                            @Override
                            public void OnError(int code, String massage) {
                                iLoginView.onGetCodeResult(ResultCode.ERROR);
                            }
                        })
                        .failure(new IFailure() {
                            @Override
                            public void onFailure() {
                                iLoginView.onGetCodeResult(ResultCode.FAILURE);
                            }
                        }).loader(activity).build().post();
            }
        } else {
            iLoginView.onGetCodeResult(ResultCode.NOTDATE);
        }
    }

    /**
     * Does nothing; the login screen opens XieYiController directly instead of calling this.
     */
    @Override
    public void startUseProtocol() {

    }

    @Override
    public void getUserState() {
        // Posts review/check with no body. In the shown flow it runs only after login reports
        // SUCCESS.
        RestClient.sBuilder()
                .loader(activity)
                .url("review/check")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        RequestBean requestBean = RequestEncrtpt.decrypt(data, activity, true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            ReviewCheckBean reviewCheckBean = gson.fromJson((String) requestBean.getData(), ReviewCheckBean.class);
                            // Both flags are cached as ISSHENHE and ISTIJIAO before branching,
                            // whatever the outcome.
                            SharedPreferencesUtils.getInstance(activity).saveInt("ISSHENHE", reviewCheckBean.getCheck());
                            SharedPreferencesUtils.getInstance(activity).saveInt("ISTIJIAO", reviewCheckBean.getAu());
                            // check 0 with au 0 gives 1001, and check -1 with au 0 or 1 gives
                            // 1002. Any other pair gives SUCCESS: check 0 with au 1 matches no
                            // branch, and neither does check -1 with au 2.
                            if (reviewCheckBean.getCheck() == 0 && reviewCheckBean.getAu() == 0) {
                                iLoginView.onUserState(1001);
                            } else if (reviewCheckBean.getCheck() == -1 && reviewCheckBean.getAu() == 0) {
                                iLoginView.onUserState(1002);
                            } else if (reviewCheckBean.getCheck() == -1 && reviewCheckBean.getAu() == 1) {
                                iLoginView.onUserState(1002);
                            } else {
                                iLoginView.onUserState(ResultCode.SUCCESS);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        iLoginView.onUserState(ResultCode.ERROR);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iLoginView.onUserState(ResultCode.FAILURE);
                    }
                })
                .build().post();
    }
}
