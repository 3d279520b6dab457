/*
 * Models a parsed reply that wraps a nested CostBean of two integer costs. getCost returns null
 * unless something filled that field.
 */
package com.belvabex.doctor.controller.docset.model;

public class DocZFBean {

    private CostBean cost;

    public CostBean getCost() {
        return cost;
    }

    public static class CostBean {
        private int cost;
        private int costHome;

        public int getCost() {
            return cost;
        }

        public int getCostHome() {
            return costHome;
        }
    }
}
