package com.belvabex.core.network.encryption.VO;

/** The encrypted part of a request or reply: AES body and its SHA-256 sign. */
public class ResultVO {
    private String body;
    private String sign;

    public ResultVO(String body, String sign) {
        this.body = body;
        this.sign = sign;
    }

    public String getBody() {
        return body;
    }

    public String getSign() {
        return sign;
    }
}
