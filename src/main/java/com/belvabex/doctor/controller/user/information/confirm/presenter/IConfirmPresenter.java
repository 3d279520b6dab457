/*
 * Declares loading the review profile and then submitting it for review.
 */
package com.belvabex.doctor.controller.user.information.confirm.presenter;

public interface IConfirmPresenter {
    public void loadData();
    public void commit();
}
