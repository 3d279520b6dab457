/*
 * Pairs each response code the server can send with the message CodeChuLi shows for it. Codes are
 * matched by exact string. Lookup takes the first matching constant, so declaration order decides
 * which message a code held by two constants gets, as with 6004.
 */
package com.belvabex.doctor.encrypion;

/**
 * 存储错误码及其提示信息的类
 */

public enum ResultEnum {
   /*
   *成功的时候的提示信息
   **/
    SUCCESS("0000","请求成功"),
    /*
    * 请求缺少必填信息
    * */
    PARAM_MISS("1001","缺少参数"),

    /*
     * 请求参数非法
     * */
    PARAM_ERROR("1002","请求参数非法，请核实!"),

    /*
    * 非法访问
    * */
    RETURN_ERROR("1003","非法请求"),
    /*
     * 查询为空
     * */
    RESULT_NULL("2003","查询结果为空"),
    /*
     * 发送到后台的数据异常
     * */
    RESULT_DATE_ERROR("2004","发送数据错误"),
    /**
     * 数据库交互错误
     * */
    QUERY_ERROR("3001","数据库交互错误"),
    /**
     * 医师信息审核未通过
     * */
    UNCHECK_ERROR("4001","医师信息审核未通过"),

    /**
     * 绑定医馆删除失败
     * */
    HDEL_ERROR("4002","绑定医馆删除失败,在该医馆中已经存在排班信息"),


    /**
     * 未完成基本设置
     * */
    DSET_ERROR("4003","未完成基本设置,请在完成基本设置之后再次尝试"),
    /**
     * 临时文件过期
     * */
    FILE_EXPIRED_ERROR("5001","临时文件过期"),
    /**
     * 手机输入有误
     * */
    PHONE_ERROR("6001","手机号码输入有误"),
    /**
     * 身份证输入有误
     * */
    IDCARD_ERROR("6002","身份证号码输入有误"),
    /**
     * 银行卡输入有误
     * */
    BANKCARD_ERROR("6003","银行卡号输入有误"),

    /**
     * 银行卡验证失败,请检查个人信息
     * */
    BANKCARD_CHECK_ERROR("6004","银行卡绑定失败,请检查个人信息,注意无法绑定信用卡"),
    /**
     * 验证码发送失败
     * */
    SEND_ERROR("6004","验证码发送失败"),
   /**
    * 获取验证码频繁
    * */
   SENDTIME_ERROR("6005","获取验证码太过频繁"),
    /**
     * 验证码输入有误
     * */
    CODE_ERROR("6006","验证码输入错误"),
    /**
     * 重新登陆返回值
     * */
    LOGIN_AGAIN("90001","重新登陆"),
    /**
     * token过期重新登陆返回值
     * */
    TOKEN_EXPIRED("90002","token过期"),
    /**
     * 数据转换异常
     * */
    CONVERT_ERROR("90007","数据转化异常"),
    /**
     * 未找到队列消息
     * */
    RABBITMQ_ERROR("90008","未找到队列消息"),

    /**
     * 图片上传为空
     * */
    IMAGE_NULL("70001","上传图片为空"),
    /**
     * 上传图片类型错误
     * */
    IMAGE_TYPE_ERROR("70002","上传图片类型错误"),

    /**
     * 上传图片错误
     * */
    IMAGE_UPLOAD_ERROR("70003","上传图片错误"),
    /**
     * 可提现金额不足
     * */
    ACCOUNT_TOBIG("80001","可提现金额不足"),
    /**
     * 该订单不存在
     * */
    ORDER_NOTFIND("11001","订单不存在"),

    /**
     * 该用户被禁止登陆
     * */
    CANOTLOGIN("21001","用户状态异常被,因此被禁止登录,请联系客服询问详细信息"),

    /**
     * 重复登录
     * */
    SIGNLOGIN("","用户已经在其他终端登录,请重新登录")

    ;

    /**
     * RequestEncrtpt handles 0000, 90001 and 4001 before any lookup, so the messages of those
     * entries never reach its toasts.
     */
    private String code;

    /**
     * Shown unchanged in a short toast by the default branch of decrypt.
     */
    private String msg;

    ResultEnum(String code,String msg){
        this.code=code;
        this.msg=msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
