/*
 * Models a parsed reply that carries a single adcode string, read through its getter.
 */
package com.belvabex.doctor.controller.docset.model;

public class DistanceBean {

    private String adcode;

    public String getAdcode() {
        return adcode;
    }
}
