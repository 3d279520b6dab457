/*
 * Operations the ID card screen calls: submit signs, request picture permissions for a side, and
 * forward activity results.
 */
package com.belvabex.doctor.controller.user.information.idcard.presenter;

import android.content.Intent;

public interface IidCardPresenter {
    void updata(String sign2, String sign3,String oldSign2,String oldSign3);
    void getPermisions(int type);
    void result(int requestCode, int resultCode, Intent data,String sign2,String sign3);
}
