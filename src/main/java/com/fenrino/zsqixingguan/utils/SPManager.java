package com.fenrino.zsqixingguan.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrino.zsqixingguan.QXGApplication;

import java.util.UUID;

/**
 * Values kept between launches, in one SharedPreferences file.
 */
public class SPManager {
    private static final String SITE_ID = "siteId";
    private static final String DEVICE_ID = "deviceId";
    private static final String MD5 = "md5";
    private static final String MD5_TEMP = "md5Temp";
    private static final String THEME_DOWNLOAD_COUNT = "themeDownloadCount";
    private static final String APP_COLOR = "appColor";
    private static final String AGREE_APP = "agreeApp";
    private static final String TOKEN = "token";

    private static SharedPreferences getPreferences() {
        return QXGApplication.getContext().getSharedPreferences("qxg", Context.MODE_PRIVATE);
    }

    public static String getSiteId() {
        return getPreferences().getString(SITE_ID, "");
    }

    public static void saveSiteId(String siteId) {
        getPreferences().edit().putString(SITE_ID, siteId).apply();
    }

    /**
     * A random id made on first use and kept from then on.
     */
    public static synchronized String getDeviceId() {
        String deviceId = getPreferences().getString(DEVICE_ID, "");
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString();
            getPreferences().edit().putString(DEVICE_ID, deviceId).apply();
        }
        return deviceId;
    }

    /**
     * The md5 of the theme whose images are both downloaded; empty before the first theme.
     */
    public static String getMd5() {
        return getPreferences().getString(MD5, "");
    }

    /**
     * Holds a new theme's md5 until saveMd5FromTemp, once both its images are downloaded.
     */
    public static void setMd5ToTemp(String md5) {
        getPreferences().edit().putString(MD5_TEMP, md5).apply();
    }

    public static void saveMd5FromTemp() {
        getPreferences().edit().putString(MD5, getPreferences().getString(MD5_TEMP, "")).apply();
    }

    public static synchronized void clearThemeDownloadCount() {
        getPreferences().edit().putInt(THEME_DOWNLOAD_COUNT, 0).apply();
    }

    /**
     * Counts one more finished theme image download and returns the new count.
     */
    public static synchronized int addThemeDownloadCount() {
        int count = getPreferences().getInt(THEME_DOWNLOAD_COUNT, 0) + 1;
        getPreferences().edit().putInt(THEME_DOWNLOAD_COUNT, count).apply();
        return count;
    }

    public static String getAppColor() {
        return getPreferences().getString(APP_COLOR, "");
    }

    public static void setAppColor(String appColor) {
        getPreferences().edit().putString(APP_COLOR, appColor).apply();
    }

    public static boolean isAgreeApp() {
        return getPreferences().getBoolean(AGREE_APP, false);
    }

    public static void agreeApp(boolean agree) {
        getPreferences().edit().putBoolean(AGREE_APP, agree).apply();
    }

    public static String getToken() {
        return getPreferences().getString(TOKEN, "");
    }

    public static void saveToken(String token) {
        getPreferences().edit().putString(TOKEN, token).apply();
    }
}
