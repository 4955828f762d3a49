package com.fenrino.zsqixingguan.model;

/**
 * One header image of a news item.
 */
public class NewsPhoto {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
