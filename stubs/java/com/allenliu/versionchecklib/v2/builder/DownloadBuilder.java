// Stand-in for the version-check library's mission: asks the server for a version, shows the app's dialog, downloads the update.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadBuilder {
    private static final String TAG = "versionchecklib";
    private static final OkHttpClient client = new OkHttpClient();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final RequestVersionBuilder requestVersionBuilder;
    private final RequestVersionListener requestVersionListener;
    private CustomVersionDialogListener customVersionDialogListener;
    private ForceUpdateListener forceUpdateListener;

    DownloadBuilder(RequestVersionBuilder requestVersionBuilder, RequestVersionListener requestVersionListener) {
        this.requestVersionBuilder = requestVersionBuilder;
        this.requestVersionListener = requestVersionListener;
    }

    public DownloadBuilder setCustomVersionDialogListener(CustomVersionDialogListener customVersionDialogListener) {
        this.customVersionDialogListener = customVersionDialogListener;
        return this;
    }

    public DownloadBuilder setForceUpdateListener(ForceUpdateListener forceUpdateListener) {
        this.forceUpdateListener = forceUpdateListener;
        return this;
    }

    /**
     * Sends the version request on OkHttp's threads; the listener and the dialog run on the main
     * thread.
     */
    public void executeMission(final Context context) {
        FormBody.Builder form = new FormBody.Builder();
        if (requestVersionBuilder.requestParams != null) {
            for (Map.Entry<String, String> param : requestVersionBuilder.requestParams.entrySet()) {
                form.add(param.getKey(), param.getValue());
            }
        }
        Request.Builder request = new Request.Builder()
                .url(requestVersionBuilder.requestUrl)
                .method(requestVersionBuilder.requestMethod.name(), form.build());
        if (requestVersionBuilder.httpHeaders != null) {
            for (Map.Entry<String, String> header : requestVersionBuilder.httpHeaders.entrySet()) {
                request.header(header.getKey(), header.getValue());
            }
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        postFailure("HTTP " + r.code());
                        return;
                    }
                    final String result = r.body().string();
                    mainHandler.post(() -> showVersion(context, result));
                } catch (IOException e) {
                    postFailure(e.getMessage());
                }
            }
        });
    }

    private void postFailure(final String message) {
        mainHandler.post(() -> requestVersionListener.onRequestVersionFailure(message));
    }

    private void showVersion(final Context context, String result) {
        final UIData uiData = requestVersionListener.onRequestVersionSuccess(this, result);
        if (uiData == null || customVersionDialogListener == null) {
            return;
        }
        final Dialog dialog = customVersionDialogListener.getCustomVersionDialog(context, uiData);
        dialog.setTitle(uiData.getTitle());
        int commitId = context.getResources().getIdentifier("versionchecklib_version_dialog_commit", "id", context.getPackageName());
        dialog.findViewById(commitId).setOnClickListener(v -> {
            dialog.dismiss();
            download(context, uiData.getDownloadUrl());
        });
        dialog.setOnCancelListener(d -> {
            if (forceUpdateListener != null) {
                forceUpdateListener.onShouldForceUpdate();
            }
        });
        dialog.show();
    }

    /**
     * Saves the file at url under the app's external files dir, named after the URL's last path
     * segment.
     */
    private void download(Context context, final String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        final File file = new File(context.getExternalFilesDir(null), name.isEmpty() ? "update.apk" : name);
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "download failed: " + url, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        Log.e(TAG, "download failed: " + url + " HTTP " + r.code());
                        return;
                    }
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Once saved, the file is only logged, with no progress shown and no install
                    // started; the version-check library itself goes on to install the downloaded
                    // APK.
                    Log.d(TAG, "downloaded " + url + " to " + file);
                } catch (IOException e) {
                    Log.e(TAG, "download failed: " + url, e);
                }
            }
        });
    }
}
