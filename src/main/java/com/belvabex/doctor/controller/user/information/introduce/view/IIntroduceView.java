/*
 * Callback that receives a ResultCode after an introduction update.
 */
package com.belvabex.doctor.controller.user.information.introduce.view;

public interface IIntroduceView {
    void updataResult(int code);
}
