package com.belvabex.doctor.bean;

/** One row of a multi-type list: holderType picks the row's layout, data is its content. */
public class ItemData {
    public int holderType;
    public Object data;

    public ItemData(int id, int holderType, Object data) {
        this.holderType = holderType;
        this.data = data;
    }
}
