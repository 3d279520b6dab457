/*
 * The delegate picks each item's view type and builds the holder for that type, the holder binds
 * the item, and this class only routes between them and the list.
 */
package com.belvabex.doctor.recycler;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Shows the caller's own list (callers change it and call notifyDataSetChanged); the delegate
 * makes the rows, and clicks on enabled rows go to the listener.
 */
public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private final List<? extends T> datas;
    private final BaseDelegate<T> delegate;
    private final OnItemClickLisener<T> listener;

    @SuppressWarnings("unchecked")
    public BaseRecyclerAdapter(List<? extends T> datas, BaseDelegate delegate, OnItemClickLisener listener) {
        this.datas = datas;
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return delegate.getItemViewType(datas.get(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return delegate.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The item is captured when the row binds, so a click reports the item shown at that time.
        final T item = datas.get(position);
        holder.onBindViewHolder(item, position);
        // Listeners are attached only when the holder's enable() is true and a listener was given.
        if (holder.enable() && listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, item);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // The listener's return value tells the view whether the long click was
                    // consumed.
                    return listener.onLongClick(v, item);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty.
        return datas == null ? 0 : datas.size();
    }
}
