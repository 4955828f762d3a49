package com.fenrino.zsqixingguan.main.radio.model;

import com.alibaba.fastjson.JSONObject;

/**
 * One radio channel of the grid. The id stays text, since RadioListActivity reads it back with
 * getStringExtra.
 */
public class RadioItem {
    private String id;
    private String title;
    private String icon;

    public RadioItem(JSONObject jsonObject) {
        this.id = jsonObject.getString("id");
        this.title = jsonObject.getString("title");
        this.icon = jsonObject.getString("icon");
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
