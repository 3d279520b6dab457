/*
 * Plain holder for three integer counts named store, home and sum. Sum is stored as given and is
 * not computed from the other two.
 */
package com.belvabex.doctor.bean;

public class OderFuNum {

    private int store;
    private int home;
    private int sum;

    public int getStore() {
        return store;
    }

    public void setStore(int store) {
        this.store = store;
    }

    public int getHome() {
        return home;
    }

    public void setHome(int home) {
        this.home = home;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
