/*
 * Models a parsed reply holding a single boolean, read through isIsSeting; it is false unless
 * something set it.
 */
package com.belvabex.doctor.controller.home.fragment.my;

public class IsSetingBean {

    private boolean isSeting;

    public boolean isIsSeting() {
        return isSeting;
    }
}
