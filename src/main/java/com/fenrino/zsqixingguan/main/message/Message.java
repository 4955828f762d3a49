/*
 * Builds one system message by hand from a fastjson JSONObject, reading each key once in the
 * constructor. There are no setters, so a Message never changes after it is built.
 */
package com.fenrino.zsqixingguan.main.message;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

/**
 * One system message. Serializable, because MessageActivity hands it to MessageDetailActivity as
 * the extra "data".
 */
public class Message implements Serializable {
    private long id;
    private int type;
    private String typeName;
    private String content;
    private String gmtCreate;

    public Message(JSONObject jsonObject) {
        // getLongValue and getIntValue give 0 when the key is absent, while the fields read with
        // getString stay null.
        this.id = jsonObject.getLongValue("id");
        this.type = jsonObject.getIntValue("type");
        this.typeName = jsonObject.getString("typeName");
        this.content = jsonObject.getString("content");
        this.gmtCreate = jsonObject.getString("gmtCreate");
    }

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getContent() {
        return content;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }
}
