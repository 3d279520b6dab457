/*
 * Callbacks through which the comprehensive presenter reports each item's load state, the gaps
 * found on commit, and the stored values for opening a section.
 */
package com.belvabex.doctor.controller.user.information.comprehensive.view;

import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;

import java.util.List;

public interface IComprehensiveView {
    /**
     * item is 1 to 6 with state 1 or -1, or a ResultCode with state 0 on error or failure.
     */
    public void onLoadResult(int item,int state);
    public void onCommitResult(int result);
    public void onStartDepartmentResult(int result, Integer dept, List<DoctorMassage.AdeptsBean> adepts);
    public void onStartUserMassageResult(int result, String name, int gender, String avatar, String intro);
    public void onStartTitle(int result,Integer position);
    public void onStartIdCardResult(int result,String idCardA,String idCardB);
    public void onStartPracticeResult(int result,String certificatePraA,String certificatePraB);
    public void onStartQualificationsResult(int result,String certificateQuaA,String certificateQuaB);
}
