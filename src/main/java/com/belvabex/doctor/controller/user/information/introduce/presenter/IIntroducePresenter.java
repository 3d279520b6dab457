/*
 * Contract for submitting changed avatar and introduction values.
 */
package com.belvabex.doctor.controller.user.information.introduce.presenter;

public interface IIntroducePresenter {
    void updata(String oldTx,String tx,String oldJj,String jj);
}
