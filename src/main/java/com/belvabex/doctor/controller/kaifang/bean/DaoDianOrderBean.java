/*
 * A mutable holder for a single recipeNum string, read and written only through its getter and
 * setter.
 */
package com.belvabex.doctor.controller.kaifang.bean;

public class DaoDianOrderBean {
    private String recipeNum;

    public String getRecipeNum() {
        return recipeNum;
    }

    public void setRecipeNum(String recipeNum) {
        this.recipeNum = recipeNum;
    }
}
