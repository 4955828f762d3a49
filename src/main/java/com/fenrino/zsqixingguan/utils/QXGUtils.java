/*
 * Process-wide singleton that holds screen size, density, city, weather and version values that
 * other code sets and reads, plus two static date-formatting helpers. Each value stays 0, false or
 * null until its setter is called. The dp conversions multiply or divide by density, so setDensity
 * must be called before them.
 */
package com.fenrino.zsqixingguan.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class QXGUtils {
    private int screenWidth,screenHeight;
    private float density;
    private String locationCity,weather;
    private boolean isLocation = false;
    private int versionCode;

    private static volatile QXGUtils utils;

    private QXGUtils(){

    }
    /**
     * Double-checked lock on the volatile field so that only one instance is ever created across
     * threads.
     */
    public static QXGUtils getInstance(){
        if(utils == null){
            synchronized (QXGUtils.class){
                if(utils == null){
                    utils = new QXGUtils();
                }
            }
        }
        return utils;
    }

    public int getScreenWidth() {
        return screenWidth;
    }

    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public int getScreenHeight() {
        return screenHeight;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    public float getDensity() {
        return density;
    }

    public void setDensity(float density) {
        this.density = density;
    }

    public int getDPScreenWidth(){
        // Truncates: 1080 px at density 3.0 is 360 dp. While density is still 0, the float
        // division gives Infinity and the cast yields Integer.MAX_VALUE.
        return (int) (screenWidth/density);
    }

    public int getDPScreenHeight(){
        return (int) (screenHeight/density);
    }

    public int getPixelForDP(int dp){
        // Also truncates: 15 dp at density 2.75 is 41.25, which gives 41 px.
        return (int) (dp*density);
    }

    public String getLocationCity() {
        return locationCity;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
        // isLocation is set only here, so it becomes true only after a non-empty city is stored.
        isLocation = !TextUtils.isEmpty(locationCity);
    }
    public boolean isLocation() {
        return isLocation;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * Formats epoch milliseconds in the device's default time zone and locale; a null or empty
     * format falls back to yyyy-MM-dd HH:mm:ss.
     */
    public static String timeStamp2Date(long timeStampMillis, String format){
        String formatTemp = "yyyy-MM-dd HH:mm:ss";
        if(format != null && !format.isEmpty()){
            formatTemp = format;
        }
        // A new formatter for each call keeps concurrent callers from sharing a SimpleDateFormat,
        // which is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat(formatTemp);
        String dateStr = sdf.format(new Date(timeStampMillis));
        return  dateStr;
    }

    /**
     * Parses dt and formats it again with the same pattern in GMT+8, so the result differs from
     * the input only in normalised field padding. A null dt or one that does not parse returns an
     * empty string.
     */
    public static String parseServerTime(String dt, String format) {
        String formatTemp = "yyyy-MM-dd HH:mm:ss";
        if(format != null && !format.isEmpty()){
            formatTemp = format;
        }
        String text = "";
        SimpleDateFormat formatter = new SimpleDateFormat(formatTemp, Locale.CHINESE);
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        Date date = null;
        try {
            date = formatter.parse(dt);
        } catch (Exception e) {
            text = "";
            return text;
        }
        text = formatter.format(date);
        return text;
    }


}
