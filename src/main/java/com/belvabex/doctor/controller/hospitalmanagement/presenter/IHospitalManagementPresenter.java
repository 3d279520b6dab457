/*
 * Contract the hospital-management screen uses to request its hospital list.
 */
package com.belvabex.doctor.controller.hospitalmanagement.presenter;

public interface IHospitalManagementPresenter {

    /**获取 医院管理 列表*/
    void  loadHospitalList();

}
