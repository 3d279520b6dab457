/*
 * Stand-in for the XRecyclerView library (not served by any registry here): a RecyclerView with
 * pull-to-refresh (a downward drag at the top) and load-more (reaching the last row), reported
 * to its LoadingListener, with only the members the app calls.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class XRecyclerView extends RecyclerView {

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    private static final float PULL_DISTANCE = 150f;
    private final ArrowRefreshHeader header;
    private LoadingListener listener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY = -1;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub keeps the header but never adds it to the list, so it is never shown, unlike
        // XRecyclerView, which shows it above the first row.
        header = new ArrowRefreshHeader(context);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return header;
    }

    /**
     * This stub has no footer view and ignores both texts, unlike XRecyclerView, which shows them
     * in its load-more footer.
     */
    public void setFootViewText(String loading, String noMore) {
    }

    /** Ends a refresh or a load-more (the app ends both with this call). */
    public void refreshComplete() {
        refreshing = false;
        loadingMore = false;
        header.refreshComplete();
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = canScrollVertically(-1) ? -1 : e.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (downY >= 0 && e.getY() - downY > PULL_DISTANCE && pullRefreshEnabled && !refreshing
                        && listener != null) {
                    refreshing = true;
                    header.refreshStarted();
                    listener.onRefresh();
                }
                downY = -1;
                break;
            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        Adapter adapter = getAdapter();
        if (state != SCROLL_STATE_IDLE || listener == null || !loadingMoreEnabled || loadingMore || refreshing
                || adapter == null || adapter.getItemCount() == 0) return;
        if (!canScrollVertically(1)) {
            loadingMore = true;
            listener.onLoadMore();
        }
    }
}
