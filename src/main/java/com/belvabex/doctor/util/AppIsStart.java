/*
 * Asks ActivityManager about running tasks and processes. It reports whether a given activity
 * class is on top of the front task, where a package's activity sits among recent tasks (1, 2 or
 * 3), and whether a process with a given name exists. Each method queries the system afresh and
 * keeps no state.
 */
package com.belvabex.doctor.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class AppIsStart {

    /**
     * 判断apk界面是否在前台显示
     *
     * @param context
     * @param className
     * @return
     */
    public static boolean isForeground(Context context, String className) {
        if (context == null || TextUtils.isEmpty(className))
            return false;
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Only the front task is fetched, so only the activity on top of the most recent task is
        // compared.
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList != null && taskList.size() > 0) {
            ComponentName cpn = taskList.get(0).topActivity;
            // The comparison uses the fully qualified class name, so a simple name such as
            // "MainActivity" never matches.
            if (className.equals(cpn.getClassName()))
                return true;
        }
        return false;
    }


    /**
     * 应用程序是否启动
     *
     * @param context
     * @param packageName
     * @return 1在栈顶   2在后台任务中   3未运行
     */
    public static int getAppSatus(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 20 tasks are examined, so a package whose only task lies beyond the twentieth
        // reports 3.
        List<ActivityManager.RunningTaskInfo> list = activityManager.getRunningTasks(20);
        if (list.isEmpty())
            return 3;

        ActivityManager.RunningTaskInfo info = list.get(0);

        // Only each task's top activity is checked. A package whose activity lies under another
        // app's activity in the same task is not found.
        if(info.topActivity.getPackageName().equals(packageName))
        {
            //程序在栈顶
            return 1;
        } else
        {
            // The first task is scanned again here but is already known not to match. Any later
            // task topped by the package gives 2.
            for (ActivityManager.RunningTaskInfo task : list)
            {
                if (task.topActivity.getPackageName().equals(packageName))
                {
                    return 2;
                }
            }
            return 3;
        }
    }

    /**
     * 判断指定进程名的应用程序是否在运行
     *
     * @param packageName
     * @return
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager = (ActivityManager)
                context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos
                = activityManager.getRunningAppProcesses();

        // Matches the full process name. A secondary process named like "pkg:remote" does not
        // equal the package name.
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

}
