/*
 * Parses one live TV entry from a fastjson object into a title, a link read from "extUrl" and an
 * icon URL taken from the "headerImageFileList" array.
 */
package com.fenrino.zsqixingguan.main.tv.fragment.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class TVLiveItem {
    private String title;
    private String liveUrl;
    private String icon;

    public TVLiveItem(JSONObject jsonObject) {
        title = jsonObject.getString("title");
        liveUrl = jsonObject.getString("extUrl");

        // Each array element overwrites icon, so the last image's url wins; an empty array leaves
        // icon null.
        JSONArray imageArray = jsonObject.getJSONArray("headerImageFileList");
        if (imageArray.size() > 0) {
            for (Object o : imageArray) {
                JSONObject imageObject = (JSONObject) o;
                icon = imageObject.getString("url");
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public String getLiveUrl() {
        return liveUrl;
    }

    public String getIcon() {
        return icon;
    }
}
