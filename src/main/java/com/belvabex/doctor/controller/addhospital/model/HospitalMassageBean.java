/*
 * Models a parsed list of entries, each with an id, name, address, distance, avatar and a nested
 * StatisticsBean of two counts. Each entry also has a client-side flag for selection.
 * getStatistics returns null unless something filled that field.
 */
package com.belvabex.doctor.controller.addhospital.model;

import java.util.List;

public class HospitalMassageBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int id;
        private String name;
        private String address;
        /** metres */
        private double distance;
        private String avatar;
        private StatisticsBean statistics;
        /** selection on the client only */
        private boolean flag;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        /**
         * The distance is in metres as a double, so divide by 1000 for kilometres before
         * formatting it for display.
         */
        public double getDistance() {
            return distance;
        }

        public String getAvatar() {
            return avatar;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public boolean isFlag() {
            return flag;
        }

        /**
         * Nothing here keeps a single selection. A caller that allows only one selected entry must
         * clear the other entries' flags itself.
         */
        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }

    public static class StatisticsBean {
        private int reserveCount;
        private int doctorCount;

        public int getReserveCount() {
            return reserveCount;
        }

        public int getDoctorCount() {
            return doctorCount;
        }
    }
}
