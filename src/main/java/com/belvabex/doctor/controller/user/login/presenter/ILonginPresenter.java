/*
 * Login-screen actions: request a code, log in with it, check review state.
 */
package com.belvabex.doctor.controller.user.login.presenter;

public interface ILonginPresenter {
    void doLogin(String ttoken, String yzmStr);

    void getCode(String phone);

    void startUseProtocol();

    void getUserState();

}
