/*
 * Chooses a holder class and a layout for each row of the order list. The type comes from the
 * item's holderType in getItemViewType. onCreateViewHolder and getLayoutId then both switch on
 * that same value. Each holder is built from the parent and the view that getItemView returns for
 * that type.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daodian;

import android.view.ViewGroup;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianDuoCiWeiWanChengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianDuoCiYiWanChengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianShouCiWeiWanChengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianShouCiYiWanChengHolder;
import com.belvabex.doctor.recycler.BaseDelegate;
import com.belvabex.doctor.recycler.BaseViewHolder;

public class DaoDianDelegate extends BaseDelegate<ItemData> {

    /**
     * View type values. DaoDianFragment only gives type 1 to status-6 orders and type 4 to
     * status-3 orders, so types 2 and 3 never come from that fragment.
     */
    public static final int DAODIAN_SHOUCI_YIWANCHENG = 1;
    public static final int DAODIAN_DUOCI_WEIWANCHENG = 2;
    public static final int DAODIAN_DUOCI_YIWANCHENG = 3;
    public static final int DAODIAN_SHOUCI_WEIWANCHENG = 4;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType outside the four constants matches no case, so the method returns null.
        BaseViewHolder<ItemData> holder = null;
        switch (viewType){
            case DAODIAN_SHOUCI_YIWANCHENG:
                holder = new DaoDianShouCiYiWanChengHolder(parent,getItemView(parent,viewType));
                break;
            case DAODIAN_DUOCI_WEIWANCHENG:
                holder = new DaoDianDuoCiWeiWanChengHolder(parent,getItemView(parent,viewType));
                break;
            case DAODIAN_DUOCI_YIWANCHENG:
                holder = new DaoDianDuoCiYiWanChengHolder(parent,getItemView(parent,viewType));
                break;
            case DAODIAN_SHOUCI_WEIWANCHENG:
                holder = new DaoDianShouCiWeiWanChengHolder(parent,getItemView(parent,viewType));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(ItemData data) {
        // Each item carries its own type, so a holderType outside 1 to 4 leads to the null holder
        // above.
        return data.holderType;
    }

    @Override
    public int getLayoutId(int viewType) {

        // Every view type without a case keeps -1, and that includes DAODIAN_DUOCI_YIWANCHENG.
        int layoutId = -1;
        switch (viewType){
            case DAODIAN_SHOUCI_YIWANCHENG:
                layoutId = R.layout.item_jiezhen_fragment_daodian_sc_ywc;
                break;
            case DAODIAN_DUOCI_WEIWANCHENG:
                layoutId = R.layout.item_jiezhen_fragment_daodian_dc_wwc;
                break;
            case DAODIAN_SHOUCI_WEIWANCHENG:
                layoutId = R.layout.item_jiezhen_fragment_daodian_sc_wwc;
                break;
            default:
                break;
        }
        return layoutId;
    }
}
