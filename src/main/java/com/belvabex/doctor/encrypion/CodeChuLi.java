/*
 * Returns the message of the first ResultEnum constant, in declaration order, whose code equals
 * the response code. If none matches, it returns a bracketed text holding the raw code.
 */
package com.belvabex.doctor.encrypion;

import com.belvabex.core.network.encryption.VO.ResponseVO;

/**
 * 处理错误码的类
 */

public class CodeChuLi {
    public static String getMassage(ResponseVO bean){

        ResultEnum[] codeEmus = ResultEnum.class.getEnumConstants();

        for (ResultEnum code: codeEmus) {
            if (bean.getCode().equals(code.getCode())){
               return code.getMsg();
            }
        }

        return "【错误代码" + bean.getCode() + "】";
    }
}
