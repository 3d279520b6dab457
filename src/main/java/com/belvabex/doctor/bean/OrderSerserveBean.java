/*
 * Holds a single reserve number, kept as a string rather than a number.
 */
package com.belvabex.doctor.bean;

public class OrderSerserveBean {

    private String reserveNum;

    public String getReserveNum() {
        return reserveNum;
    }

    public void setReserveNum(String reserveNum) {
        this.reserveNum = reserveNum;
    }
}
