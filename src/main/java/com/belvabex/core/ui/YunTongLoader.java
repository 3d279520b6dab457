/*
 * Shows a non-cancellable spinner dialog for each accepted call and keeps every shown dialog in
 * one shared list, which stopLoading empties.
 */
package com.belvabex.core.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/** A modal spinner shown while a request or an image job runs. */
public class YunTongLoader {

    private static final List<Dialog> LOADERS = new ArrayList<>();

    public static void showLoading(Context context) {
        // Skips a null context or a finishing activity, whose window is going away; nothing is
        // recorded then.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Dialog dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back cannot dismiss it, so only stopLoading closes it; the transparent background leaves
        // just the ProgressBar visible.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        LOADERS.add(dialog);
        dialog.show();
    }

    /** Dismisses every open loader. */
    public static void stopLoading() {
        for (Dialog dialog : LOADERS) {
            try {
                dialog.dismiss();
            } catch (RuntimeException ignored) {
                // its window is already gone
            }
        }
        LOADERS.clear();
    }
}
