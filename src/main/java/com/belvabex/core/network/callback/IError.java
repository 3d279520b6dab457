package com.belvabex.core.network.callback;

/**
 * 类描述：网络请求错误接口
 */

public interface IError {
    //错误回调
    void OnError(int code , String massage);
}
