/*
 * Holds one live radio entry parsed from JSON: its title, the extUrl it links to, and an icon URL
 * taken from headerImageFileList.
 */
package com.fenrino.zsqixingguan.main.radio.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public class RadioLiveItem {
    private String radioLiveTitle;
    private String radioLiveIcon;

    /**
     * Set only by the constructor, because unlike the title and the icon it has no setter.
     */
    private String radioLiveUrl;

    public RadioLiveItem(JSONObject jsonObject) {
        this.radioLiveTitle = jsonObject.getString("title");
        this.radioLiveUrl = jsonObject.getString("extUrl");
        JSONArray headerImageFileList = jsonObject.getJSONArray("headerImageFileList");
        // Each pass overwrites radioLiveIcon, so the last image wins: with two images, the second
        // url is kept. An empty list leaves the icon null.
        if (headerImageFileList.size() > 0){
            for (Object headerImage:headerImageFileList){
                JSONObject imageObject = (JSONObject) headerImage;
                this.radioLiveIcon = imageObject.getString("url");
            }
        }
    }

    public String getRadioLiveTitle() {
        return radioLiveTitle;
    }

    public void setRadioLiveTitle(String radioLiveTitle) {
        this.radioLiveTitle = radioLiveTitle;
    }

    public String getRadioLiveIcon() {
        return radioLiveIcon;
    }

    public void setRadioLiveIcon(String radioLiveIcon) {
        this.radioLiveIcon = radioLiveIcon;
    }

    public String getRadioLiveUrl() {
        return radioLiveUrl;
    }
}
