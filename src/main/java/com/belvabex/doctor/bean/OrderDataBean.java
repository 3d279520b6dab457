package com.belvabex.doctor.bean;

import org.litepal.crud.DataSupport;

/**
 * Local prescription draft: num is the reservation number, data the draft's JSON.
 */
public class OrderDataBean extends DataSupport {
    private String num;
    private String data;

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
