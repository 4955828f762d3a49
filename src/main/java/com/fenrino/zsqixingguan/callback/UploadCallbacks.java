package com.fenrino.zsqixingguan.callback;

/**
 * Upload progress of one file, called on the main thread.
 */
public interface UploadCallbacks {
    /**
     * @param percentage 0 to 100
     */
    void onProgressUpdate(int percentage);
}
