/*
 * Builds a read-only article entry from one JSON object: the constructor pulls every field out at
 * once, turns the publish timestamp into display text through the inherited getTimeFromTimeStamp,
 * and turns each header image into an ImageInfo. After construction only the getters read the
 * stored values.
 */
package com.fenrino.zsqixingguan.main.home.fragment.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.base.BaseItem;

import java.util.ArrayList;
import java.util.List;

public class DocItem extends BaseItem {
    private String title;
    private int readCount;
    private int contentCount;
    private String publishTime;
    private int style;
    private List<ImageInfo> images;
    private String docId;
    private String siteId;

    public DocItem(JSONObject data) {
        title = data.getString("title");
        readCount = data.getIntValue("readCount");
        // The count shown as contentCount is read from the "likeCount" key; a missing key gives 0
        // from getIntValue.
        contentCount = data.getIntValue("likeCount");
        publishTime = getTimeFromTimeStamp(data.getString("publishTime"));
        style = data.getIntValue("type");
        JSONArray jsonArray = data.getJSONArray("headerImageFileList");
        // images stays null when the header image array is empty, so callers of getImages get null
        // rather than an empty list.
        if (jsonArray.size() > 0) {
            images = new ArrayList<>();
            // Every element must be a JSON object; the double cast is unchecked, so any other
            // element fails only when the loop reaches it.
            for (JSONObject json : (Iterable<JSONObject>) (Iterable) jsonArray) {
                ImageInfo info = new ImageInfo(json);
                images.add(info);
            }
        }
        docId = data.getString("id");
        siteId = data.getString("siteId");
    }

    public String getTitle() {
        return title;
    }

    public int getReadCount() {
        return readCount;
    }

    public int getContentCount() {
        return contentCount;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public int getStyle() {
        return style;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public String getDocId() {
        return docId;
    }

    public String getSiteId() {
        return siteId;
    }

    public static class ImageInfo {
        private int width;
        private int height;
        private String url;
        private String title;

        public ImageInfo(JSONObject data) {
            // Sizes may arrive as decimals and are rounded to whole pixels, so 99.5 becomes 100
            // and 99.4 becomes 99.
            width = Math.round(data.getFloatValue("width"));
            height = Math.round(data.getFloatValue("height"));
            url = data.getString("url");
            title = data.getString("title");
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }
    }
}
