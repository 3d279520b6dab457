/*
 * Holds the department list, each entry pairing a numeric id with its name; DepartmentListAdapter
 * compares that id with its selection.
 */
package com.belvabex.doctor.controller.user.information.department.model;

import java.util.List;

/**
 * review/depts 返回的科室列表
 */
public class RZKeshi {

    private List<XBean> depts;

    public List<XBean> getDepts() {
        return depts;
    }

    public static class XBean {
        private int id;
        private String dept;

        public int getId() {
            return id;
        }

        public String getDept() {
            return dept;
        }
    }
}
