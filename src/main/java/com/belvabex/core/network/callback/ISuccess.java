package com.belvabex.core.network.callback;

import com.belvabex.core.network.encryption.VO.ResponseVO;

/**
 * 类描述：网络请求成功拿到数据接口
 */

public interface ISuccess {
    //成功回调 并返回数据
    void onSuccess(ResponseVO data);
}
