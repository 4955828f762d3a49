/*
 * Parses one day of news from a fastjson object: the "date" string becomes the group title, and
 * each element of the "data" array becomes a TVNewsChildItemChild holding an id, title and site
 * id. TVNewsAdapter shows the date as the heading and passes the child list to TVNewsChildAdapter.
 */
package com.fenrino.zsqixingguan.main.tv.fragment.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TVNewsChildItem {
    public static class TVNewsChildItemChild {
        private long docId;
        private String title;
        private long siteId;

        public TVNewsChildItemChild(JSONObject jsonObject) {
            docId = jsonObject.getLong("id");
            title = jsonObject.getString("title");
            siteId = jsonObject.getLong("siteId");
        }

        public long getDocId() {
            return docId;
        }

        public String getTitle() {
            return title;
        }

        public long getSiteId() {
            return siteId;
        }
    }

    private String time;
    private List<TVNewsChildItemChild> childrens;
    public TVNewsChildItem(JSONObject jsonObject) {
        time = jsonObject.getString("date");
        // Each element is cast to JSONObject; an empty "data" array yields an empty list, which
        // the child adapter shows as no rows.
        JSONArray childArray = jsonObject.getJSONArray("data");
        // Created before the loop, so once construction succeeds getChildrens returns a list,
        // possibly empty.
        childrens = new ArrayList<>();
        if (childArray.size() > 0) {
            for (Object o : childArray) {
                JSONObject childObject = (JSONObject) o;
                childrens.add(new TVNewsChildItemChild(childObject));
            }
        }
    }
    public String getTime() {
        return time;
    }

    public List<TVNewsChildItemChild> getChildrens() {
        return childrens;
    }
}
