/*
 * Declares no methods; AddPresenterCompl is its implementation.
 */
package com.belvabex.doctor.controller.scheduling.presenter.add;

public interface IAddPresenter {
}
