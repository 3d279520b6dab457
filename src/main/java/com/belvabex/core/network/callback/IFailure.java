package com.belvabex.core.network.callback;

/**
 * 类描述：网络请求访问失败接口
 */

public interface IFailure {
    //网络访问失败
    void onFailure();
}
