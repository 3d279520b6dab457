/*
 * Presenter contract for the scheduling home screen, implemented by SchedulingPresenterCompl.
 */
package com.belvabex.doctor.controller.scheduling.presenter.home;

public interface ISchedulingPresenter {

    /*加载数据*/
    void loadData();

    /*手动自动排班项*/
    void setPaiBan(int auto);

}
