/*
 * Builds an edit request from only the avatar and introduction values that changed, posts it to
 * the review/edit endpoint, and reports the outcome to the view as a ResultCode. The view and
 * activity given to the constructor are kept for the presenter's whole life. The activity drives
 * the loading indicator and the decryption of responses, and the view receives every updataResult
 * call. When no valid change exists, no request is sent and the view gets NOTDATE at once.
 */
package com.belvabex.doctor.controller.user.information.introduce.presenter;

import android.app.Activity;

import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.user.information.introduce.view.IIntroduceView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class IntroducePresenterCompl implements IIntroducePresenter {

    IIntroduceView  iIntroduceView;
    Activity activity;
    public IntroducePresenterCompl(IIntroduceView iIntroduceView, Activity activity)
    {
        this.iIntroduceView = iIntroduceView;
        this.activity = activity;
    }

    @Override
    public void updata(String oldTx, String tx, String oldJj, String jj) {
        String raw = null;
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // A field counts only when it is non-null, non-empty and differs from its old value. The
        // case where both changed is tested first, so both keys go in one request. Example:
        // tx="a.png", oldTx="b.png", jj="" takes the second branch and sends only the avatar.
        if(tx != null && !tx.equals("") && !tx.equals(oldTx) && jj != null && !jj.equals("") && !jj.equals(oldJj)){
            raw = jsonObjectUtil.putJsonArray("avatar").putJsonArray("intro").put().put("avatar",tx).put("intro",jj).bunild(true);
        }else if(tx != null && !tx.equals("") && !tx.equals(oldTx)){
            raw = jsonObjectUtil.putJsonArray("avatar").put().put("avatar",tx).bunild(true);
        }else if(jj!=null && !jj.equals("") && !jj.equals(oldJj)){
            raw = jsonObjectUtil.putJsonArray("intro").put().put("intro",jj).bunild(true);
        }

        // raw stays null when no branch matched, for example when tx equals oldTx and jj is empty,
        // and that skips the network call.
        if(raw != null && !raw.equals("")) {
            RestClient.sBuilder()
                    .loader(activity)
                    .url("review/edit")
                    .raw(raw)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(ResponseVO data) {
                           RequestBean bean = RequestEncrtpt.decrypt(data, activity, true);
                           // A null decryption or a non-SUCCESS code produces no callback, so the
                           // view hears nothing in that case.
                           if(bean != null && bean.getCode() == ResultCode.SUCCESS)
                           {
                               iIntroduceView.updataResult(ResultCode.SUCCESS);
                           }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void OnError(int code, String massage) {
                            // Every server error maps to ERROR, whatever its code or message.
                            iIntroduceView.updataResult(ResultCode.ERROR);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            iIntroduceView.updataResult(ResultCode.FAILURE);
                        }
                    })
                    .build()
                    .post();
        }else {
            iIntroduceView.updataResult(ResultCode.NOTDATE);  //无有效的更改信息
        }
    }
}
