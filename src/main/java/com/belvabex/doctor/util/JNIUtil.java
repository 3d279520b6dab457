/*
 * Loads the JNIGetKey native library at class initialisation and exposes two native string
 * getters.
 */
package com.belvabex.doctor.util;

//此工具类与C++层交互
public class JNIUtil {

    //开启调用C++库
    static {
        System.loadLibrary("JNIGetKey");
    }

    //关键字key值
    public native String getKey();
    //关键字向量参数
    public native String getIv();
}
