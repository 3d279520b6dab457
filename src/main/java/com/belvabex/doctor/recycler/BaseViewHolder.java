package com.belvabex.doctor.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/** A row: finds its views once, binds an item, and says whether the row is clickable. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    public BaseViewHolder(ViewGroup parent, View itemView) {
        super(itemView);
        findViews();
    }

    public abstract void findViews();

    public abstract void onBindViewHolder(T item, int position);

    public abstract boolean enable();
}
