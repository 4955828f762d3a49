/*
 * Builds one question from its JSON object. The id, title and nature type are read directly, and
 * each entry of answers becomes an Answer. index and answerContent are not read from the JSON.
 * They start as 0 and null and change only through their setters.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One question of a questionnaire. natureType is "single", "multiple" or "short_answer", and
 * answerContent holds what the user answered.
 */
public class Question {
    private long id;
    private String title;
    private String natureType;
    private List<Answer> answers;
    private int index;
    private String answerContent;

    public Question(JSONObject jsonObject) {
        this.id = jsonObject.getLongValue("id");
        this.title = jsonObject.getString("title");
        this.natureType = jsonObject.getString("natureType");
        // A short-answer question may come without answers; the list then stays null.
        JSONArray array = jsonObject.getJSONArray("answers");
        if (array != null) {
            answers = new ArrayList<>();
            // The JSON array's order is kept, so getAnswers().get(0) is the first choice the
            // server sent.
            for (int a = 0; a < array.size(); a++) {
                answers.add(new Answer(array.getJSONObject(a)));
            }
        }
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNatureType() {
        return natureType;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public void setAnswerContent(String answerContent) {
        this.answerContent = answerContent;
    }
}
