/*
 * Implements IAddPresenter, which declares no methods, so it holds no logic.
 */
package com.belvabex.doctor.controller.scheduling.presenter.add;

public class AddPresenterCompl implements IAddPresenter {
}
