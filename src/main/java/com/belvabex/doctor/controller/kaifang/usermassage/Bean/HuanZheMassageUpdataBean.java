/*
 * A serializable value holder for six fields: flag, huanZheName, sax, age, jieguo and zhenjin. All
 * six are set together in the constructor, and each can then be read or replaced on its own
 * through its getter and setter.
 */
package com.belvabex.doctor.controller.kaifang.usermassage.Bean;

import java.io.Serializable;

public class HuanZheMassageUpdataBean implements Serializable{

    private int flag;
    private String huanZheName;
    private int sax;
    private int age;
    private String jieguo;
    private int zhenjin;


    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getHuanZheName() {
        return huanZheName;
    }

    public void setHuanZheName(String huanZheName) {
        this.huanZheName = huanZheName;
    }

    public int getSax() {
        return sax;
    }

    public void setSax(int sax) {
        this.sax = sax;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getJieguo() {
        return jieguo;
    }

    public void setJieguo(String jieguo) {
        this.jieguo = jieguo;
    }

    public int getZhenjin() {
        return zhenjin;
    }

    public void setZhenjin(int zhenjin) {
        this.zhenjin = zhenjin;
    }

    /**
     * This is the only constructor, so an instance cannot be created without supplying all six
     * values. The ints have no range checks, and the two strings are stored as given, including
     * null.
     */
    public HuanZheMassageUpdataBean(int flag, String huanZheName, int sax, int age, String jieguo, int zhenjin) {
        this.flag = flag;
        this.huanZheName = huanZheName;
        this.sax = sax;
        this.age = age;
        this.jieguo = jieguo;
        this.zhenjin = zhenjin;
    }
}
