/*
 * Read-only holder with one String field, exposed through getSign.
 */
package com.belvabex.doctor.controller.user.information.introduce.model;

/**
 * upload 返回的图片标识
 */
public class UpLoadBean {

    private String sign;

    public String getSign() {
        return sign;
    }
}
