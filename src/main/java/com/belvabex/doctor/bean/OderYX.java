/*
 * A list of named tags, each carrying a count.
 */
package com.belvabex.doctor.bean;

import java.util.List;

public class OderYX {

    private List<TagListBean> tagList;

    public List<TagListBean> getTagList() {
        return tagList;
    }

    /**
     * One tag: its label and the number attached to it.
     */
    public static class TagListBean {
        private String name;
        private int num;

        public String getName() {
            return name;
        }

        public int getNum() {
            return num;
        }
    }
}
