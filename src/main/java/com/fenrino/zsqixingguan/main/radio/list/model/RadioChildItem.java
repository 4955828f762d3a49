/*
 * Holds one programme row built from an element of the list response, keeping its title, display
 * time and audio URL.
 */
package com.fenrino.zsqixingguan.main.radio.list.model;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.base.BaseItem;

public class RadioChildItem extends BaseItem {
    private String title;
    private String time;
    private String url;
    /**
     * publishTime is converted through the inherited getTimeFromTimeStamp, and the URL is read one
     * level down, inside audioFileInfo.
     */
    public RadioChildItem(JSONObject dataObject) {
        this.title = dataObject.getString("title");
        this.time = getTimeFromTimeStamp(dataObject.getString("publishTime"));
        this.url = dataObject.getJSONObject("audioFileInfo").getString("url");
    }

    public String getTitle() {
        return title;
    }


    public String getTime() {
        return time;
    }
    public String getUrl() {
        return url;
    }
}
