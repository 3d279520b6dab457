/*
 * Three order counts, for today, tomorrow and this month, exposed only through getters.
 */
package com.belvabex.doctor.bean;

public class OderNum {

    private int today;
    private int tomorrow;
    private int thisMonth;

    public int getToday() {
        return today;
    }

    public int getTomorrow() {
        return tomorrow;
    }

    public int getThisMonth() {
        return thisMonth;
    }
}
