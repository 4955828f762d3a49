/*
 * Holds the logged-in user's profile fields. UserManager keeps one instance, and its setters only
 * store values.
 */
package com.fenrino.zsqixingguan.utils;

/**
 * The logged-in user as user/getInfo returns it.
 */
public class User {
    /**
     * Fields stay 0 or null until set, so a User built without data has id 0 and null text.
     */
    private long id;
    private String realName;
    private String nickName;
    private String phone;
    private String icon;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
