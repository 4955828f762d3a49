/*
 * Plain data holder for an app theme: a start image, a personal image, a theme color and an md5
 * value. Each is a string with a getter and a setter, and each stays null until it is set.
 */
package com.fenrino.zsqixingguan.model;

public class AppTheme {


    private String startImg;
    private String personalImg;
    private String themeColor;
    /**
     * Kept as plain text like the other fields; nothing shown here computes or checks it.
     */
    private String md5;
    public String getStartImg() {
        return startImg;
    }

    public void setStartImg(String startImg) {
        this.startImg = startImg;
    }

    public String getPersonalImg() {
        return personalImg;
    }

    public void setPersonalImg(String personalImg) {
        this.personalImg = personalImg;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
