/*
 * Loads the paged survey list, publishes it through questions and reports progress through the
 * inherited refreshState. getNetData picks the page and the callback: a header refresh goes to
 * newHandler, which replaces the list, and any other state goes to moreHandler, which appends.
 * Both callbacks share questionList and pageIndex and publish that same list object each time. The
 * handlers are bound to the looper of the thread that builds the view model, so their callbacks
 * run on that thread.
 */
package com.fenrino.zsqixingguan.main.question;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.base.BaseViewModel;
import com.fenrino.zsqixingguan.enmu.RefreshState;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuestionViewModel extends BaseViewModel {
    /**
     * 1-based page number. moreHandler winds it back when a load-more brings nothing, so the next
     * try asks for the same page again.
     */
    private Integer pageIndex=1;
    private Integer pageSize=10;
    private List<QuestionList> questionList=new ArrayList<>();
    private MutableLiveData<List<QuestionList>> questions=new MutableLiveData<>();

    public LiveData<List<QuestionList>> getQuestions() {
        return questions;
    }

    private Handler newHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {

            Log.i("问卷调查列表New",String.valueOf(message.what));
            // A non-200 code or a missing body skips parsing, but the header refresh is still
            // ended below.
            if(message.what==200&&message.obj!=null){
                try {
                    String data = message.obj.toString();
                    JSONObject object = JSON.parseObject(data);
                    JSONArray array = object.getJSONArray("records");
                    // An empty records array leaves the current list as it was. A missing records
                    // key makes array null, which lands in the catch.
                    if(!array.isEmpty()) {
                        if (!questionList.isEmpty()) {
                            questionList.clear();
                        }

                        for (Object o : array) {
                            JSONObject record = (JSONObject) o;
                            QuestionList question = new QuestionList(record);
                            questionList.add(question);
                        }
                        questions.setValue(questionList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Set on every path, failures included, so the pull-to-refresh indicator always stops.
            refreshState.setValue(RefreshState.HEADER_DONE);
            return false;
        }
    });

    private Handler moreHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            Log.i("问卷调查列表More",String.valueOf(message.what));

            if(message.what==200&&message.obj!=null){
                try {
                    String data = message.obj.toString();
                    JSONObject object = JSON.parseObject(data);
                    JSONArray array = object.getJSONArray("records");
                    // Example: pages 1 and 2 are shown, load-more raises pageIndex to 3, and page
                    // 3 is empty; pageIndex drops back to 2, and the early return skips
                    // FOOTER_DONE so the no-more state stays.
                    if(array.isEmpty()){
                        pageIndex--;
                        refreshState.setValue(RefreshState.FOOTER_DONE_NO_MORE);
                        return false;
                    }
                    for (Object o : array) {
                        JSONObject record = (JSONObject) o;
                        QuestionList question = new QuestionList(record);
                        questionList.add(question);
                    }
                    questions.setValue(questionList);
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed parse also returns pageIndex to the last page that loaded, then
                    // falls through to FOOTER_DONE.
                    pageIndex--;
                }
            } else {
                pageIndex--;
            }
            refreshState.setValue(RefreshState.FOOTER_DONE);
            return false;
        }
    });

    public void getNetData(RefreshState refresh) {

        if(refresh==RefreshState.HEADER_BEGIN){
            pageIndex=1;
        }else{
            // Any state other than HEADER_BEGIN counts as load-more, so the page advances before
            // the request is sent.
            pageIndex++;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        if(refresh==RefreshState.HEADER_BEGIN){
            httpRequest(JSON.toJSONString(params),newHandler);
        }else{
            httpRequest(JSON.toJSONString(params),moreHandler);
        }
    }

    //发送http请求
    private void httpRequest(String params,Handler handler){
        String url=QXGAddress.QUESTION_LIST;
        QXGHttpRequest.post(url,params,handler);
    }
}
