package com.fenrino.zsqixingguan.api;

import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

/**
 * Builds FenrinoService on QXGAddress.BASE_URL. Every request carries the same headers as
 * QXGHttpRequest, read again for each request so a new token or site id applies at once.
 */
public class FenrinoServiceFactory {

    /**
     * Shares QXGHttpRequest's connection pool and threads, adding the header interceptor.
     */
    private static final OkHttpClient client = QXGHttpRequest.getHttpRequest().newBuilder()
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder builder = chain.request().newBuilder();
                    addHeader(builder, "platform", "android");
                    addHeader(builder, "deviceType", Build.MODEL);
                    addHeader(builder, "versionCode", String.valueOf(23));
                    addHeader(builder, "osVersion", Build.VERSION.RELEASE);
                    addHeader(builder, "appId", SPManager.getDeviceId());
                    addHeader(builder, "token", UserManager.getInstance().getToken());
                    addHeader(builder, "siteId", SPManager.getSiteId());
                    return chain.proceed(builder.build());
                }
            })
            .build();

    /**
     * Empty values are left out, e.g. no siteId before the first appStart reply.
     */
    private static void addHeader(Request.Builder builder, String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.addHeader(name, value);
        }
    }

    public FenrinoService getNewService() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(QXGAddress.BASE_URL + "/")
                .client(client)
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        return retrofit.create(FenrinoService.class);
    }
}
