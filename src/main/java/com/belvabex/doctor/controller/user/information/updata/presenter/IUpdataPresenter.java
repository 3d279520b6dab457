/*
 * Presenter contract for loading review info, getting photo permissions, committing an intro with
 * an optional avatar, and handling activity results.
 */
package com.belvabex.doctor.controller.user.information.updata.presenter;

import android.content.Intent;

public interface IUpdataPresenter {

    void loadData();

    void getPermisions();

    void commit(String url, String introduce);
    void commit(String introduce);


    void result(int requestCode, int resultCode, Intent data ,String touxiang );
}
