/*
 * Holds one schedule slot passed between screens: two ListBean slots, a title, a start time and an
 * end time as longs, and a weekday label. It implements Serializable so it can travel as an Intent
 * extra; AddController reads it back from the extra "data" and picks Sbean with timeLongStart or
 * Xbean with timelongEnd.
 */
package com.belvabex.doctor.controller.scheduling.model;

import java.io.Serializable;

public class SchedulingBean implements Serializable {

    /**
     * Read and written through getBean and setBean, not a getSbean accessor, so search for those
     * names when tracing its use.
     */
    private SchedulingDataBean.ListBean Sbean;
    private SchedulingDataBean.ListBean Xbean;
    private String titleTime;
    private long timeLongStart ;//开始时间
    private long timelongEnd ;//结束时间
    private String weak;//周几

    public SchedulingDataBean.ListBean getBean() {
        return Sbean;
    }

    public void setBean(SchedulingDataBean.ListBean bean) {
        this.Sbean = bean;
    }

    public SchedulingDataBean.ListBean getXbean() {
        return Xbean;
    }

    public void setXbean(SchedulingDataBean.ListBean xbean) {
        Xbean = xbean;
    }

    public String getTitleTime() {
        return titleTime;
    }

    public void setTitleTime(String titleTime) {
        this.titleTime = titleTime;
    }

    public long getTimeLongStart() {
        return timeLongStart;
    }

    public void setTimeLongStart(long timeLongStart) {
        this.timeLongStart = timeLongStart;
    }

    public long getTimelongEnd() {
        return timelongEnd;
    }

    public void setTimelongEnd(long timelongEnd) {
        this.timelongEnd = timelongEnd;
    }

    public String getWeak() {
        return weak;
    }

    public void setWeak(String weak) {
        this.weak = weak;
    }
}
