/*
 * Contract for loading the review status and handling its button press.
 */
package com.belvabex.doctor.controller.user.information.status.presenter;

public interface IStatusPresenter {
    /**
     * 加载数据
     */
    void loadData(String flag);

    /**
     * 按钮点击事件
     */
    void buttonClick(String flag);
}
