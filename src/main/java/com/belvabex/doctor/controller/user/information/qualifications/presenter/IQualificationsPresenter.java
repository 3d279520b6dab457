/*
 * Contract for the qualifications screen's presenter: submit the signs, start an image pick for a
 * side, and handle activity results.
 */
package com.belvabex.doctor.controller.user.information.qualifications.presenter;

import android.content.Intent;

public interface IQualificationsPresenter
{


    void updata(String sign2, String sign3, String oldSign2, String oldSign3);

    void getPermisions(int type);

    void result(int requestCode, int resultCode, Intent data, String sign2, String sign3);
}
