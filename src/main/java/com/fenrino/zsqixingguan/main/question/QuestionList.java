package com.fenrino.zsqixingguan.main.question;

import com.alibaba.fastjson.JSONObject;

/**
 * One questionnaire of the list. The id is a long, since QuestionDetailActivity reads it back with
 * getLongExtra.
 */
public class QuestionList {
    private long id;
    private String theme;
    private String startTime;
    private String endTime;

    public QuestionList(JSONObject jsonObject) {
        this.id = jsonObject.getLongValue("id");
        this.theme = jsonObject.getString("theme");
        this.startTime = jsonObject.getString("startTime");
        this.endTime = jsonObject.getString("endTime");
    }

    public long getId() {
        return id;
    }

    public String getTheme() {
        return theme;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
