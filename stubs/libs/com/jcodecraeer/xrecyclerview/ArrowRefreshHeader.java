/* Stand-in (see XRecyclerView): the refresh header's state, with the last refresh time. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A plain TextView here, without the arrow and progress views of XRecyclerView's header.
 */
public class ArrowRefreshHeader extends TextView {
    private boolean timeVisible;

    public ArrowRefreshHeader(Context context) {
        super(context);
    }

    public void setRefreshTimeVisible(boolean visible) {
        timeVisible = visible;
    }

    void refreshStarted() {
        setText("正在刷新...");
    }

    void refreshComplete() {
        setText(timeVisible ? "刷新完成 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()) : "刷新完成");
    }
}
