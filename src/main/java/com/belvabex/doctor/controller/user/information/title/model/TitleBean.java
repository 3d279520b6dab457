/*
 * Holds a list of position entries, each a numeric id paired with a name, read through getters
 * only.
 */
package com.belvabex.doctor.controller.user.information.title.model;

import java.util.List;

/**
 * review/position 返回的职称列表
 */
public class TitleBean {

    private List<XBean> position;

    public List<XBean> getPosition() {
        return position;
    }

    public static class XBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
