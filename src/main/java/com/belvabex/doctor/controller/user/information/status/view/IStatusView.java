/*
 * Callbacks through which the status presenter returns load results and button outcomes.
 */
package com.belvabex.doctor.controller.user.information.status.view;

public interface IStatusView {

    void loadDataResult(int resultCode, String meg);

    void buttonClickResult(int resultCode);


}
