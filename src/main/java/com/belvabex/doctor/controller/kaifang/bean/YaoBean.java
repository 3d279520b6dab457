/*
 * Models a parsed list of medicines, each with an id, a name and two prices as doubles, exposed
 * only through getters.
 */
package com.belvabex.doctor.controller.kaifang.bean;

import java.util.List;

/**
 * The order/search reply.
 */
public class YaoBean {
    private List<MedicinesBean> medicines;

    public List<MedicinesBean> getMedicines() {
        return medicines;
    }

    public static class MedicinesBean {
        private int id;
        private String medicineName;
        private double unitPrice;
        /**
         * A second price held beside unitPrice; the two are separate values, and neither is
         * derived from the other here.
         */
        private double yuntongPrice;

        public int getId() {
            return id;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public double getUnitPrice() {
            return unitPrice;
        }

        public double getYuntongPrice() {
            return yuntongPrice;
        }
    }
}
