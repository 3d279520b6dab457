/*
 * Holds a phone number given at construction and exposes no accessor.
 */
package com.belvabex.doctor.controller.user.login.model;

public class GetCodeBean {

    private String phone;


    public GetCodeBean(String phone) {
        this.phone = phone;
    }
}
