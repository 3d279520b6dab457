package com.belvabex.core.network.encryption.VO;

/** A server reply: code ("0000" = success), message and the encrypted data. */
public class ResponseVO {
    private String code;
    private String message;
    private ResultVO data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ResultVO getData() {
        return data;
    }
}
