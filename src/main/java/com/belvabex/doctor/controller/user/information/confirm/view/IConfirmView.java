/*
 * Callbacks a presenter uses to hand load and commit results, as result codes, to the screen.
 */
package com.belvabex.doctor.controller.user.information.confirm.view;

import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;

public interface IConfirmView {
    void loadDataResult(int code,DoctorMassage massage);

    void commitResult(int code);
}
