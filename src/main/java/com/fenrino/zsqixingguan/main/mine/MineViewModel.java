/*
 * Fetches the signed-in user's profile and publishes it both to observers through userData and to
 * the UserManager singleton. On failure it publishes null and calls exit on the manager, so
 * observers must handle a null User.
 */
package com.fenrino.zsqixingguan.main.mine;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenrino.zsqixingguan.api.FenrinoServiceFactory;
import com.fenrino.zsqixingguan.base.BaseViewModel;
import com.fenrino.zsqixingguan.callback.SubscriberCallBack;
import com.fenrino.zsqixingguan.utils.User;
import com.fenrino.zsqixingguan.utils.UserManager;

public class MineViewModel extends BaseViewModel {

    private MutableLiveData<User> userData = new MutableLiveData<>();

    public LiveData<User> getUserData()   { return userData; }

    /**
     * Each call starts a new request through addSubscription, and nothing stops calls from
     * overlapping.
     */
    public void getUserInfo(){
        addSubscription(new FenrinoServiceFactory().getNewService().getUserInfo(), new SubscriberCallBack<User>() {
            @Override
            protected void onSuccess(User data) {
                userData.setValue(data);
                UserManager.getInstance().setUser(data);
            }

            @Override
            protected void onFailure(String message) {
                userData.setValue(null);
                UserManager.getInstance().exit();
            }
        });
    }
}
