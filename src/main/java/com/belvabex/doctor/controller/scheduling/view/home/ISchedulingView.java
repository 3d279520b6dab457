/*
 * Callbacks the presenter uses to report a schedule load and a toggle result back to the screen.
 */
package com.belvabex.doctor.controller.scheduling.view.home;

import com.belvabex.doctor.controller.scheduling.model.SchedulingDataBean;

public interface ISchedulingView {
	void loadDataResult(int code, SchedulingDataBean bean);
	void setPaiBanResult(int code);
}
