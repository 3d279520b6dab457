package com.belvabex.doctor.controller.user.information.updata.view;

import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;

/**
 * View side of the profile edit screen; each callback receives a result code from the presenter.
 */
public interface IUpdataView {
    void loadDataResult(int flag,DoctorMassage data);
    void commitResult(int flag);

    /**
     * 选择照片
     */
    void getPermisionsResult(int flag);

    /**
     * 照片裁剪
     */
    void imgYs(int flag,String data);

    void imgUpdata(int flag,UpLoadBean uploadBean);

}
