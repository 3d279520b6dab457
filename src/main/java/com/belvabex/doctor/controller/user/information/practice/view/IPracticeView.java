/*
 * Callbacks a practice presenter uses to report submit results, permission outcomes with a path,
 * and finished image uploads.
 */
package com.belvabex.doctor.controller.user.information.practice.view;

import com.belvabex.doctor.controller.user.information.introduce.model.UpLoadBean;

public interface IPracticeView
{

    void updataResult(int code);

    void getPermisionsResult(int code, String paht);

    void imgUpdata(int code, UpLoadBean bean);
}
