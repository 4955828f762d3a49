/*
 * Static HTTP helpers that run every request through one shared OkHttp client and pass parsed JSON
 * replies back. The class extends OkHttpClient and keeps a lazily created singleton whose newCall
 * executes each request. The two post methods, get and upload enqueue asynchronously and report
 * through either an Android Handler or an HttpCallBack, using 0 as the code on failure. uploadFile
 * blocks and returns the raw Response. Each call reads the token from UserManager and the device
 * and site IDs from SPManager, then adds them as headers when they are non-empty.
 */
package com.fenrino.zsqixingguan.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.service.HttpCallBack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class QXGHttpRequest extends OkHttpClient {
    /**
     * JSON media type with UTF-8, used by both post variants.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * volatile, so the double-checked lock in getHttpRequest publishes a fully built client to
     * other threads.
     */
    private static volatile QXGHttpRequest httpRequest;
    /**
     * The private no-argument constructor keeps OkHttpClient's default settings and forces access
     * through getHttpRequest.
     */
    private QXGHttpRequest(){

    }

    public static QXGHttpRequest getHttpRequest(){
        // The first check avoids locking once the client exists; the second check inside the lock
        // stops two threads that both saw null from each creating a client.
        if(null == httpRequest){
            synchronized (QXGHttpRequest.class){
                if(null == httpRequest){
                    httpRequest = new QXGHttpRequest();
                }
            }
        }
        return httpRequest;
    }

    /**
     * Posts a JSON string and reports through the handler. what carries the reply's code and obj
     * its data field; a network or parse failure gives what 0 and a null obj. A null or empty json
     * is sent as an empty body.
     */
    public static void post(String url, String json, final Handler handler){
        RequestBody requestBody = RequestBody.create(TextUtils.isEmpty(json)?"":json,MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.addHeader("platform", "android");
        builder.addHeader("deviceType", Build.MODEL);
        builder.addHeader("osVersion", Build.VERSION.RELEASE);
        String deviceId = SPManager.getDeviceId();
        if(!TextUtils.isEmpty(deviceId)){
            builder.addHeader("appId", deviceId);
            // In this variant versionCode is added only when a device ID exists, unlike the other
            // senders.
            builder.addHeader("versionCode", String.valueOf( 23 ));
        }
        String token = UserManager.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("token", token);
        }
        String siteId = SPManager.getSiteId();
        if (!TextUtils.isEmpty( siteId )) {
            builder.addHeader("siteId", siteId);
        }
        builder.url(url);
        builder.post(requestBody);
        Request request = builder.build();
        Call call = QXGHttpRequest.getHttpRequest().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败");
                // Runs on OkHttp's worker thread; the Handler delivers the message on its own
                // looper.
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() consumes and closes the body, so it is read only once.
                String replyStr = response.body().string();
                Log.d("httpRequest", replyStr);
                JSONObject jsonObject;
                int code;
                Message msg = new Message();
                try {
                    jsonObject = JSON.parseObject(replyStr);
                    // getIntValue gives 0 when code is absent, so such a reply looks the same as a
                    // failure to the handler.
                    code = jsonObject.getIntValue("code");
                    msg.what = code;
                    Object data;
                    try{
                        // Tries data as an object, then as an array, then as a string; each failed
                        // conversion throws and falls through to the next. A JSON array value, for
                        // example, fails the first attempt and is returned as a JSONArray.
                        data = jsonObject.getJSONObject("data");
                    }catch (Exception obj){
                        try {
                            data = jsonObject.getJSONArray("data");
                        }catch (Exception list){
                            try {
                                data = jsonObject.getString("data");
                            }catch (Exception s){
                                data = null;
                            }
                        }

                    }
                    msg.obj = data;
                }catch (Exception e){
                    e.printStackTrace();
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Serialises the map with fastjson and reports code, msg and data to httpCallBack, which may
     * be null. A network failure or an unparsable reply both report code 0 with message 请求失败 and
     * null data.
     */
    public static void post(String url, Map map, final HttpCallBack httpCallBack){
        RequestBody requestBody = RequestBody.create(JSONObject.toJSONString(map),MEDIA_TYPE_JSON);
        Request.Builder builder = new Request.Builder();
        builder.addHeader("platform", "android");
        builder.addHeader("deviceType", Build.MODEL);
        builder.addHeader( "versionCode",String.valueOf( 23 ) );
        builder.addHeader("osVersion", Build.VERSION.RELEASE);
        String deviceId = SPManager.getDeviceId();
        if(!TextUtils.isEmpty(deviceId)){
            builder.addHeader("appId", deviceId);
        }
        String token = UserManager.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("token", token);
        }
        String siteId = SPManager.getSiteId();
        if (!TextUtils.isEmpty( siteId )) {
            builder.addHeader("siteId", siteId);
        }
        builder.url(url);
        builder.post(requestBody);
        Request request = builder.build();
        Call call = QXGHttpRequest.getHttpRequest().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                System.out.println("请求失败");
                if(httpCallBack != null){
                    // Runs on OkHttp's worker thread, so the callback must switch threads itself
                    // before it touches views.
                    httpCallBack.onCallBack(0,"请求失败",null);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String replyStr = response.body().string();
                Log.d("httpRequest", replyStr);
                JSONObject jsonObject;
                int code;
                String msg;
                try {
                    jsonObject = JSON.parseObject(replyStr);
                    code = jsonObject.getIntValue("code");
                    msg = jsonObject.getString("msg");
                }catch (Exception e){
                    e.printStackTrace();
                    if(httpCallBack != null){
                        httpCallBack.onCallBack(0,"请求失败",null);
                    }
                    // Returning here keeps the data extraction below from running on a null
                    // jsonObject.
                    return;
                }
                // Same object, array, string, then null fallback as the Handler variant.
                Object data;
                try {
                    data = jsonObject.getJSONObject("data");
                }catch (Exception obj){
                    try {
                        data = jsonObject.getJSONArray("data");
                    }catch (Exception list){
                        try {
                            data = jsonObject.getString("data");
                        }catch (Exception s){
                            data = null;
                        }
                    }

                }
                if(httpCallBack != null){
                    httpCallBack.onCallBack(code,msg,data);
                }
            }
        });
    }

    /**
     * GET request that sends only the token and siteId headers, none of the device headers, and
     * puts the whole parsed reply in obj rather than just its data field.
     */
    public static void get(String url,final Handler handler){
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.get();
        String token = UserManager.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            builder.addHeader("token", token);
        }
        String siteId = SPManager.getSiteId();
        if (!TextUtils.isEmpty( siteId )) {
            builder.addHeader("siteId", siteId);
        }
        Request request = builder.build();
        Call call = QXGHttpRequest.getHttpRequest().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String replyStr = response.body().string();
                Log.d("httpRequest", replyStr);
                JSONObject jsonObject;
                try {
                    jsonObject = JSONObject.parseObject(replyStr);
                }catch (Exception e){
                    jsonObject = null;
                }
                Message msg = new Message();
                // getInteger gives null when code is missing, so what becomes 0 both for
                // unparsable replies and for replies without a code.
                Integer tempCode = jsonObject != null ? jsonObject.getInteger("code") : null;
                if(tempCode != null){
                    // A reply code of 205 calls UserManager.exit on this worker thread before the
                    // message is sent; the handler still receives 205.
                    if(tempCode.intValue() == 205){
                        UserManager.getInstance().exit();
                    }
                    msg.what = tempCode;
                }else{
                    msg.what = 0;
                }
                if(jsonObject != null){
                    msg.obj = jsonObject;
                }else{
                    msg.obj = null;
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     *
     * @param url  请求文件上传的地址
     * @param map  表单数据
     * @param files 待上传的文件
     * @param listener 进度监听回调
     */
    public static void upload(String url, Map map, List<File> files, ProgressRequestBody.UploadListener listener,final Handler handler){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(map != null){
            Set set = map.keySet();
            Iterator iterator = set.iterator();
            while (iterator.hasNext()){
                String key = (String) iterator.next();
                // Every map value is cast to String; a value of another type throws
                // ClassCastException on the caller's thread.
                builder.addFormDataPart(key,(String) map.get(key));
            }
        }
        // files must not be null. If the map is null or empty and the list is empty, the builder
        // has no parts and OkHttp's build throws IllegalStateException.
        if(files.size()>0){
            for (File file : files){
                RequestBody requestBodys = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBodys, listener);
                // The same part name is repeated for each file, so the server receives several
                // parts under one name.
                builder.addFormDataPart("uploadFile", file.getName(), progressRequestBody);
            }
        }
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("deviceType", Build.MODEL);
        requestBuilder.addHeader( "versionCode",String.valueOf( 23 ) );
        requestBuilder.addHeader("osVersion", Build.VERSION.RELEASE);
        String deviceId = SPManager.getDeviceId();
        if(!TextUtils.isEmpty(deviceId)){
            requestBuilder.addHeader("appId", deviceId);
        }
        String token = UserManager.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            requestBuilder.addHeader("token", token);
        }
        String siteId = SPManager.getSiteId();
        if (!TextUtils.isEmpty( siteId )) {
            requestBuilder.addHeader("siteId", siteId);
        }
        requestBuilder.url(url);
        requestBuilder.post(builder.build());
        Call call = QXGHttpRequest.getHttpRequest().newCall(requestBuilder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.sendEmptyMessage(0);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                //此response.body().string()不能多次调用 否则会出现异常
                //java.lang.IllegalStateException: closed 也就是只能有一次
                String s = response.body().string();
                System.out.println(s);
                Message msg = new Message();
                try {
                    JSONObject jsonObject = JSON.parseObject(s);
                    msg.what = jsonObject.getIntValue("code");
                    msg.obj = jsonObject;
                }catch (Exception e){
                    msg.what = 0;
                }
                handler.sendMessage(msg);
            }}

        );

    }


    /**
     *
     * @param url 请求文件上传的地址
     * @param map 表单数据
     * @param file 待上传的文件
     * @param listener  回调监听
     */

    public static Response uploadFile(String url, HashMap<String,String> map, File file, ProgressRequestBody.UploadListener listener) {
        Response response = null;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if(map != null){
            for (String key : map.keySet()){
                builder.addFormDataPart(key,map.get(key));
            }
        }
        // A null file sends only the form fields.
        if (file != null) {
            RequestBody requestBodys = RequestBody.create(MediaType.parse("application/octet-stream"), file);
            /**构造上传请求体，实现进度监听 **/
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(requestBodys, listener);
            builder.addFormDataPart("uploadFile", file.getName(), progressRequestBody);
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.addHeader("platform", "android");
        requestBuilder.addHeader("deviceType", Build.MODEL);
        requestBuilder.addHeader( "versionCode",String.valueOf( 23 ) );
        requestBuilder.addHeader("osVersion", Build.VERSION.RELEASE);
        String deviceId = SPManager.getDeviceId();
        if(!TextUtils.isEmpty(deviceId)){
            requestBuilder.addHeader("appId", deviceId);
        }
        // The order of builder calls does not matter: the url and the headers set after post still
        // apply to the built request.
        requestBuilder.post(builder.build());
        requestBuilder.url(url);
        String token = UserManager.getInstance().getToken();
        if(!TextUtils.isEmpty(token)){
            requestBuilder.addHeader("token", token);
        }
        String siteId = SPManager.getSiteId();
        if (!TextUtils.isEmpty( siteId )) {
            requestBuilder.addHeader("siteId", siteId);
        }
        try {
            response = QXGHttpRequest.getHttpRequest().newCall(requestBuilder.build()).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
}

}
