/*
 * Maps each list row's holderType to a row layout and a view holder class for the recycler
 * adapter. The adapter reads a row's type through getItemViewType, then passes that type to
 * getLayoutId and onCreateViewHolder, so the two switches must stay in step and a new type needs a
 * case in both. Types 1 to 3 use the holders of this package, while types 4 and 5 reuse the
 * DaoDian holders and daodian layouts.
 */
package com.belvabex.doctor.controller.home.fragment.receipt.daojia;

import android.view.ViewGroup;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianDuoCiWeiWanChengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daodian.holder.DaoDianDuoCiYiWanChengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder.DaoJiaWeiJieZhengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder.DaoJiaYiJieZhengHolder;
import com.belvabex.doctor.controller.home.fragment.receipt.daojia.holder.DaoJiaYiWanChengHolder;
import com.belvabex.doctor.recycler.BaseDelegate;
import com.belvabex.doctor.recycler.BaseViewHolder;

public class DaoJiaDelegate extends BaseDelegate<ItemData> {
    //到家列表的条目类型
    public static final int DAOJIA_WEIJIEZHENG = 1;
    public static final int DAOJIA_YIJIEZHENG = 2;
    public static final int DAOJIA_YIWANCHENG = 3;
    /**
     * DaoJiaFragment never builds rows of types 4 or 5; its status filter only produces types 1 to
     * 3.
     */
    public static final int DAOJIA_CHUFANG_WWC = 4;
    public static final int CAOJIA_CHUFANG_YWC = 5;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A viewType with no case leaves holder null, and that null is returned. getItemView
        // receives the same viewType as the switch.
        BaseViewHolder<ItemData> holder = null;

        switch (viewType) {
            case DAOJIA_WEIJIEZHENG:
                holder = new DaoJiaWeiJieZhengHolder(parent, getItemView(parent, viewType));
                break;
            case DAOJIA_YIJIEZHENG:
                holder = new DaoJiaYiJieZhengHolder(parent, getItemView(parent, viewType));
                break;
            case DAOJIA_YIWANCHENG:
                holder = new DaoJiaYiWanChengHolder(parent, getItemView(parent, viewType));
                break;
            case DAOJIA_CHUFANG_WWC:
                holder = new DaoDianDuoCiWeiWanChengHolder(parent, getItemView(parent, viewType));
                break;
            case CAOJIA_CHUFANG_YWC:
                holder = new DaoDianDuoCiYiWanChengHolder(parent, getItemView(parent, viewType));
                break;
        }
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        // A viewType with no case returns -1, which matches the null holder from
        // onCreateViewHolder.
        int layoutId = -1;
        switch (viewType) {
            case DAOJIA_WEIJIEZHENG:
                layoutId = R.layout.item_jiezhen_fragment_daojia_weijiedan;
                break;
            case DAOJIA_YIJIEZHENG:
                layoutId = R.layout.item_jiezhen_fragment_daojia_yiijiedan;
                break;
            case DAOJIA_YIWANCHENG:
                layoutId = R.layout.item_jiezhen_fragment_daojia_yiwancheng;
                break;
            case DAOJIA_CHUFANG_WWC:
                layoutId = R.layout.item_jiezhen_fragment_daodian_dc_wwc;
                break;
            case CAOJIA_CHUFANG_YWC:
                layoutId = R.layout.item_jiezhen_fragment_daodian_dc_ywc;
                break;
        }
        return layoutId;
    }

    @Override
    public int getItemViewType(ItemData data) {
        // The value is not checked here, so an unknown holderType leads to the null holder and the
        // -1 layout above.
        return data.holderType;
    }
}
