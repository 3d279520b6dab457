package com.belvabex.doctor.controller.user.information.qualifications.view;

import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;

/**
 * Callbacks the presenter uses to report numeric result codes back to the qualifications screen.
 */
public interface IQualificationsView {


    /**
     * 修改成功
     * @param code
     */
    void updataResult(int code);

    /**
     * 获取权限返回
     * @param code
     * @param paht
     */
    void getPermisionsResult(int code, String paht);

    /**
     * 上传图片返回
     * @param code
     * @param bean
     */
    void imgUpdata(int code, UpLoadBean bean);
}
