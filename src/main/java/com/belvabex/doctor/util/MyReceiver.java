/*
 * Handles JPush broadcasts by action. Registration, rich-push and connection events are only
 * logged, and an arriving notification plays a sound. An opened notification calls
 * AppIsStart.getAppSatus for this package and either brings the existing task forward, calling
 * HomeController.homeController.openReciptFragment, or starts HomeController with the notification
 * extras. Any other action is logged as unhandled.
 */
package com.belvabex.doctor.util;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.controller.home.HomeController;

import java.util.List;

public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JIGUANG-Example";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
			String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
		} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
			// The sound uses the application object rather than the receiver's context.
			SoundHelper.playFromRawFile(MyApplication.getMyApplication());
		} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
			if("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

				//判断应用所在任务的状态
				int type = AppIsStart.getAppSatus(MyApplication.getMyApplication(), "com.belvabex.doctor");
				switch (type) {
					case 1:

						//将本应用的任务移到前台
						ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
						List<ActivityManager.RunningTaskInfo> task = am.getRunningTasks(100);
						// Up to 100 tasks are scanned. Only the first task topped by this app is
						// moved to the front before the receipt fragment opens on the static
						// controller.
						for (ActivityManager.RunningTaskInfo rti : task) {
							if (rti.topActivity.getPackageName().equals(context.getPackageName())) {
								am.moveTaskToFront(rti.id, 0);
								HomeController.homeController.openReciptFragment();
								break;
							}
						}

						break;
					case 2:

						Intent resumeIntent = new Intent(context, HomeController.class);
						resumeIntent.putExtras(intent.getExtras());
						// FLAG_ACTIVITY_NEW_TASK is needed because a receiver's context is not an
						// activity.
						resumeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// setFlags replaces rather than adds, so this line alone sets the final
						// flags. CLEAR_TOP finishes any activities above an existing
						// HomeController in its task.
						resumeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(resumeIntent);
						break;
					// Same launch as case 2, carrying the notification extras into HomeController.
					case 3:

						Intent launchIntent = new Intent(context, HomeController.class);
						launchIntent.putExtras(intent.getExtras());
						launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
						context.startActivity(launchIntent);
						break;
				}
			}
		} else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
		} else if("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
			// Defaults to false when the extra is absent.
			boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
        } else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}
}
