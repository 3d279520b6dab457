/*
 * Lists the calls the department screen makes on its presenter: loading departments, choosing one,
 * loading and toggling its skills, and committing the choice.
 */
package com.belvabex.doctor.controller.user.information.department.presenter;

import com.belvabex.doctor.controller.user.information.comprehensive.model.DoctorMassage;

import java.util.List;

/**
 * 科室
 */

public interface IDepartmentPresenter {
    /**
     * 加载科室
     */
    void loadData();

    /**
     * 提交
     *
     * @param id 科室id
     */
    void commit(int id);

    /**
     * 科室点击时
     *
     * @param position 点击的科室
     */
    void adapterClick(int position);

    void aploadData(List<DoctorMassage.AdeptsBean> adepts, int id);

    void apadapterClick(int position);
}
