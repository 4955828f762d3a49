package com.fenrino.zsqixingguan.utils;

import android.os.Handler;
import android.os.Looper;

import com.fenrino.zsqixingguan.callback.UploadCallbacks;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * Uploads a file and reports the share sent so far, 0 to 100, through UploadCallbacks. OkHttp
 * writes on a background thread, so each report is posted to the main looper.
 */
public class ProgressRequestBody2 extends RequestBody {

    private ProgressRequestBody body;
    private Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRequestBody2(File file, String mediaType, final UploadCallbacks callbacks) {
        body = new ProgressRequestBody(RequestBody.create(MediaType.parse(mediaType), file), new ProgressRequestBody.UploadListener() {
            private int lastPercentage = -1;

            @Override
            public void onProgress(long uploadBytes, long totalBytes) {
                final int percentage = totalBytes > 0 ? (int) (uploadBytes * 100 / totalBytes) : 100;
                // Only changes are posted; writes come in small chunks.
                if (percentage != lastPercentage) {
                    lastPercentage = percentage;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callbacks.onProgressUpdate(percentage);
                        }
                    });
                }
            }
        });
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }
}
