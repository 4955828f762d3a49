/*
 * Loads one news item's detail and sends a like for it, both keyed by the ids stored through
 * setId. setId must come first, or both fields are still 0 and 0 is sent. Each request builds a
 * JSON body from a map and hands it to BaseViewModel's addSubscription.
 */
package com.fenrino.zsqixingguan.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrino.zsqixingguan.api.FenrinoService;
import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.base.BaseViewModel;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.model.NewsDetail;
import com.fenrino.zsqixingguan.utils.RequestBodyUtils;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailViewModel extends BaseViewModel {
    private MutableLiveData<NewsDetail> newsInfo = new MutableLiveData<>();
    private long id;
    private long siteId;

    public LiveData<NewsDetail> getNewsInfo() {
        return newsInfo;
    }

    /**
     * siteId is only used by loadNetData.
     */
    public void setId(long id, long siteId) {
        this.id = id;
        this.siteId = siteId;
    }

    public void loadNetData() {
        FenrinoServiceFactory factory = new FenrinoServiceFactory();
        FenrinoService service = factory.getNewService();
        Map<String, Object> parameterMap = new HashMap<>();
        parameterMap.put("id", id);
        // The site id travels under the key docSiteId, so for id 42 on site 7 the body map holds
        // id 42 and docSiteId 7.
        parameterMap.put("docSiteId", siteId);
        addSubscription(service.getNewsDetail(RequestBodyUtils.createJSONBody(parameterMap)), new SubscriberCallBack<NewsDetail>() {
            @Override
            protected void onSuccess(NewsDetail data) {
                // Only a success updates newsInfo, and a failure leaves the last value in place.
                newsInfo.setValue(data);
            }

            @Override
            protected void onFailure(String message) {

            }
        });
    }

    public void likeButtonClick() {
        FenrinoService service = new FenrinoServiceFactory().getNewService();
        Map<String, Object> parameterMap = new HashMap<>();
        // Only the item id is sent for a like.
        parameterMap.put("id", id);
        addSubscription(service.likeNews(RequestBodyUtils.createJSONBody(parameterMap)), new SubscriberCallBack<Object>() {
            @Override
            protected void onSuccess(Object data) {
                System.out.println(666);
            }

            @Override
            protected void onFailure(String message) {
                System.out.println(666);
            }
        });
    }
}
