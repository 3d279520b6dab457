/*
 * Callbacks the title screen implements to receive the list load result, the id to highlight after
 * a row tap, and the commit outcome.
 */
package com.belvabex.doctor.controller.user.information.title.view;

import com.belvabex.doctor.controller.user.information.title.model.TitleBean;

public interface ITitleView {

    void loadDataResult(int code, TitleBean titleBean);

    void adapterClickResult(int id);

    void commitResult(int code);
}
