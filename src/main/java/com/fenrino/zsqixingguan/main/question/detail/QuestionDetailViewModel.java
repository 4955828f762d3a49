/*
 * Fetches one survey by id, publishes its theme, description and numbered questions, and later
 * validates and submits the user's answers. getQuestion must run before submit, because it stores
 * the id that submit sends as activityId. Answers reach submit through the Question and Answer
 * objects the row holders edit: select flags for choice questions and answerContent for short
 * answers. Results come back through LiveData, with errorMsg and dataValid for validation and
 * submitState for the server reply.
 */
package com.fenrino.zsqixingguan.main.question.detail;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;
import com.fenrino.zsqixingguan.utils.SPManager;
import com.fenrino.zsqixingguan.utils.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionDetailViewModel extends ViewModel {
    /**
     * Reused on each load, and the same list object is published every time.
     */
    private List<Question> questionTemp = new ArrayList<>();

    private MutableLiveData<List<Question>> questions = new MutableLiveData<>();
    private long id;
    private MutableLiveData<String> theme = new MutableLiveData<>();
    private MutableLiveData<String> content = new MutableLiveData<>();
    private MutableLiveData<String> errorMsg = new MutableLiveData<>();
    private MutableLiveData<Boolean> dataValid = new MutableLiveData<>();
    private MutableLiveData<Boolean> submitState = new MutableLiveData<>();

    public LiveData<Boolean> getSubmitState() {
        return submitState;
    }

    public LiveData<Boolean> getDataValid() {
        return dataValid;
    }

    public LiveData<String> getErrorMsg() {
        return errorMsg;
    }

    public LiveData<String> getTheme() {
        return theme;
    }

    public LiveData<String> getContent() {
        return content;
    }

    public LiveData<List<Question>> getQuestions() {
        return questions;
    }

    public void getQuestion(long id) {
        // Stored for submit, which sends it as activityId.
        this.id = id;
        String url = QXGAddress.QUESTION_DETAIL + this.id;
        QXGHttpRequest.get(url, handler);
    }

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 200 && message.obj != null) {
                try {
                    String data = message.obj.toString();
                    JSONObject response = JSON.parseObject(data);
                    // A missing data object or problemList throws into the catch; in the second
                    // case theme and content have already been published.
                    JSONObject object = response.getJSONObject("data");
                    //获取数据
                    theme.setValue(object.getString("theme"));
                    content.setValue(object.getString("activityDescription"));
                    JSONArray array = object.getJSONArray("problemList");

                    // An empty problemList keeps the questions from an earlier load.
                    if (!array.isEmpty()) {
                        questionTemp.clear();
                        for (int a = 0; a < array.size(); a++) {
                            JSONObject problem = array.getJSONObject(a);
                            Question question = new Question(problem);
                            // 1-based; used as the number in each row title and in the error
                            // message from submit.
                            question.setIndex(a + 1);
                            questionTemp.add(question);
                        }
                        questions.setValue(questionTemp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
    });

    public void submit(List<Question> data) {
        // First pass turns selections into answerContent; short-answer questions already hold the
        // typed text.
        for (Question question : data) {
            if (question.getNatureType().contentEquals("single")) {
                for (Answer answer : question.getAnswers()) {
                    if (answer.isSelect()) {
                        // If several answers are flagged, the last one's serial number wins; with
                        // none flagged, answerContent keeps its earlier value.
                        question.setAnswerContent(answer.getSerialNumber());
                    }
                }
            } else if (question.getNatureType().contentEquals("multiple")) {
                String answerContent = "";
                for (Answer answer : question.getAnswers()) {
                    if (answer.isSelect()) {
                        // Example: selected answers with serial numbers 1 and 3 build "1,3,", and
                        // the last comma is cut to give "1,3".
                        answerContent += answer.getSerialNumber() + ",";
                    }
                }
                // With nothing selected, answerContent is emptied.
                question.setAnswerContent(TextUtils.isEmpty(answerContent) ? "" : answerContent.substring(0, answerContent.length() - 1));
            }
        }
        for (Question question : data) {
            // Stops at the first unanswered question in list order, so one error is reported per
            // call and nothing is sent; the answerContent written above stays on the questions.
            if (TextUtils.isEmpty(question.getAnswerContent())) {
                errorMsg.setValue("第" + question.getIndex() + "条不能留空");
                dataValid.setValue(false);
                return;
            }
        }
        dataValid.setValue(true);
        List<Map<String, Object>> problems = new ArrayList<>();
        for (Question question : data) {
            Map<String, Object> quest = new HashMap<>();
            quest.put("problemId", question.getId());
            quest.put("answerContent", question.getAnswerContent());
            problems.add(quest);
        }
        Map<String, Object> params = new HashMap<>();
        // Needs a current user in UserManager, since getUser() is dereferenced here.
        params.put("userName", UserManager.getInstance().getUser().getRealName());
        params.put("activityId", this.id);
        String siteId = SPManager.getSiteId();
        // siteId is sent only when one is stored.
        if (!TextUtils.isEmpty(siteId)) {
            params.put("siteId", siteId);
        }
        params.put("submitProblemList", problems);
        //开始提交结果
        String url = QXGAddress.QUESTION_SUBMIT;
        QXGHttpRequest.post(url, JSON.toJSONString(params), submitHandler);
    }

    private Handler submitHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Only message.what is checked; a 200 counts as success whatever the body says.
            if (message.what == 200) {
                submitState.setValue(true);
            } else {
                submitState.setValue(false);
            }
            return false;
        }
    });
}
