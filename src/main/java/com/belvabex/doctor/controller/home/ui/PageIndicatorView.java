/*
 * Draws count dots centred in the view and fills the selected one with a different colour.
 * initIndicator sets the count and resets the selection to page 0. setSelectedPage moves the
 * highlight, and both trigger a redraw.
 */
package com.belvabex.doctor.controller.home.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belvabex.doctor.R;

/**
 * A row of dots, one per page of a PageRecyclerView, with the current page's dot highlighted.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * A count of 0 draws nothing. selected is not checked against count, so a page outside 0 to
     * count-1 highlights no dot.
     */
    private int count, selected;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initIndicator(int count) {
        this.count = count;
        selected = 0;
        invalidate();
    }

    public void setSelectedPage(int page) {
        // Skips invalidate when the page is unchanged, because PageRecyclerView.onScrolled calls
        // this on every scroll step.
        if (page != selected) {
            selected = page;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius is a quarter of the height, centres are four radii apart, and x centres the
        // row. For example, with height 20, width 200 and count 3: the radius is 5, the step is
        // 20, and the first centre is at (200-40)/2 = 80, giving dots at 80, 100 and 120.
        float radius = getHeight() / 4f, step = radius * 4, x = (getWidth() - step * (count - 1)) / 2;
        for (int i = 0; i < count; i++) {
            paint.setColor(ContextCompat.getColor(getContext(), i == selected ? R.color.buttonBackgroundBlue : R.color.homeOffline));
            canvas.drawCircle(x + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
