package com.belvabex.doctor.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belvabex.doctor.app.MyApplication;

/**
 * Base of the tabs and lists: subclasses inflate in the two-argument onCreateView; initView,
 * initData and initEvent run once the view is in the activity.
 */
public abstract class BaseFragment extends Fragment {

    public abstract View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

    /** On the application, so that a reply arriving after the fragment has left its screen is still told. */
    public void toast(String msg) {
        Toast.makeText(MyApplication.getMyApplication(), msg, Toast.LENGTH_SHORT).show();
    }

    public void log(Object msg) {
        Log.i(getClass().getSimpleName(), String.valueOf(msg));
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(getActivity(), cls));
    }
}
