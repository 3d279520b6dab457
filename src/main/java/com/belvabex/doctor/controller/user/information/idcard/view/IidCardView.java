/*
 * Callbacks through which the presenter reports submit outcomes, uploaded signs and next picking
 * steps.
 */
package com.belvabex.doctor.controller.user.information.idcard.view;

import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;

public interface IidCardView {
    void updataResult(int code);
    void imgUpdata(int code, UpLoadBean bean);
    void getPermisionsResult(int code,String path);
}
