/*
 * A horizontal grid RecyclerView in which each page is exactly the view's width, holding rows by
 * columns items. fling and onScrollStateChanged snap the scroll offset to whole widths, and
 * onScrolled reports the nearest page to the indicator. The inner PageAdapter sizes each item from
 * the view's measured size and resets the indicator. setPageSize and setIndicator must be called
 * before a PageAdapter is constructed, because its constructor reads rows, columns and indicator.
 */
package com.belvabex.doctor.controller.home.ui;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.belvabex.doctor.controller.home.fragment.home.HomeFragment;

import java.util.List;

/**
 * Horizontal pager of rows x columns items per page that snaps to whole pages and drives a
 * PageIndicatorView (one dot per page).
 */
public class PageRecyclerView extends RecyclerView {
    /**
     * The defaults of 1 keep the divisions in PageAdapter defined before setPageSize is called.
     * pageMargin is split evenly on both sides of each item.
     */
    private int rows = 1, columns = 1, pageMargin;
    private PageIndicatorView indicator;

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.HORIZONTAL, false));
    }

    /**
     * The span count equals rows because spans are rows in a horizontal grid. Items fill each
     * column top to bottom before moving right.
     */
    public void setPageSize(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        ((GridLayoutManager) getLayoutManager()).setSpanCount(rows);
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public void setIndicator(PageIndicatorView indicator) {
        this.indicator = indicator;
    }

    private int page() {
        // Finds the nearest page by rounding: the offset plus half a width, divided by the width.
        // For example, width 1000 and offset 1600 give (1600+500)/1000 = 1. A zero width, before
        // layout, returns 0 to avoid dividing by zero.
        return getWidth() == 0 ? 0 : (computeHorizontalScrollOffset() + getWidth() / 2) / getWidth();
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (getWidth() == 0) return false;
        int offset = computeHorizontalScrollOffset();
        // Floors the offset to its page, then moves forward one page on a positive velocity;
        // otherwise it returns to the start of the current page. For example, width 1000, offset
        // 1300 and a positive velocity give a target of 2000, so it scrolls by 700. Returning true
        // consumes the fling, so the default fling does not run.
        int target = (offset / getWidth() + (velocityX > 0 ? 1 : 0)) * getWidth();
        smoothScrollBy(target - offset, 0);
        return true;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        int offset = computeHorizontalScrollOffset();
        // When scrolling stops off a page boundary, for example after a slow drag, this settles to
        // the nearest page. That smooth scroll goes idle on a boundary, so the condition is then
        // false and the correction does not repeat.
        if (state == SCROLL_STATE_IDLE && offset != page() * getWidth()) {
            smoothScrollBy(page() * getWidth() - offset, 0);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Updates the indicator on every scroll step, so the dot moves as soon as the view passes
        // a half-page mark.
        if (indicator != null) indicator.setSelectedPage(page());
    }

    /**
     * Lets the caller create and bind item views while PageAdapter sets their sizes. Binding casts
     * the holder to HomeFragment.MyHolder, so onCreateViewHolder must return that type.
     */
    public interface CallBack {
        RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        void onBindViewHolder(HomeFragment.MyHolder holder, int position);
    }

    /**
     * This is an inner, non-static class because it reads rows, columns, pageMargin, indicator and
     * the size of the enclosing view.
     */
    public class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<?> data;
        private final CallBack callBack;

        public PageAdapter(List<?> data, CallBack callBack) {
            this.data = data;
            this.callBack = callBack;
            int perPage = rows * columns;
            // The page count is the ceiling of the item count over the items per page. For
            // example, 7 items at 2 by 2 give (7+3)/4 = 2 dots, and empty data gives 0.
            if (indicator != null) indicator.initIndicator((data.size() + perPage - 1) / perPage);
            // Returns to the first item, because the new data has just reset the indicator to page
            // 0.
            scrollToPosition(0);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder holder = callBack.onCreateViewHolder(parent, viewType);
            // Each item gets a column's share of the width minus the margin and a row's share of
            // the height, so the view must already be laid out. For example, width 1000, 4 columns
            // and margin 20 give items 230 wide with 10 on each side, filling 250 per column.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(getWidth() / columns - pageMargin, getHeight() / rows);
            params.leftMargin = params.rightMargin = pageMargin / 2;
            holder.itemView.setLayoutParams(params);
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            callBack.onBindViewHolder((HomeFragment.MyHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
