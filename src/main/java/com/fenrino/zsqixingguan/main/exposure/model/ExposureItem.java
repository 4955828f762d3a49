/*
 * Holds one form field parsed from JSON: its title, a style chosen from the integer "style" key,
 * the user's text and a list of uploads. getValue returns "data" whenever uploads exist, so a
 * media field counts as filled once any file is added.
 */
package com.fenrino.zsqixingguan.main.exposure.model;

import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.enmu.ExposureStyle;
import com.fenrino.zsqixingguan.model.UploadModel;

import java.util.ArrayList;
import java.util.List;

public class ExposureItem {
    private String title, value;
    private ExposureStyle style;
    /**
     * No setter exists, so getDataArray always returns this same list instance, which adapters
     * read and other code can fill.
     */
    private List<UploadModel> dataArray = new ArrayList<>();

    public ExposureItem(JSONObject object) {
        this.title = object.getString("title");
        // Only the value 2 gives a media field; any other number gives a text field.
        if (object.getIntValue("style") == 2) {
            style = ExposureStyle.EXPOSURE_STYLE_MATERIAL;
        } else {
            style = ExposureStyle.EXPOSURE_STYLE_EDIT;
        }
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        if (dataArray.size() > 0) {
            return "data";
        } else {
            return value;
        }
    }

    public ExposureStyle getStyle() {
        return style;
    }

    public List<UploadModel> getDataArray() {
        return dataArray;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
