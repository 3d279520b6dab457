/*
 * Models a parsed reply with an overall star level and a list of single entries. Each entry has a
 * comment text, an add time in seconds and an integer star level.
 */
package com.belvabex.doctor.bean;

import java.util.List;

public class PingJiaBean {

    private CommentBean comment;
    private List<ListBean> list;

    public CommentBean getComment() {
        return comment;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class CommentBean {
        /**
         * This star level is kept as a String, unlike ListBean.starLevel, which is an int. Callers
         * therefore parse it before doing any arithmetic or comparison with it.
         */
        private String starLevel;

        public String getStarLevel() {
            return starLevel;
        }
    }

    public static class ListBean {
        private String comment;
        /**
         * Seconds.
         */
        private long addTime;
        private int starLevel;

        public String getComment() {
            return comment;
        }

        public long getAddTime() {
            return addTime;
        }

        public int getStarLevel() {
            return starLevel;
        }
    }
}
