/*
 * Holds one news item built from a fastjson JSONObject, reading every field by key as a string and
 * turning each entry of headerImageFileList into a HeaderImageModel. Most getters return fields as
 * read; getTitle and getPublishTime normalise the value and store the result back into the field
 * on each call. getSimpleTime builds on getPublishTime to give a short display time relative to
 * today's date.
 */
package com.fenrino.zsqixingguan.main.search.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ColumnModel {

    private String id;
    private String siteId;
    private String siteName;
    private String siteIcon;
    private String channelId;
    private String keywords;
    private String title;
    private String agencyId;
    private String agencyName;
    private String agencyIcon;
    private String brief;
    private String publishTime;
    private String hotLevel;
    private String topLevel;
    private String url;
    private String tags;
    private String mediaType;
    private String extUrl;
    private String creator;
    private String author;
    private String type;
    private String readCount;
    private String commentCount;
    private String likeCount;
    private String videoFileInfo;
    private String audioFileInfo;
    private List<String> imageFileList;
    private String topicId;
    private String topicTitle;
    private List<HeaderImageModel> headerImageFileList;

    /**
     * Inner, non-static class, so each instance belongs to a ColumnModel; instances are created in
     * the ColumnModel constructor, one per header image entry.
     */
    public class HeaderImageModel{
        private String title;
        private String coverUrl;
        private String url;
        private String width;
        private String height;

        /**
         * Width and height are kept as strings as given; fastjson's getString returns null for any
         * key that is absent.
         */
        public HeaderImageModel(JSONObject object) {
            title = object.getString("title");
            coverUrl = object.getString("coverUrl");
            url = object.getString("url");
            width = object.getString("width");
            height = object.getString("height");
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getUrl() {
            return url;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }

    /**
     * Each field is read with getString, so an absent key leaves that field null.
     */
    public ColumnModel(JSONObject object) {
        id = object.getString("id");
        siteId = object.getString("siteId");
        siteName = object.getString("siteName");
        siteIcon = object.getString("siteIcon");
        channelId = object.getString("channelId");
        keywords = object.getString("keywords");
        title = object.getString("title");
        agencyId = object.getString("agencyId");
        agencyName = object.getString("agencyName");
        agencyIcon = object.getString("agencyIcon");
        brief = object.getString("brief");
        publishTime = object.getString("publishTime");
        hotLevel = object.getString("hotLevel");
        topLevel = object.getString("topLevel");
        url = object.getString("url");
        tags = object.getString("tags");
        mediaType = object.getString("mediaType");
        extUrl = object.getString("extUrl");
        creator = object.getString("creator");
        author = object.getString("author");
        type = object.getString("type");
        readCount = object.getString("readCount");
        commentCount = object.getString("commentCount");
        likeCount = object.getString("likeCount");
        videoFileInfo = object.getString("videoFileInfo");
        audioFileInfo = object.getString("audioFileInfo");
        topicId = object.getString("topicId");
        topicTitle = object.getString("topicTitle");

        // The null check in the loop condition means a missing headerImageFileList gives an empty
        // list rather than null.
        JSONArray jsonArray = object.getJSONArray("headerImageFileList");
        headerImageFileList = new ArrayList<>();
        for (int i = 0; jsonArray != null && i < jsonArray.size(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            headerImageFileList.add(new HeaderImageModel(jsonObject));
        }
    }

    public String getId() {
        return id;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteIcon() {
        return siteIcon;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getTitle() {
        // A null or empty title is replaced by "" and stored, so callers never get null from this
        // getter.
        if (TextUtils.isEmpty(title)) {
            title = "";
        }
        return title;
    }

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgencyIcon() {
        return agencyIcon;
    }

    public String getBrief() {
        return brief;
    }

    public String getPublishTime() {
        // A millisecond timestamp string is turned into "yyyy-MM-dd HH:mm:ss" and stored back; a
        // second call passes that text to timeStampToTime, whose number parse fails, so the value
        // comes back unchanged.
        if (!TextUtils.isEmpty(publishTime)) {
            //时间戳转时间
            publishTime = timeStampToTime(publishTime);
        } else {
            publishTime = "";
        }
        return publishTime;
    }

    /**
     * Calls getPublishTime, so the stored publish time is converted as a side effect.
     */
    public String getSimpleTime(){
        String thisTime = getPublishTime();
        return toSimpleTime(thisTime);
    }

    /**
     * Compares the item's yyyyMMdd with today's; for today it prefixes HH:mm with a period of day
     * by hour (0–6 凌晨, 7–12 上午, 13 中午, 14–18 下午, 19–23 晚上), e.g. 09:30 gives "上午09:30" and 13:45
     * gives "中午13:45"; other days give MM-dd only.
     */
    private String toSimpleTime(String time) {
        Date nowTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat formatString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat formatHour = new SimpleDateFormat("HH");
        SimpleDateFormat formatMinute = new SimpleDateFormat("HH:mm");
        SimpleDateFormat formatMonthDay = new SimpleDateFormat("MM-dd");
        String nowDate = sdf.format(nowTime);
        try {
            // Text that does not start with a date in this pattern, such as the "" that
            // getPublishTime gives for a missing time, throws ParseException and is returned
            // unchanged.
            Date date = formatString.parse(time);
            String date2fmt = sdf.format(date);
            if (nowDate.equals(date2fmt)) {
                String hour = formatHour.format(date);
                int hourValue = Integer.parseInt(hour);
                if (hourValue >= 0 && hourValue <= 6) {
                    return "凌晨" + formatMinute.format(date);
                } else if (hourValue > 6 && hourValue <= 12) {
                    return "上午" + formatMinute.format(date);
                } else if (hourValue > 12 && hourValue <= 13) {
                    return "中午" + formatMinute.format(date);
                } else if (hourValue > 13 && hourValue <= 18) {
                    return "下午" + formatMinute.format(date);
                } else if (hourValue > 18 && hourValue <= 24) {
                    return "晚上" + formatMinute.format(date);
                }else {
                    return formatMonthDay.format(date);
                }
            }  else {
                return formatMonthDay.format(date);
            }
        } catch (ParseException e) {
            return time;
        }
    }

    public String getHotLevel() {
        return hotLevel;
    }

    public String getTopLevel() {
        return topLevel;
    }

    public String getUrl() {
        return url;
    }

    public String getTags() {
        return tags;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public String getCreator() {
        return creator;
    }

    public String getAuthor() {
        return author;
    }

    public String getType() {
        return type;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getVideoFileInfo() {
        return videoFileInfo;
    }

    public String getAudioFileInfo() {
        return audioFileInfo;
    }

    public List<String> getImageFileList() {
        return imageFileList;
    }

    public List<HeaderImageModel> getHeaderImageFileList() {
        return headerImageFileList;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    /**
     * Parses the string as epoch milliseconds and formats it in the default locale and time zone;
     * any exception, such as from non-numeric text, leaves the input to be returned as it was.
     */
    public String timeStampToTime(String timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            long time = Long.valueOf(timeStamp);
            timeStamp = format.format(new java.sql.Date(time));
        } catch (Exception e) {
        }
        return timeStamp;
    }

}
