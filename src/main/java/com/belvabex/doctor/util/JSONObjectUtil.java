/*
 * Fluent builder for one JSON body. put adds fields, putJsonArray collects strings, put() stores
 * them under "edits", and bunild logs the text and returns it plain or through
 * RequestEncrtpt.encryptToVo.
 */
package com.belvabex.doctor.util;

import com.belvabex.core.network.LogUtils;
import com.belvabex.doctor.encrypion.RequestEncrtpt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONObjectUtil {

    private   JSONObject jsonObject;
    private JSONArray array=new JSONArray();
    public JSONObjectUtil(){
        jsonObject=new JSONObject();
    }
    public JSONObjectUtil put(String key,Object value){
        try {
            // A value the JSONObject rejects, such as a NaN double, is silently left out while the
            // chain continues.
            jsonObject.put(key, value);
        } catch (JSONException e) {
        }
        return this;
    }

    public JSONObjectUtil putJsonArray(String key){
        array.put(key);
        return this;
    }

    public JSONObjectUtil put(){
        try {
            jsonObject.put("edits", array);
        } catch (JSONException e) {
            // Returns null on failure, so a chained call after it would throw.
            return null;
        }
        return this;
    }

    public String bunild(boolean encryption){
        LogUtils.i(jsonObject.toString());
        try {

            if (encryption) {
               return RequestEncrtpt.encryptToVo(jsonObject.toString());
            } else
                return jsonObject.toString();

        }catch (Exception e){

            LogUtils.i(e.toString());
            // Any failure, including in encryption, gives null to the caller.
            return null;
        }
    }
    public static String getJsonStrFromNetData(String data){
        String jsonStr = "";
        // Keeps the text from the first '[' to the last ']' inclusive. For example, "ok[1,2]x"
        // gives "[1,2]". Without such a pair the result is "".
        int jsonStart = data.indexOf("[");
        int jsonend = data.lastIndexOf("]");
        if(jsonStart>=0&&jsonend>jsonStart){
            jsonStr = data.substring(jsonStart, jsonend+1);

        }
        return jsonStr;
    }

}
