/*
 * A full-width drop-down popup that holds a list and hides a companion view whenever it closes.
 * The caller fills the list through getListView and then shows the popup. Whether the popup is
 * dismissed from outside or by a touch released on its content, the companion view fades out and
 * is set to GONE.
 */
package com.belvabex.doctor.controller.addhospital.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belvabex.doctor.R;
import com.belvabex.doctor.util.AnimationUtil;

public class AddressCodePopWindow extends PopupWindow {

	private final View mMenuView;
	private ListView listView;

	private View view;
	
	
	
	/**
	 * Gives the caller the list inside the inflated layout so it can set an adapter and an item
	 * listener.
	 */
	public ListView getListView(){
		return listView;
	}

	public AddressCodePopWindow(Context context, final View view) {
		super(context);
		this.view = view;
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mMenuView = inflater.inflate(R.layout.list_popwindow_layout, null);
		listView = ((ListView) mMenuView.findViewById(R.id.list_popwindow));
		// 设置弹出窗体的View
		this.setContentView(mMenuView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		// 设置弹出窗体动画效果
		this.setAnimationStyle(R.style.popmenu_animation);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(null);
		// 触摸抬起时销毁弹出框
		mMenuView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returns true for every event it receives, so those touches go no further. On
				// release it closes the popup and hides the companion view.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					dismiss();
					view.startAnimation(AnimationUtil.hideAnimation());
					view.setVisibility(View.GONE);
				}
				return true;
			}
		});

		// Also runs when dismiss is called from outside, for example by the area selection
		// handler, so the companion view is hidden on every close path.
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				view.startAnimation(AnimationUtil.hideAnimation());

				view.setVisibility(View.GONE);
			}
		});

	}

}
