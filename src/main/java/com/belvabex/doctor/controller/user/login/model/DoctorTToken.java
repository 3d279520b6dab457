/*
 * Holds the ttoken parsed from the code-request reply, which is later sent back with the login
 * code.
 */
package com.belvabex.doctor.controller.user.login.model;

public class DoctorTToken {

    private String ttoken;

    public String getTtoken() {
        return ttoken;
    }

    public void setTtoken(String ttoken) {
        this.ttoken = ttoken;
    }
}
