/*
 * Maps each ItemData to one of three order row kinds and builds the matching holder.
 * getItemViewType passes the item's holderType through. getLayoutId turns that type into a layout
 * resource, and onCreateViewHolder inflates it through getItemView and wraps it in the holder
 * class for that type.
 */
package com.belvabex.doctor.controller.order.recyc;

import android.view.ViewGroup;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.recycler.BaseDelegate;
import com.belvabex.doctor.recycler.BaseViewHolder;

public class OrderListDelegate extends BaseDelegate<ItemData> {
    /**
     * These constants must equal the holderType values stored in ItemData, because getItemViewType
     * returns holderType unchanged.
     */
    public static final int DAOJIA = 1;
    public static final int DAODIAN = 2;
    public static final int CHUFANG = 3;

    @Override
    public int getItemViewType(ItemData item) {
        return item.holderType;
    }

    @Override
    public int getLayoutId(int viewType) {
        // A type other than the three constants maps to -1 rather than to a layout resource.
        switch (viewType) {
            case DAOJIA:
                return R.layout.item_order_daojia;
            case DAODIAN:
                return R.layout.item_order_daodian;
            case CHUFANG:
                return R.layout.item_order_chufang;
            default:
                return -1;
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // getItemView is given the same viewType, so the inflated layout always matches the holder
        // class chosen in the same case; an unmatched type leaves holder null.
        switch (viewType) {
            case DAOJIA:
                holder = new OrderDaoJiaHolder(parent, getItemView(parent, viewType));
                break;
            case DAODIAN:
                holder = new OrderDaoDianHolder(parent, getItemView(parent, viewType));
                break;
            case CHUFANG:
                holder = new OrderChuFangHolder(parent, getItemView(parent, viewType));
                break;
        }
        return holder;
    }
}
