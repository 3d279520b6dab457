/*
 * Holds two amounts from a reply as strings, exposed only through getters; nothing here parses
 * them.
 */
package com.belvabex.doctor.bean;

public class ShouYiBean {

    private String withdrawYesAmount;
    private String expectedAmount;

    public String getWithdrawYesAmount() {
        return withdrawYesAmount;
    }

    public String getExpectedAmount() {
        return expectedAmount;
    }
}
