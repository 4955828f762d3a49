/*
 * Loads the message list page by page and publishes it through LiveData. getData picks the page
 * number and posts the request through QXGHttpRequest with one of two handlers: newHandler
 * replaces the list with page 1, and moreHandler appends later pages. Both handlers share
 * messageList and pageIndex. Each of them ends by posting a RefreshState, so the view can close
 * its header or footer.
 */
package com.fenrino.zsqixingguan.main.message;

import android.os.Handler;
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

/**
 * Paged message list. android.os.Message is written in full because Message in this package is
 * the message model.
 */
public class MessageViewModel extends BaseViewModel {
    private Integer pageIndex=1;
    private Integer pageSize=10;
    /**
     * One list instance is kept and posted on every update, so observers receive the same object
     * with new contents.
     */
    private List<Message> messageList=new ArrayList<>();
    private MutableLiveData<List<Message>> messages=new MutableLiveData<>();

    public LiveData<List<Message>> getMessages() {
        return messages;
    }

    /**
     * Created without a Looper, so its callback runs on the looper of the thread that builds the
     * view model.
     */
    private Handler newHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message message) {

            Log.i("我的消息列表New",String.valueOf(message.what));
            // Only what 200 with a non-null obj is read as a reply body; anything else falls
            // through to HEADER_DONE with the list unchanged.
            if(message.what==200&&message.obj!=null){
                try {
                    String data = message.obj.toString();
                    JSONObject object = JSON.parseObject(data);
                    JSONArray array = object.getJSONArray("records");
                    // An empty records array keeps the current list and posts nothing. A missing
                    // one makes array null, so this line throws, and the catch below logs it.
                    if(!array.isEmpty()) {
                        if (!messageList.isEmpty()) {
                            messageList.clear();
                        }

                        for (Object o : array) {
                            JSONObject record = (JSONObject) o;
                            // Each record is parsed by the Message constructor; one that throws
                            // stops the loop, and the rows added so far stay in the list but are
                            // not posted.
                            messageList.add(new Message(record));
                        }
                        messages.setValue(messageList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Runs on every outcome, so the header refresh always ends.
            refreshState.setValue(RefreshState.HEADER_DONE);
            return false;
        }
    });

    private Handler moreHandler=new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(android.os.Message message) {
            Log.i("我的消息列表More",String.valueOf(message.what));

            if(message.what==200&&message.obj!=null){
                try {
                    String data = message.obj.toString();
                    JSONObject object = JSON.parseObject(data);
                    JSONArray array = object.getJSONArray("records");
                    if(array.isEmpty()){
                        // Undoes the increment from getData so the next load-more asks for the
                        // same page again.
                        pageIndex--;
                        refreshState.setValue(RefreshState.FOOTER_DONE_NO_MORE);
                        return false;
                    }
                    for (Object o : array) {
                        JSONObject record = (JSONObject) o;
                        messageList.add(new Message(record));
                    }
                    messages.setValue(messageList);
                } catch (Exception e) {
                    e.printStackTrace();
                    pageIndex--;
                }
            } else {
                // A non-200 code or an empty body gives the page back too, e.g. a failed request
                // for page 3 returns pageIndex to 2.
                pageIndex--;
            }
            refreshState.setValue(RefreshState.FOOTER_DONE);
            return false;
        }
    });

    public void getData(RefreshState refresh) {

        // After a refresh pageIndex is 1, and each load-more then asks for 2, 3 and so on.
        if(refresh==RefreshState.HEADER_BEGIN){
            pageIndex=1;
        }else{
            pageIndex++;
        }
        Map<String,Object> params=new HashMap<>();
        params.put("pageIndex",pageIndex);
        params.put("pageSize",pageSize);
        // The handler decides the outcome: newHandler replaces the list, and moreHandler appends
        // to it.
        if(refresh==RefreshState.HEADER_BEGIN){
            QXGHttpRequest.post(QXGAddress.MESSAGE_LIST,JSON.toJSONString(params),newHandler);
        }else{
            QXGHttpRequest.post(QXGAddress.MESSAGE_LIST,JSON.toJSONString(params),moreHandler);
        }
    }
}
