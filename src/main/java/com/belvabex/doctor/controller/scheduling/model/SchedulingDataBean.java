/*
 * Read-only holder for scheduling data: an int flag and a list of entries, each giving a begin
 * time, type, real count, hospital id and a nested hospital that carries its name.
 */
package com.belvabex.doctor.controller.scheduling.model;

import java.io.Serializable;
import java.util.List;

public class SchedulingDataBean {

    private int isAutoScheduling;
    private List<ListBean> list;

    public int getIsAutoScheduling() {
        return isAutoScheduling;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Entries and the nested hospital implement Serializable but the outer class does not, so only
     * they can be passed whole as Serializable values.
     */
    public static class ListBean implements Serializable {
        private long beginTime;
        private int type;
        private int realCount;
        private int hospitalId;
        private HospitalBean hospital;

        public long getBeginTime() {
            return beginTime;
        }

        public int getType() {
            return type;
        }

        public int getRealCount() {
            return realCount;
        }

        public int getHospitalId() {
            return hospitalId;
        }

        public HospitalBean getHospital() {
            return hospital;
        }
    }

    public static class HospitalBean implements Serializable {
        private String name;

        public String getName() {
            return name;
        }
    }
}
