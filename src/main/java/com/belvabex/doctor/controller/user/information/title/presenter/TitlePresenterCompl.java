/*
 * Fetches the position list from review/position, keeps the parsed TitleBean, and submits a chosen
 * position to review/edit, reporting each outcome to an ITitleView. adapterClick reads the stored
 * TitleBean, so it needs an earlier successful loadData. Requests are posted through RestClient
 * with the activity as loader. Success bodies pass through RequestEncrtpt.decrypt, and a null
 * decrypt result sends nothing to the view.
 */
package com.belvabex.doctor.controller.user.information.title.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.user.information.title.model.TitleBean;
import com.belvabex.doctor.controller.user.information.title.view.ITitleView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class TitlePresenterCompl implements ITitlePresenter {

    ITitleView iTitleView;
    /**
     * Set only in loadData's success branch and read by adapterClick.
     */
    private TitleBean titleBean;
    Activity activity;

    public TitlePresenterCompl(ITitleView iTitleView, Activity activity) {
        this.iTitleView = iTitleView;
        this.activity = activity;
    }

    @Override
    public void loadData() {
        RestClient.sBuilder().loader(activity).url("review/position").success(new ISuccess() {
            @Override
            public void onSuccess(ResponseVO data) {

                RequestBean requestBean = RequestEncrtpt.decrypt(data, activity,true);
                if (requestBean != null) {
                    Gson gson = new Gson();
                    // The decrypted data is a JSON string parsed into TitleBean. The same object
                    // is both stored for adapterClick and handed to the view.
                    titleBean = gson.fromJson((String) requestBean.getData(), TitleBean.class);
                    iTitleView.loadDataResult(ResultCode.SUCCESS, titleBean);
                }

            }
        }).error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                // Error and failure pass null as the bean, so the view must check the code before
                // it reads the bean.
                iTitleView.loadDataResult(ResultCode.ERROR, null);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                iTitleView.loadDataResult(ResultCode.FAILURE, null);
            }
        }).build().post();
    }

    @Override
    public void adapterClick(int position) {

        // position indexes the loaded position list, and the view receives that entry's id, not
        // the index. For example, position 0 yields the first entry's id.
        iTitleView.adapterClickResult(titleBean.getPosition().get(position).getId());

    }

    @Override
    public void commit(int position) {
        // -1 means nothing is selected: no request is sent, and the view gets ResultCode.NOTDATE
        // instead.
        if (position != -1) {
            String raw = new JSONObjectUtil().putJsonArray("position").put().put("position", position).bunild(true);
            RestClient.sBuilder().loader(activity).url("review/edit").raw(raw).success(new ISuccess() {
                @Override
                public void onSuccess(ResponseVO data) {
                    RequestBean requestBean = RequestEncrtpt.decrypt(data, activity,true);
                    if (requestBean != null) {
                        // Only a decrypted code equal to ResultCode.SUCCESS produces a
                        // commitResult call from this branch.
                        if (requestBean.getCode() == ResultCode.SUCCESS) {
                            iTitleView.commitResult(ResultCode.SUCCESS);
                        }
                    }

                }
            }).error(new IError() {
                @Override
                public void OnError(int code, String massage) {
                    iTitleView.commitResult(ResultCode.ERROR);
                }
            }).failure(new IFailure() {
                @Override
                public void onFailure() {
                    iTitleView.commitResult(ResultCode.FAILURE);
                }
            }).build().post();
        } else {
            iTitleView.commitResult(ResultCode.NOTDATE);
        }

    }
}
