/*
 * Fetches the review status from review/check and decrypts the response. It stores the check and
 * au values in shared preferences under ISSHENHE and ISTIJIAO, then maps the pair to a numbered
 * result for the view. The parsed bean is kept in a field that buttonClick reads, so buttonClick
 * works on the state from the most recent successful loadData. Both methods map the same pairs,
 * and flag chooses between variants of some of them.
 */
package com.belvabex.doctor.controller.user.information.status.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.bean.ReviewCheckBean;
import com.belvabex.doctor.controller.user.information.status.view.IStatusView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;

public class StatusPresenterCompl implements IStatusPresenter {
    private IStatusView iStatusView;
    /**
     * Set only in loadData's success callback and replaced on each successful response.
     */
    private ReviewCheckBean bean;
    private Activity activity;

    public StatusPresenterCompl(IStatusView iStatusView, Activity activity) {
        this.iStatusView = iStatusView;
        this.activity = activity;
    }

    @Override
    public void loadData(final String flag) {

        RestClient.sBuilder()
                .loader(activity)
                .url("review/check")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // When decrypt returns null, nothing is sent to the view and bean keeps
                        // its previous value.
                        RequestBean requestBean = RequestEncrtpt.decrypt(data,activity,true);
                        if (requestBean != null) {
                            Gson gson = new Gson();
                            bean = gson.fromJson((String) requestBean.getData(), ReviewCheckBean.class);
                            //存入Sharedpreferences
                            SharedPreferencesUtils.getInstance(activity).saveInt("ISSHENHE", bean.getCheck());
                            SharedPreferencesUtils.getInstance(activity).saveInt("ISTIJIAO", bean.getAu());
                            // For example, check -1 with au 0 gives 1 with the server message.
                            // Check 0 with au 1 gives 2, or 3 when flag is "0". Both 1/1 and -1/1
                            // give 4, and 1/0 gives 5. Any other pair sends nothing.
                            if (bean.getCheck() == -1 && bean.getAu() == 0) {
                                iStatusView.loadDataResult(1, bean.getMsg());
                            } else if (bean.getCheck() == 0 && bean.getAu() == 1) {
                                if (!flag.equals("0")) {
                                    iStatusView.loadDataResult(2, null);//正在审核
                                } else {
                                    iStatusView.loadDataResult(3, null);//注册消息待补充
                                }
                            } else if (bean.getCheck() == 1 && bean.getAu() == 1) {
                                iStatusView.loadDataResult(4, null);//资料提交
                            } else if (bean.getCheck() == -1 && bean.getAu() == 1) {
                                iStatusView.loadDataResult(4, null);//资料提交
                            } else if (bean.getCheck() == 1 && bean.getAu() == 0) {
                                iStatusView.loadDataResult(5, null);//关闭当前页面提交注册消息页面
                            }

                        }
                        }
                })
                .error(new IError() {
                    @Override
                    public void OnError(int code, String massage) {
                        // Error and failure send ResultCode values through the same loadDataResult
                        // as status codes 1 to 5, always with a null message.
                        iStatusView.loadDataResult(ResultCode.ERROR, null);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        iStatusView.loadDataResult(ResultCode.FAILURE, null);
                    }
                })
                .build()
                .post();
    }

    @Override
    public void buttonClick(String flag) {
        //        未提交
        if (bean.getCheck() == -1 && bean.getAu() == 0) {
            iStatusView.buttonClickResult(1);
        } else if (bean.getCheck() == 0 && bean.getAu() == 1) {
            //          审核中
            if (!flag.equals("0")) {
                iStatusView.buttonClickResult(2);//正在审核
            } else {
                iStatusView.buttonClickResult(3);//注册消息待补充
            }
        } else if (bean.getCheck() == 1 && bean.getAu() == 1) {
            //          已认证
            if (!flag.equals("0") && !flag.equals("3")) {
                iStatusView.buttonClickResult(4);//能看到是通过了，但是只能看到信息
            } else {
                iStatusView.buttonClickResult(5);//进入注册信息  界面  *注册信息界面要判断是否已经填写过信息
            }
        } else if (bean.getCheck() == -1 && bean.getAu() == 1) {
            //          失败
            iStatusView.buttonClickResult(6);//提交注册信息  失败界面，默认进入注册信息  界面   *注册信息界面要判断是否已经填写过信息
        } else if (bean.getCheck() == 1 && bean.getAu() == 0) {
            iStatusView.buttonClickResult(2);//审核成功，返回
        }
    }
}
