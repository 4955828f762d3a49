/*
 * Builds one column entry from a fastjson object, copying its name, id and icon strings and
 * storing the "channelCategory" number as its style; nothing shown changes the fields after
 * construction.
 */
package com.fenrino.zsqixingguan.main.tv.model;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;

public class TVColumnItem {

    private Fragment fragment;
    private String name;
    private String id;
    private String icon;
    private int style;

    public TVColumnItem(JSONObject jsonObject) {
        this.name = jsonObject.getString("name");
        // getIntValue gives 0 when "channelCategory" is absent, while the getString calls give
        // null for missing keys.
        this.style = jsonObject.getIntValue("channelCategory");
        this.id = jsonObject.getString("id");
        this.icon = jsonObject.getString("icon");
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getStyle() {
        return style;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getIcon() {
        return icon;
    }
}
