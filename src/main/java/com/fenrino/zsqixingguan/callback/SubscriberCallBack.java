package com.fenrino.zsqixingguan.callback;

import com.fenrino.zsqixingguan.api.BaseResponse;
import com.fenrino.zsqixingguan.utils.UserManager;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Unwraps the reply envelope: code 200 goes to onSuccess with data, any other code to onFailure
 * with msg, and 205 also logs the user out. onComplete runs after failures too, so work that must
 * end either way (closing a refresh header, say) can go there.
 */
public abstract class SubscriberCallBack<T> extends DisposableObserver<BaseResponse<T>> {

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            if (response.getCode() == 205) {
                UserManager.getInstance().exit();
            }
            onFailure(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(e.getMessage());
        onComplete();
    }

    @Override
    public void onComplete() {

    }

    protected abstract void onSuccess(T data);

    protected abstract void onFailure(String msg);
}
