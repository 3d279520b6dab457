/*
 * Popup menu for picture actions. It inflates its layout, exposes the option views through getters
 * so callers can attach handlers, and dims the host activity's window while it exists. Touching up
 * on the menu's own view, or any dismissal, restores full window opacity.
 */
package com.belvabex.doctor.util;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvabex.doctor.R;

public class ReleasePicturePopWindow extends PopupWindow {
	private TextView relesePic_XC, relesePic_SC, relesePic_QX, relesePic_PZ;
	private final View mMenuView;
	private LinearLayout relesePic_lin_Delete;

	public LinearLayout getRelesePic_lin_Delete() {
		return relesePic_lin_Delete;
	}

	public TextView getRelesePic_QX() {
		return relesePic_QX;
	}

	public TextView getRelesePic_PZ() {
		return relesePic_PZ;
	}

	public TextView getRelesePic_XC() {
		return relesePic_XC;
	}

	public TextView getRelesePic_SC() {
		return relesePic_SC;
	}

	/**
	 * The context must be an Activity; the cast below throws ClassCastException otherwise.
	 */
	@SuppressWarnings("deprecation")
	public ReleasePicturePopWindow(final Context context) {
		super(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.releasepicture_popwindow_layout,
				null);
		relesePic_XC = mMenuView.findViewById(R.id.pop_relesepic_tv_xc);
		relesePic_SC = mMenuView.findViewById(R.id.pop_relesepic_tv_delete);
		relesePic_QX = mMenuView.findViewById(R.id.pop_relesepic_tv_qx);
		relesePic_PZ = mMenuView.findViewById(R.id.pop_relesepic_tv_pz);
		relesePic_lin_Delete = mMenuView.findViewById(R.id.pop_relesepic_lin_delete);

		this.setContentView(mMenuView);
		// Spans the full width and wraps its content's height.
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Being focusable lets the back key and outside touches dismiss the popup.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.popupAnimation);
		// A fully transparent background leaves only the inflated layout visible.
		this.getBackground().setAlpha(0);

		final Activity activity = (Activity) context;

		// Dimming to 0.7 happens at construction, before the popup is shown, so a window built but
		// never shown stays dimmed.
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = 0.7f;
		activity.getWindow().setAttributes(lp);

		// A touch-up that reaches the root view, rather than being taken by a child, dismisses the
		// menu. Returning true consumes every event on it.
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {

				switch (event.getAction()) {

					case MotionEvent.ACTION_UP:
						dismiss();

						WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
						lp.alpha = 1f;
						activity.getWindow().setAttributes(lp);
						break;
				}
				return true;
			}
		});

		// Runs on every dismissal path, including the back key and outside touches, so the window
		// always returns to alpha 1.
		this.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
				lp.alpha = 1f;
				activity.getWindow().setAttributes(lp);

			}
		});

	}

}
