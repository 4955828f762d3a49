/*
 * Plain holder for one channel's name and its list of child entries; it has only setters and
 * getters, so a caller or a reflection-based JSON mapper must fill it.
 */
package com.fenrino.zsqixingguan.main.home.fragment.model;

import com.fenrino.zsqixingguan.model.NewsPhoto;

import java.util.List;

public class MediaItem {
    private String channelName;
    private List<MediaChildItem> data;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public List<MediaChildItem> getData() {
        return data;
    }

    public void setData(List<MediaChildItem> data) {
        this.data = data;
    }

    public static class MediaChildItem {
        private String title;
        /**
         * Each child carries a title and its header photos, kept as NewsPhoto objects exactly as
         * they were set.
         */
        private List<NewsPhoto> headerImagefileList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<NewsPhoto> getHeaderImagefileList() {
            return headerImagefileList;
        }

        public void setHeaderImagefileList(List<NewsPhoto> headerImagefileList) {
            this.headerImagefileList = headerImagefileList;
        }
    }

}
