/*
 * Fetches one message's details and publishes its fields as four LiveData values for the detail
 * screen. loadData starts a GET request, and the reply comes back through the handler. The handler
 * parses the JSON "data" object and sets all four values.
 */
package com.fenrino.zsqixingguan.main.message;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenrino.zsqixingguan.utils.QXGAddress;
import com.fenrino.zsqixingguan.utils.QXGHttpRequest;

public class MessageDetailViewModel extends ViewModel {

    private MutableLiveData<String> content = new MutableLiveData<>();
    private MutableLiveData<String> replyContent = new MutableLiveData<>();
    private MutableLiveData<String> replyTime = new MutableLiveData<>();
    private MutableLiveData<String> gmtCreate = new MutableLiveData<>();

    /**
     * The handler uses the looper of the thread that builds this view model, so setValue runs on
     * that thread.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(android.os.Message message) {
            // Only a message with code 200 and a non-null body is parsed; any other reply is
            // ignored and the values stay unchanged.
            if (message.what == 200) {
                if (message.obj != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(message.obj.toString());
                        JSONObject data = jsonObject.getJSONObject("data");

                        content.setValue(data.getString("content"));
                        replyContent.setValue(data.getString("replyContent"));
                        replyTime.setValue(data.getString("replyTime"));
                        gmtCreate.setValue(data.getString("gmtCreate"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Returning false leaves the message unhandled by this callback, as far as Handler is
            // concerned.
            return false;
        }
    });

    public LiveData<String> getGmtCreate() {
        return gmtCreate;
    }

    public LiveData<String> getReplyTime() {
        return replyTime;
    }

    public LiveData<String> getReplyContent() {
        return replyContent;
    }

    public LiveData<String> getContent() {
        return content;
    }

    public void loadData(Message message) {
        // The path is MESSAGE_DETAIL followed by the message id, a slash and the type.
        QXGHttpRequest.get(QXGAddress.MESSAGE_DETAIL + message.getId() + "/" + message.getType(), handler);
    }


}
