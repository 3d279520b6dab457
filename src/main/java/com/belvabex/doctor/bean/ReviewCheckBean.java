package com.belvabex.doctor.bean;

/** review/check: check 0 pending, 1 approved, -1 rejected (msg = reason); au 1 once submitted. */
public class ReviewCheckBean {
    private int check;
    private int au;
    private String msg;

    public int getCheck() {
        return check;
    }

    public int getAu() {
        return au;
    }

    public String getMsg() {
        return msg;
    }
}
