/*
 * Callbacks a presenter uses to report results to the profile-editing screen; each carries a
 * result code, and some also carry loaded data, a path or an upload result.
 */
package com.belvabex.doctor.controller.user.information.updata.view;

import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;
import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;

public interface IUpdataView {
    void loadDataResult(int code,DoctorMassage data);
    void commitResult(int code);

    /**
     * 选择照片
     */
    void getPermisionsResult(int code);

    /**
     * 照片裁剪
     */
    void imgYs(int code,String path);

    void imgUpdata(int code,UpLoadBean uploadBean);

}
