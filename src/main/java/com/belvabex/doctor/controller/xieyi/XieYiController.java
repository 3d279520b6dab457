/*
 * Shows the user agreement as a remote web page with a back button that closes the screen.
 */
package com.belvabex.doctor.controller.xieyi;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvabex.doctor.R;
import com.belvabex.doctor.base.BaseActivity;

/**
 * 用户使用协议
 */
public class XieYiController extends BaseActivity {
    @Bind(R.id.controller_yhk_zhm_back)
    ImageButton controllerYhkZhmBack;
    @Bind(R.id.controller_xiye_web)
    WebView controllerXiyeWeb;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.controller_yeyi);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        super.initData();
        // JavaScript is on, file access is off and zoom controls are hidden. LOAD_NO_CACHE fetches
        // the page from the network each time rather than from the WebView cache.
        WebSettings webSettings = controllerXiyeWeb.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        controllerXiyeWeb.loadUrl("http://app.example/agreement.html");
    }

    @Override
    public void initEvent() {
        super.initEvent();
    }

    @OnClick(R.id.controller_yhk_zhm_back)
    public void onViewClicked() {
        // Finishing returns to whichever screen opened the agreement, such as the add-card form.
        getActivity().finish();
    }
}
