/*
 * Gson target for the decrypted login reply; the presenter reads only itoken and stores it under
 * TOKEN_DOCTOR.
 */
package com.belvabex.doctor.controller.user.login.model;

public class DoctorLoginBean {
    private String itoken;
    private int check;

    public String getItoken() {
        return itoken;
    }

    public void setItoken(String itoken) {
        this.itoken = itoken;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }
}
