/*
 * Wraps outgoing text in a signed JSON envelope encrypted with AES-CBC, and turns server responses
 * back into a RequestBean, showing toasts when something fails. Both directions use the key and IV
 * from JNIUtil, and the signature is the SHA-256 of the ciphertext plus the key. decrypt returns a
 * bean only for code 0000 when the data is unencrypted, or when it passes the signature check and
 * decrypts. Every other case returns null. The two session codes also call clear, which resets the
 * push alias and tags, finishes activities, opens the login screen and blanks the stored login
 * values.
 */
package com.belvabex.doctor.encrypion;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.belvabex.core.network.LogUtils;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.network.encryption.VO.ResultVO;
import com.belvabex.core.network.encryption.utils.AesCBCUtils;
import com.belvabex.core.network.encryption.utils.Sha256Util;
import com.belvabex.core.util.file.SharedPreferencesUtils;
import com.belvabex.doctor.app.MyApplication;
import com.belvabex.doctor.controller.user.login.view.UserLoginController;
import com.belvabex.doctor.util.JNIUtil;

import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Set;

/**
 * 用于  对 请求 进行 加解密的 ，与后台 对接制定的 格式 的文件
 * 对返回结果 进行反序列化 并处理 错误码
 */

public class RequestEncrtpt {
    /**
     * One shared instance supplies the key and IV to every call, for both encrypting and signing.
     */
    private static JNIUtil jniUtil=new JNIUtil();

    public static  String  encryptToVo(String str ) throws Exception {
        Gson gson=new Gson();

        String body = AesCBCUtils.getInstance().encrypt(str,"utf-8", jniUtil.getKey(), jniUtil.getIv());

        // The signature is the hex hash of the ciphertext followed by the key, so the check in
        // decrypt must hash body + key in the same order.
        String sign = Sha256Util.hexString(Sha256Util.eccryptSHA256(body + jniUtil.getKey()));

        ResultVO resultVO=new ResultVO(body,sign);

        return gson.toJson(resultVO);
    }


    /**
     *
     * @param vo
     * @param activity 进行错误处理用的context
     * @param encrypted 是否加密 为true 则校验并解密，为false 则直接取原数据
     * @return 处理结果，失败时为 null
     */
    public static  RequestBean decrypt(ResponseVO  vo, Activity activity,boolean encrypted){

        RequestBean bean = null;
        RequestBean  result=new RequestBean();

        if (result.getCode()!=-1){

            switch (vo.getCode()){
                //请求成功
                case  "0000":

                    // Without encryption, the data object is passed through untouched and only
                    // data is set on the bean.
                    if (!encrypted){
                     bean=new RequestBean();
                        bean.setData(vo.getData());

                    }else {
                        // A signature mismatch shows the 0003 toast and leaves bean null; nothing
                        // is decrypted in that case.
                        try {
                            //  vo 中 body 段 sha256加密来简单防篡改
                            String sign = Sha256Util.hexString(Sha256Util.eccryptSHA256(vo.getData().getBody() + jniUtil.getKey()));
                            // 判断 防篡改 字段是否和  vo 传过来的body 一样 一样则数据未被篡改
                            if (sign.equals(vo.getData().getSign())) {
                                result = new RequestBean();
                                result.setMassage(vo.getMessage());
                                // 字符串解密
                                result.setData(AesCBCUtils.getInstance().decrypt(vo.getData().getBody(), "utf-8", jniUtil.getKey(), jniUtil.getIv()));
                                //判断     data 中的值是否是 null 的字符串
                                if (result.getData().toString().equals("null")) {
                                    // For example, a body of null gets 1000. Any other body keeps
                                    // the parsed server code, here 0000 parsed as 0, so callers
                                    // comparing against SUCCESS match only a null body.
                                    result.setCode(ResultCode.SUCCESS);
                                }else {
                                    result.setCode(Integer.parseInt(vo.getCode()));
                                }
                                LogUtils.iJsonFormat("data-"+result.getData(),false);
                                bean = result;
                            }else {
                                Toast.makeText(activity, "【错误代码0003】", Toast.LENGTH_SHORT).show();
                            }
                        }catch (NoSuchAlgorithmException e) {
                            // Both catch branches show the same 0002 toast. Any exception while
                            // hashing, decrypting or reading the envelope leaves bean null.
                            LogUtils.i(e.toString());
                            Toast.makeText(activity, "【错误代码0002】", Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            Toast.makeText(activity, "【错误代码0002】", Toast.LENGTH_SHORT).show();
                            LogUtils.i(e.toString());
                        }
                    }
                    break;
                //token 过期
                case  "90001":
                    // Session codes toast through the application context and then run clear; bean
                    // stays null.
                    Toast.makeText(MyApplication.getMyApplication(),"登录失效，请重新登录", Toast.LENGTH_SHORT).show();
                    clear();
                    break;
                //用户在其他客户端登陆
                case  "21002":
                    Toast.makeText(MyApplication.getMyApplication(),"用户已经在其他终端登录,请重新登录", Toast.LENGTH_SHORT).show();
                    clear();
                    break;
                //医师信息审核未通过
                case "4001":
                    //这里不弹出错吐司

                    break;

                default://其他错误码 统一吐司提示
                    // Codes not handled above get their text from CodeChuLi, including codes
                    // absent from ResultEnum, which show as the bracketed raw code.
                    Toast.makeText(activity,CodeChuLi.getMassage(vo), Toast.LENGTH_SHORT).show();

             break;
          }
        }else {//错误代码 0004
            Toast.makeText(activity, "【错误代码0004】", Toast.LENGTH_SHORT).show();
        }




        return bean;
    }


    /**
     * 退出登录 和  token 过期  用的 共有方法
     *   清楚各类 缓存跳转到登录页面
     */
    public  static  void clear(){

        //清空重置 极光推送设置的别名和标签
        Set<String> tags = new HashSet<>();
        tags.add("") ;
        JPushInterface.setAlias(MyApplication.getMyApplication(),1,"");
        JPushInterface.setTags(MyApplication.getMyApplication(), 1,tags);


        MyApplication.finishActivity();

        Intent intent = new Intent(MyApplication.getMyApplication(), UserLoginController.class);
        // NEW_TASK is required because startActivity is called on the application context rather
        // than on an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.myApplication.startActivity(intent);

        //清除 登录token
        SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("TOKEN_DOCTOR","");
        //发送短信验证码用的token
       SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("TTOKEN_DOCTOR","");
        //清除 用户ID
        SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("TOKEN_USER","");
        //清除 用户登录对象缓存
        SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("1","");
        //清除是否审核
        SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("ISSHENHE","");
        //清除是否提交
        SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("ISTIJIAO","");
        //是否修改过个人信息 如果修改过 则要修改为 待审核状态
        SharedPreferencesUtils.getInstance(MyApplication.getMyApplication()).saveString("DOC_USER_MASSAGE_UPDATA","");
    }


}
