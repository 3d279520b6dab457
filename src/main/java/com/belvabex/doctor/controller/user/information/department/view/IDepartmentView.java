package com.belvabex.doctor.controller.user.information.department.view;

import com.belvabex.doctor.controller.user.information.department.model.BeGoodAtBean;
import com.belvabex.doctor.controller.user.information.department.model.RZKeshi;

/**
 * 科室界面
 */

public interface IDepartmentView {

    /**
     * 科室加载返回
     *
     * @param code
     */
    void loadDataResult(int code, RZKeshi data);

    /**
     * 提交返回
     *
     * @param code
     */
    void commitResult(int code);

    /**
     * 科室点击
     */
    void adapterClickResult(int id);

    /**
     * 擅长领域加载返回
     *
     * @param code
     */
    void atloadDataResult(int code, BeGoodAtBean bean);

    /**
     * 擅长领域点击
     */
    void atadapterClickResult(int code);
}
