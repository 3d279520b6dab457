package com.belvabex.doctor.recycler;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Picks the view type, layout and holder of a list's rows. */
public abstract class BaseDelegate<T> {

    public abstract int getItemViewType(T item);

    public abstract int getLayoutId(int viewType);

    public abstract BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

    public View getItemView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
    }
}
