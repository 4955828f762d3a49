/*
 * Builds a UTF-8 JSON request body from a map using fastjson's toJSONString.
 */
package com.fenrino.zsqixingguan.utils;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RequestBodyUtils {

public static RequestBody createJSONBody(Map map){
    return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),JSONObject.toJSONString(map));
}
}
