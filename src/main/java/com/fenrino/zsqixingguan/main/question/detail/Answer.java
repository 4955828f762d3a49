package com.fenrino.zsqixingguan.main.question.detail;

import com.alibaba.fastjson.JSONObject;

/**
 * One choice of a question, e.g. serial number "A" with its content. select follows the check
 * state of its button.
 */
public class Answer {
    private String serialNumber;
    private String content;
    private boolean select;

    public Answer(JSONObject jsonObject) {
        this.serialNumber = jsonObject.getString("serialNumber");
        this.content = jsonObject.getString("content");
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getContent() {
        return content;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
