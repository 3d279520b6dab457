/*
 * Tells BaseRecyclerAdapter which holder and layout to use for the payment rows. getItemViewType
 * returns the holderType stored in each ItemData. Only type tyep (1) gets a MyShouYiHolder and the
 * tiem_my_shouyi layout.
 */
package com.belvabex.doctor.controller.shouyi.recycler;

import android.view.ViewGroup;

import com.belvabex.doctor.R;
import com.belvabex.doctor.bean.ItemData;
import com.belvabex.doctor.recycler.BaseDelegate;
import com.belvabex.doctor.recycler.BaseViewHolder;

@SuppressWarnings("all")
public class MyShouYiDelegate extends BaseDelegate<ItemData> {

    /**
     * The controller passes this value into every ItemData it builds for the list.
     */
    public static final int tyep = 1;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Any other type gets a null holder here, and -1 from getLayoutId.
        MyShouYiHolder holder = null;
        switch (type) {
            case tyep:
                holder = new MyShouYiHolder(parent, getItemView(parent, type));
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(ItemData bean) {
        return bean.holderType;
    }

    @Override
    public int getLayoutId(int viewType) {
        int layout = -1;
        switch (viewType) {
            case tyep:
                layout = R.layout.tiem_my_shouyi;
                break;
        }
        return layout;
    }
}
