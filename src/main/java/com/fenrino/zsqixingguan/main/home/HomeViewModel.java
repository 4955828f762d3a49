/*
 * Fetches the home column list from the network service and publishes it through a LiveData that
 * HomeFragment observes. loadData registers the request through BaseViewModel's addSubscription.
 * On success the page's list becomes the new value; a failure leaves any earlier value in place.
 */
package com.fenrino.zsqixingguan.main.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.api.Page;
import com.fenrino.zsqixingguan.base.BaseViewModel;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;

import java.util.List;

public class HomeViewModel extends BaseViewModel {

    private MutableLiveData<List<HomeColumn>> columns = new MutableLiveData<>();

    public LiveData<List<HomeColumn>> getColumns() {
        return columns;
    }

    public void loadData() {
        addSubscription(new FenrinoServiceFactory().getNewService().getHomeColumnData(), new SubscriberCallBack<Page<HomeColumn>>() {
            @Override
            protected void onSuccess(Page<HomeColumn> data) {
                columns.setValue(data.getDataArray());
            }

            @Override
            protected void onFailure(String errorMessage) {

            }
        });
    }
}
