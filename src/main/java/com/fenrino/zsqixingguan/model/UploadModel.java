/*
 * Tracks one file chosen for upload: the LocalMedia picked on the device, a progress value written
 * during upload, and the server's status, visit path and id written back when an upload answers.
 * isUpload is true only when the status equals 1.
 */
package com.fenrino.zsqixingguan.model;

import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

public class UploadModel {
    /**上传文件状态，0：等待上传，1：已经上传
     */
    private int fileUploadStatus;

    private String visitPath;

    private long id;

    /**
     * When written by the upload code, this holds the file's share of its batch total rather than
     * its own percentage.
     */
    private int progress;

    private LocalMedia uploadFile;

    public UploadModel() {
    }

    /**
     * Sets progress and status to 0, the waiting state. uploadFile stays null until setUploadFile
     * is called, and the upload code reads its path, so it must be set first.
     */
    public UploadModel(Uri uri) {
        progress = 0;
        fileUploadStatus = 0;
    }
    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getFileUploadStatus() {
        return fileUploadStatus;
    }

    public void setFileUploadStatus(int fileUploadStatus) {
        this.fileUploadStatus = fileUploadStatus;
    }

    public String getVisitPath() {
        return visitPath;
    }

    public void setVisitPath(String visitPath) {
        this.visitPath = visitPath;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public LocalMedia getUploadFile() {
        return uploadFile;
    }

    public void setUploadFile(LocalMedia uploadFile) {
        this.uploadFile = uploadFile;
    }

    public boolean isUpload(){
        return fileUploadStatus == 1;
    }
}
