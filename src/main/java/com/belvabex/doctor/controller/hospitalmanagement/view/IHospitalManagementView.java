/*
 * Callback through which the presenter returns a ResultCode and, only on success, the parsed
 * hospital list.
 */
package com.belvabex.doctor.controller.hospitalmanagement.view;

import com.belvabex.doctor.controller.addhospital.model.HospitalMassageBean;

public interface IHospitalManagementView {

    /**
     * 获取医院列表 回调
     * @param code
     * @param hospitalMassageBean
     */
    void loadHospitalListResult(int code, HospitalMassageBean hospitalMassageBean);

}
