/*
 * Contract for picking, uploading and submitting the two practice certificate images.
 */
package com.belvabex.doctor.controller.user.information.practice.presenter;

import android.content.Intent;

public interface IPracticePresenter {


    void updata(String sign2,String sign3,String oldSign2,String oldSign3);

    void getPermisions(int type);  //1.avater  2.照片正面  3.照片反面

    void result(int  requestCode, int resultcode, Intent data,String sign2,String sign3);
}
