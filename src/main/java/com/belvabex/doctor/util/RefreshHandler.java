/*
 * Registers itself as the given SwipeRefreshLayout's refresh listener on construction. Subclasses
 * supply onRefresh, and setRefreshing(false) stops the spinner.
 */
package com.belvabex.doctor.util;

import android.support.v4.widget.SwipeRefreshLayout;

public  abstract class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {

    private final SwipeRefreshLayout layout;

    public RefreshHandler(SwipeRefreshLayout layout) {
        this.layout = layout;
        this.layout.setOnRefreshListener(this);
    }
    public void setRefreshing(boolean isRefreshing){

        layout.setRefreshing(isRefreshing);

    }
}
