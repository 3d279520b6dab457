/*
 * Sets up settings and third-party services at process start and keeps a static list of live
 * activities, so screens can be closed in bulk. It also holds one preloaded WebView and connects
 * the RongCloud IM. BaseActivity adds and removes each activity, and the finish methods loop over
 * copies of the list so that removals during the loop do not disturb iteration. YunTongConfig.init
 * runs first in onCreate, before any code that reads the API host or the application context.
 */
package com.belvabex.doctor.app;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;

import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.network.LogUtils;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.R;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

/**
 * The application: sets up the settings and the services, tracks the open screens, and keeps one
 * WebView with the prescription page loaded.
 */
public class MyApplication extends Application {

    /**
     * Null until onCreate runs.
     */
    public static MyApplication myApplication;
    private static final List<Activity> ACTIVITIES = new ArrayList<>();
    private WebView webView;
    /**
     * Ensures the unread observer is added once, however often connectRongIM succeeds.
     */
    private boolean unreadObserved;

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication = this;
        ACTIVITIES.clear();
        YunTongConfig.init(this, getString(R.string.api_host), getString(R.string.api_host_img));
        JPushInterface.init(this);
        RongIM.init(this);
        LitePal.initialize(this);
        // Loaded once on the application context, so screens can reuse the same page without
        // loading it again; JavaScript is enabled before the load.
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl("file:///android_asset/prescription.html");
    }

    public static MyApplication getMyApplication() {
        return myApplication;
    }

    public WebView getWebView() {
        return webView;
    }

    public static void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** Finishes every open screen. */
    public static void finishActivity() {
        // Loops over a copy because each finished activity later calls removeActivity on this
        // list.
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            activity.finish();
        }
        ACTIVITIES.clear();
    }

    public static void finishSingleActivityByClass(Class<?> cls) {
        for (Activity activity : new ArrayList<>(ACTIVITIES)) {
            // Exact class match: subclasses of cls are not closed, but every open instance of cls
            // is.
            if (activity.getClass() == cls) {
                activity.finish();
                ACTIVITIES.remove(activity);
            }
        }
    }

    /** Connects the IM with the saved RongCloud session; unread-count changes are posted as an Integer event. */
    public void connectRongIM() {
        SharedPreferencesUtils sp = SharedPreferencesUtils.getInstance(this);
        // Reads the token, id and name saved in the "doctor" preferences; a missing key gives
        // null.
        RongIM.connect(sp.getString("Doc_RongToken"), sp.getString("Doc_RongId"), sp.getString("Doc_RongName"),
                new RongIMClient.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String userId) {
                        if (!unreadObserved) {
                            unreadObserved = true;
                            RongIM.getInstance().addUnReadMessageCountChangedObserver(new RongIM.IUnReadMessageObserver() {
                                @Override
                                public void onCountChanged(int count) {
                                    // count is autoboxed, so subscribers receive an Integer event.
                                    EventBus.getDefault().post(count);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // Only logged; there is no retry.
                        LogUtils.i("RongIM connect: " + errorCode);
                    }
                });
    }
}
