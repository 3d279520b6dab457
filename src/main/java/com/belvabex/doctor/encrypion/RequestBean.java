package com.belvabex.doctor.encrypion;

/** A decrypted reply: code (1000 when the data is the text null), data (JSON text) and message. */
public class RequestBean {
    private int code;
    private Object data;
    private String massage;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMassage(String massage) {
        this.massage = massage;
    }
}
