/*
 * Callbacks the presenter uses to report save, permission, compression and upload outcomes to the
 * screen.
 */
package com.belvabex.doctor.controller.user.information.basic.view;

import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;

/**
 * 基本信息编辑
 */
public interface IBasicView {
    void updataResult(int code);

    void getPermisionsResult(int code);

    void imgYs(int code, String returnedPath);

    void imgUpdata(int code, UpLoadBean upLoadBean);
}
