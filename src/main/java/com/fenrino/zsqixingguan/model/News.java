/*
 * Carries one news item parsed from the server for list rows: ids, text fields, row type and
 * header images. BaseItem supplies the conversion that the publish time setter runs, so the stored
 * time is already display text.
 */
package com.fenrino.zsqixingguan.model;

import com.fenrino.zsqixingguan.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One news item of a list. type picks the row style: 1 big image, 2 side thumbnail, 3 three
 * images, anything else text only.
 */
public class News extends BaseItem {
    private long id;
    private long siteId;
    private String title;
    private String author;
    private String publishTime;
    private int type;
    /**
     * Starts as an empty list, so rows can read its size without a null check unless the setter is
     * passed null.
     */
    private List<NewsPhoto> headerImageFileList = new ArrayList<>();

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getSiteId() {
        return siteId;
    }

    public void setSiteId(long siteId) {
        this.siteId = siteId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * The server sends epoch milliseconds; rows show "yyyy-MM-dd HH:mm".
     */
    public void setPublishTime(String publishTime) {
        // The converted text replaces the raw value, so getPublishTime returns the formatted time,
        // never the milliseconds that were passed in.
        this.publishTime = getTimeFromTimeStamp(publishTime);
    }

    public int getType() {
        return type;
    }

    /**
     * Values other than 1, 2 or 3 fall to the text-only row, so a new server type still shows as
     * text.
     */
    public void setType(int type) {
        this.type = type;
    }

    public List<NewsPhoto> getHeaderImageFileList() {
        return headerImageFileList;
    }

    public void setHeaderImageFileList(List<NewsPhoto> headerImageFileList) {
        this.headerImageFileList = headerImageFileList;
    }
}
