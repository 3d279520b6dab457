/*
 * Models a parsed list of code and name pairs. Each entry also carries a flag that
 * AddressCodeAdapter reads to draw that entry as selected.
 */
package com.belvabex.doctor.controller.addhospital.model;

import java.util.List;

public class AddressCodeBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String code;
        private String name;
        /** selection on the client only */
        private boolean flag;

        /**
         * Lets callers build entries by hand as well as by parsing; flag starts false, so a new
         * entry is unselected.
         */
        public ListBean(String code, String name) {
            this.code = code;
            this.name = name;
        }

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public boolean isFlag() {
            return flag;
        }

        public void setFlag(boolean flag) {
            this.flag = flag;
        }
    }
}
