/*
 * Data holder for a list of banks, where each entry carries an abbreviation, a numeric id and a
 * display string. It has plain getters and setters and does no validation or copying of the list.
 */
package com.belvabex.doctor.bean;

import java.util.List;

public class BankListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String abbreviation;
        /**
         * The id is a primitive int, so it reads 0 when never set.
         */
        private int dataId;
        private String showStr;

        public String getAbbreviation() {
            return abbreviation;
        }

        public void setAbbreviation(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getShowStr() {
            return showStr;
        }

        public void setShowStr(String showStr) {
            this.showStr = showStr;
        }

        public int getDataId() {
            return dataId;
        }

        public void setDataId(int dataId) {
            this.dataId = dataId;
        }
    }
}
