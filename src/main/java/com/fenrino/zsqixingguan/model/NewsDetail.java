/*
 * Plain holder for the fields of one news item's detail view. The setters store each value exactly
 * as given, and no field is derived or checked.
 */
package com.fenrino.zsqixingguan.model;

/**
 * One news item as the detail screen shows it: its page url, like state and article fields.
 */
public class NewsDetail {
    private String url;
    private int userLikeType;
    private String title;
    private String content;
    private String author;
    private int commentCount;
    private String publishTime;
    /**
     * The int fields start at 0, so a reply without counts or like state reads as zero reads, zero
     * comments and not liked.
     */
    private int readCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Non-zero when the current user has liked the item.
     */
    public int getUserLikeType() {
        return userLikeType;
    }

    public void setUserLikeType(int userLikeType) {
        this.userLikeType = userLikeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    /**
     * Unlike News, this setter keeps the text as given, with no timestamp conversion.
     */
    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
