/*
 * Receives the presenter's int result codes for each login step.
 */
package com.belvabex.doctor.controller.user.login.view;

public interface ILoginView {
    void onLoginResult(int code);

    void onGetCodeResult(int code);

    void onUserState(int code);
}
