/*
 * Supplies the recycler with the view type, layout and holder for drug-list rows: the view type is
 * read straight from each item's holderType, every view type inflates R.layout.item_yao, and each
 * row gets a YaoHolder.
 */
package com.belvabex.doctor.controller.kaifang.adddrug.recyc;

import android.view.ViewGroup;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.recycler.BaseDelegate;
import com.belvabex.doctor.recycler.BaseViewHolder;

public class YaoDelegate extends BaseDelegate<ItemData> {
    public static final int LIST_TYEP = 0;
    @Override
    public int getItemViewType(ItemData itemData) {
        return itemData.holderType;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_yao;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new YaoHolder(parent,getItemView(parent,viewType));
    }
}
