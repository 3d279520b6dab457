/*
 * Holds a list of adept entries, each with an id, a field name and a boolean that callers toggle
 * through setType.
 */
package com.belvabex.doctor.controller.user.information.department.model;

import java.util.List;

/**
 * review/adepts 返回的擅长领域, type 为本地的选中状态
 */
public class BeGoodAtBean {

    private List<XBean> adept;

    public List<XBean> getAdept() {
        return adept;
    }

    public static class XBean {
        private int id;
        private String field;
        /**
         * Defaults to false; setType is the only setter in this file.
         */
        private boolean type;

        public int getId() {
            return id;
        }

        public String getField() {
            return field;
        }

        public boolean isType() {
            return type;
        }

        public void setType(boolean type) {
            this.type = type;
        }
    }
}
