package com.fenrino.zsqixingguan.utils;

import android.graphics.Color;
import android.text.TextUtils;

import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app theme: its colour and where the launch and profile background images are stored.
 */
public class AppThemeManager {
    /**
     * Used until a theme colour is set, e.g. on the first launch.
     */
    private static final String DEFAULT_COLOR = "#D81E06";

    private static volatile AppThemeManager appThemeManager;
    private String appColorString = DEFAULT_COLOR;
    private int appColor = Color.parseColor(DEFAULT_COLOR);
    private String launcherPath;
    private String userBackgroundPath;

    private AppThemeManager() {

    }

    public static AppThemeManager getInstance() {
        if (appThemeManager == null) {
            synchronized (AppThemeManager.class) {
                if (appThemeManager == null) {
                    appThemeManager = new AppThemeManager();
                }
            }
        }
        return appThemeManager;
    }

    public int getAppColor() {
        return appColor;
    }

    /**
     * The colour as "#RRGGBB" text.
     */
    public String getAppColorString() {
        return appColorString;
    }

    /**
     * Takes a colour such as "#D81E06". A null or empty value keeps the current colour.
     */
    public void setAppColor(String color) {
        if (TextUtils.isEmpty(color)) {
            return;
        }
        appColor = Color.parseColor(color);
        appColorString = color;
    }

    public void setLauncherPath(String launcherPath) {
        this.launcherPath = launcherPath;
    }

    public void setUserBackgroundPath(String userBackgroundPath) {
        this.userBackgroundPath = userBackgroundPath;
    }

    /**
     * Downloads one theme image to filePath on a network thread. When both images of a theme are
     * written, the md5 held by SPManager.setMd5ToTemp becomes SPManager.getMd5(); a failed
     * download leaves it pending, so the next launch downloads again.
     */
    public void download(String url, String filePath) {
        Request request = new Request.Builder().url(url).build();
        QXGHttpRequest.getHttpRequest().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    return;
                }
                byte[] bytes = response.body().bytes();
                try (FileOutputStream out = new FileOutputStream(filePath)) {
                    out.write(bytes);
                }
                if (SPManager.addThemeDownloadCount() == 2) {
                    SPManager.saveMd5FromTemp();
                }
            }
        });
    }
}
