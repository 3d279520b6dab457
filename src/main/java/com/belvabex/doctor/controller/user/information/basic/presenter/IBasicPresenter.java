/*
 * Calls the edit screen makes on its presenter: save the profile, start the photo flow, and pass
 * on activity results.
 */
package com.belvabex.doctor.controller.user.information.basic.presenter;

import android.content.Intent;

public interface IBasicPresenter {
    void updata(String name, int sax, String touxiang, String jianjie, String oldTouXiang);

    void getPermisions();//获取相机权限、相册读取权限

    void result(int requestCode, int resultCode, Intent data, String touxiang);
}
