/*
 * Holds one comment parsed from a fastjson object, plus the like state and like count that the
 * detail adapter changes when the like button is toggled. Values are read once in the constructor,
 * and only the two setters change them afterwards.
 */
package com.fenrino.zsqixingguan.main.newsdetail.model;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.base.BaseItem;

import java.io.Serializable;

public class Comments extends BaseItem implements Serializable {
    private String id;
    private String comment;
    private String commentTime;
    private String commentLikeCount;
    private String userId;
    private String userName;
    private String avatar;
    private int userLikeType;
    private int count;

    /**
     * Missing string keys give null and missing int keys give 0 through getIntValue; the comment
     * time goes through getTimeFromTimeStamp before it is stored.
     */
    public Comments(JSONObject obj) {
        this.id = obj.getString("id");
        this.comment = obj.getString("comment");
        this.commentTime = getTimeFromTimeStamp(obj.getString("commentTime"));
        this.commentLikeCount = obj.getString("commentLikeCount");
        this.userId = obj.getString("userId");
        this.userName = obj.getString("userName");
        this.avatar = obj.getString("avatar");
        this.userLikeType = obj.getIntValue("userLikeType");
        this.count = obj.getIntValue("count");
    }

    public String getId() {
        return id;
    }

    public String getComment() {
        return comment;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getCommentLikeCount() {
        return commentLikeCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getUserLikeType() {
        return userLikeType;
    }

    public int getCount() {
        return count;
    }

    /**
     * Stored as an int flag, true as 1 and false as 0, which matches the adapter's check that 0
     * means not liked.
     */
    public void setUserLikeType(boolean userLikeType) {
        if (userLikeType) {
            this.userLikeType = 1;
        } else {
            this.userLikeType = 0;
        }
    }

    public void setCommentLikeCount(String commentLikeCount) {
        this.commentLikeCount = commentLikeCount;
    }
}
