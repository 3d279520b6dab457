/*
 * Stand-in for the Android-PickerView library (not served by any registry here): a small dialog
 * with one or two linked option wheels (NumberPicker) and 确定 / 取消; 确定 reports the chosen
 * positions to the OnOptionsSelectListener. Only the members the app calls.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String title = "";
        private int textSize = 18;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        /**
         * In this stub the size only sets the title, scaled by 0.75, and the wheels keep
         * NumberPicker's own text size, whereas in Android-PickerView it sets the size of the
         * wheel items.
         */
        public Builder setContentTextSize(int size) {
            textSize = size;
            return this;
        }

        /**
         * This stub ignores the multiplier, unlike Android-PickerView, where it sets the spacing
         * between wheel rows.
         */
        public Builder setLineSpacingMultiplier(float multiplier) {
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final Dialog dialog;
    private final NumberPicker first;
    private final NumberPicker second;
    private List<List<T>> secondItems;

    OptionsPickerView(Builder b) {
        builder = b;
        Context c = b.context;
        dialog = new Dialog(c);
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(c);
        Button cancel = new Button(c);
        cancel.setText("取消");
        TextView title = new TextView(c);
        title.setText(b.title);
        title.setTextSize(b.textSize * 0.75f);
        Button submit = new Button(c);
        submit.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        LinearLayout wheels = new LinearLayout(c);
        first = new NumberPicker(c);
        second = new NumberPicker(c);
        wheels.addView(first, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(second, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        root.addView(wheels);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            // This stub has no third wheel, so the third position is always 0, whereas
            // Android-PickerView can link a third list and reports its position here.
            b.listener.onOptionsSelect(first.getValue(), secondItems == null ? 0 : second.getValue(), 0, v);
        });
        first.setOnValueChangedListener((p, old, now) -> fill(second, secondItems == null ? null : secondItems.get(now)));
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        secondItems = options2;
        fill(first, options1);
        fill(second, options2 == null ? null : options2.get(0));
    }

    public void show() {
        dialog.show();
    }

    private static <T> void fill(NumberPicker wheel, List<T> items) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        if (items == null) return;
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
