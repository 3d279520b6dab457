/*
 * Models a parsed reply that lists entries, each with an amount and a remark as strings and an add
 * time. The fields have no setters and are read only through getters.
 */
package com.belvabex.doctor.bean;

import java.util.List;

public class PayListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String amount;
        private String remark;
        /**
         * Seconds.
         */
        private long addTime;

        public String getAmount() {
            return amount;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * The add time is in seconds, so multiply it by 1000 before passing it to anything that
         * expects milliseconds.
         */
        public long getAddTime() {
            return addTime;
        }
    }
}
