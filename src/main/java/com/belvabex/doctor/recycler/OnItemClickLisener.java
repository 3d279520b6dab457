/*
 * Pair of callbacks a list item fires, passing the tapped view and its bound data.
 */
package com.belvabex.doctor.recycler;

import android.view.View;

/**
 *点击事件
 */

public interface OnItemClickLisener<T> {
    void onClick(View v,T data);
    boolean onLongClick(View v, T data);
}
