/*
 * Base screen that registers itself with MyApplication from onCreate to onDestroy and runs the
 * three init hooks. It offers small helpers for toasts, navigation, logging, trimmed input and
 * status-bar color. Permission results are passed on to the shared Permissions object.
 */
package com.belvabex.doctor.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

import com.belvabex.core.util.permisions.Permissions;
import com.belvabex.doctor.app.MyApplication;

/**
 * Base of every screen: tracked by MyApplication while alive; onCreate runs initView, initData and
 * initEvent in that order (subclasses set their layout and bind views in initView).
 */
public class BaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.addActivity(this);
        // Runs after super.onCreate and before any layout is set, so a subclass must call
        // setContentView in initView before finding views.
        initView();
        initData();
        initEvent();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void initEvent() {
    }

    public Activity getActivity() {
        return this;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * Trimmed, so input made only of whitespace reads as empty.
     */
    public String getText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void log(Object msg) {
        Log.i(getClass().getSimpleName(), String.valueOf(msg));
    }

    public void setStatusBarColor(String color) {
        // Window.setStatusBarColor exists only from API 21, so below that nothing happens;
        // parseColor throws on an unknown color string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.parseColor(color));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded, whatever its request code.
        Permissions.Houlder.permissions.requestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.removeActivity(this);
    }
}
