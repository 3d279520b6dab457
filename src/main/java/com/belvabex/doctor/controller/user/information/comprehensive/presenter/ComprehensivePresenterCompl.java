/*
 * Loads the doctor's review profile from the review/info endpoint, keeps the decoded DoctorMassage
 * in a field, and reports per-item completeness to an IComprehensiveView. getInfo must succeed
 * before the other methods can do anything useful. While the field is null, commitMassage,
 * startBasic, startTitle and startIdCard return without a callback, and the other start methods
 * report code 11. getInfo and commitMassage apply the same six checks, one as written and one
 * negated, so a changed rule has to be changed in both places.
 */
package com.belvabex.doctor.controller.user.information.comprehensive.presenter;

import android.app.Activity;

import com.google.gson.Gson;
import com.belvabex.core.network.RestClient;
import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.comprehensive.view.IComprehensiveView;
import com.belvabex.doctor.encrypion.RequestBean;
import com.belvabex.doctor.encrypion.RequestEncrtpt;
import com.belvabex.doctor.encrypion.ResultCode;
import com.belvabex.doctor.util.JSONObjectUtil;

public class ComprehensivePresenterCompl implements IComprehensivePresenter {
    /**
     * Set only by a successful getInfo response and read by commitMassage and every start method
     * as the last loaded profile.
     */
    private DoctorMassage massage;
    IComprehensiveView iComprehensiveView;
    Activity activity;
    public ComprehensivePresenterCompl(IComprehensiveView iComprehensiveView, Activity activity){
        this.iComprehensiveView = iComprehensiveView;
        this.activity = activity;
    }

    @Override
    public void getInfo() {
        JSONObjectUtil jsonObjectUtil = new JSONObjectUtil();
        // The request body asks for type 1, the same body that ConfirmPresenterComlp.loadData
        // sends to the same endpoint.
        String raw = jsonObjectUtil.put("type", 1).bunild(true);
        RestClient.sBuilder()
                .loader(activity)
                .url("review/info")
                .raw(raw)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(ResponseVO data) {
                        // A null bean ends the callback without any onLoadResult call, so the view
                        // gets no result and massage keeps its earlier value.
                        RequestBean bean =  RequestEncrtpt.decrypt(data,activity,true);
                        if(bean!=null){
                            Gson gson = new Gson();
                            // The decrypted payload is cast to String and parsed by Gson,
                            // replacing any profile loaded before.
                            massage = gson.fromJson((String)bean.getData(),DoctorMassage.class);
                            // item 1..6: basics, department, title, id card, practice, qualifications; state 1 = complete, -1 = missing
                            if(massage.getName()!=null && !massage.getName().equals("")) {
                                iComprehensiveView.onLoadResult(1, 1);
                            }
                            else {
                                iComprehensiveView.onLoadResult(1, -1);
                            }
                            // Department counts as complete when dept and adepts are both
                            // non-null, so an empty adepts list still passes.
                            if(massage.getDept()!=null && massage.getAdepts()!=null){
                                iComprehensiveView.onLoadResult(2,1);
                            }
                            else {
                                iComprehensiveView.onLoadResult(2,-1);
                            }
                            // Position is only checked for null, with no empty-value test.
                            if(massage.getPosition()!=null) {
                                iComprehensiveView.onLoadResult(3, 1);
                            }
                            else {
                                iComprehensiveView.onLoadResult(3,-1);
                            }
                            // Both ID card sides must be non-null and non-empty, and a gap on
                            // either side marks item 4 as missing.
                            if(massage.getIdCardA()!=null && massage.getIdCardB()!=null && !massage.getIdCardA().equals("")
                               && !massage.getIdCardB().equals("")){
                                iComprehensiveView.onLoadResult(4,1);
                            }
                            else {
                                iComprehensiveView.onLoadResult(4,-1);
                            }
                            // Only the A side of the practice certificate decides item 5, and item
                            // 6 likewise looks only at the A side of the qualification
                            // certificate.
                            if(massage.getCertificatePraA()!=null && !massage.getCertificatePraA().equals(""))
                                iComprehensiveView.onLoadResult(5,1);
                            else
                                iComprehensiveView.onLoadResult(5,-1);
                            if(massage.getCertificateQuaA()!=null && !massage.getCertificateQuaA().equals(""))
                                iComprehensiveView.onLoadResult(6,1);
                            else
                                iComprehensiveView.onLoadResult(6,-1);
                        }
                    }
                })
                .error(new IError() {
            @Override
            public void OnError(int code, String massage) {
                    // Error and failure pass the result code in the item argument with state 0, a
                    // state that none of the six item checks produces.
                    iComprehensiveView.onLoadResult(ResultCode.ERROR,0);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                iComprehensiveView.onLoadResult(ResultCode.FAILURE,0);
            }
        }).build().post();
    }

    @Override
    public void commitMassage() {
        // Nothing is reported while no profile has been loaded.
        if(massage!=null) {
            // Counts the missing items, and each one also sends its number to onCommitResult. For
            // example, an empty name and a null position send 1 and then 3, and updataNum ends at
            // 2.
            int updataNum =0;
            if (massage.getName() == null || massage.getName().equals("")) {
                updataNum++;
                iComprehensiveView.onCommitResult(1);
            }
            if (massage.getDept() == null || massage.getAdepts() == null) {
                updataNum++;
                iComprehensiveView.onCommitResult(2);
            }
            if (massage.getPosition() == null) {
                updataNum++;
                iComprehensiveView.onCommitResult(3);
            }
            if (massage.getIdCardA() == null || massage.getIdCardB() == null || massage.getIdCardA().equals("")
                    || massage.getIdCardB().equals("")) {
                updataNum++;
                iComprehensiveView.onCommitResult(4);
            }
            if (massage.getCertificatePraA() == null || massage.getCertificatePraA().equals("")) {
                updataNum++;
                iComprehensiveView.onCommitResult(5);
            }
            if (massage.getCertificateQuaA() == null || massage.getCertificateQuaA().equals("")) {
                updataNum++;
                iComprehensiveView.onCommitResult(6);
            }
            // SUCCESS goes out only when all six checks pass, so one call sends either item
            // numbers or SUCCESS, never both.
            if(updataNum == 0)
                iComprehensiveView.onCommitResult(ResultCode.SUCCESS);
    }

}

    @Override
    public void startBasic() {
        if(massage!=null){
            // This is stricter than item 1 in getInfo because avatar and intro must also be
            // non-empty. A profile shown as complete can still give result 0 here, and gender is
            // passed through without a check.
            if(massage.getName()!=null && !massage.getName().equals("")&&
               massage.getAvatar()!=null && !massage.getAvatar().equals("")&&
               massage.getIntro()!=null && !massage.getIntro().equals(""))
            iComprehensiveView.onStartUserMassageResult(1,massage.getName(),massage.getGender(),massage.getAvatar(),massage.getIntro());
            else
                iComprehensiveView.onStartUserMassageResult(0,null,-1,null,null);
        }
    }

    @Override
    public void startDepartment() {
        // Unlike startBasic, a null profile does not stay silent here and gets the same result 11
        // as missing data.
        if(massage!=null && massage.getDept()!=null && massage.getAdepts()!=null)
            iComprehensiveView.onStartDepartmentResult(1,massage.getDept(),massage.getAdepts());
        else
            iComprehensiveView.onStartDepartmentResult(11,null,null);
    }

    @Override
    public void startPractice() {
        // Only certificatePraA is required, and certificatePraB is passed through even when it is
        // null.
        if(massage!=null && massage.getCertificatePraA()!=null && massage.getCertificatePraA()!=null)
            iComprehensiveView.onStartPracticeResult(1,massage.getCertificatePraA(),massage.getCertificatePraB());
        else
            iComprehensiveView.onStartPracticeResult(11,null,null);
    }

    @Override
    public void startQualifications() {
        // Only certificateQuaA is required, and certificateQuaB may reach the view as null.
        if(massage!=null && massage.getCertificateQuaA()!=null && massage.getCertificateQuaA()!=null)
            iComprehensiveView.onStartQualificationsResult(1,massage.getCertificateQuaA(),massage.getCertificateQuaB());
        else
            iComprehensiveView.onStartQualificationsResult(11,null,null);
    }

    @Override
    public void startTitle() {
        // No callback happens if the profile has not been loaded.
        if(massage!=null){
            if(massage.getPosition()!=null)
                iComprehensiveView.onStartTitle(1,massage.getPosition());
            else
                iComprehensiveView.onStartTitle(0,null);
        }
    }

    @Override
    public void startIdCard() {
        if(massage!=null){
            // Uses the same rule as item 4 in getInfo.
            if(massage.getIdCardA()!=null&& massage.getIdCardB()!=null &&
               !massage.getIdCardA().equals("") && !massage.getIdCardB().equals("")){
                iComprehensiveView.onStartIdCardResult(1,massage.getIdCardA(),massage.getIdCardB());
            }else {
                iComprehensiveView.onStartIdCardResult(0,null,null);
            }
        }
    }
}
