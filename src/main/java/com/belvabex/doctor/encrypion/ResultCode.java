package com.belvabex.doctor.encrypion;

/**
 * 本地 表示成功 的基本码
 */

public class ResultCode {
    public static final  int ERROR =2001;
    public static final  int FAILURE =2002;
    public static final  int NOTDATE =2003;
     /**
      * 请求成功
      */
    public final static  int  SUCCESS=1000;

    /*
    *
    * 由于缺少必填字段 或 修改后 或 修改后 或 修改单文字 都 直接提示 用户信息错误 修改后 重新审核 表示为 待提交 1001
    * */
    public static final int DOCTOR_STATE_UNSUBMIT =1001;
    /*
    * 进行审核 则表示 审核未通过 状态 无 法进入 app  1002
    * */
    public static final int DOCTOR_STATE_AUDIT_ERROR =1002;
}
