package com.fenrino.zsqixingguan.base;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.fenrino.zsqixingguan.utils.AppThemeManager;
import com.fenrino.zsqixingguan.viewmodel.MainViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class BaseFragment extends Fragment {
    /**
     * Cleared, not disposed, in onDestroy: pager adapters may add the same instance again later.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Tints a one-colour (SVG) icon with the app theme colour.
     */
    public void setSVGImageColorToAppColor(ImageView imageView) {
        imageView.setColorFilter(AppThemeManager.getInstance().getAppColor());
    }

    /**
     * Locates again through the activity's MainViewModel, which then posts the new city and
     * weather to every observing tab.
     */
    public void weatherReply() {
        new ViewModelProvider(requireActivity()).get(MainViewModel.class).location(requireActivity());
    }

    /**
     * Subscribes in the background and delivers results on the main thread, so callbacks may touch
     * views.
     */
    public <T> void addSubscription(Observable<T> observable, DisposableObserver<T> observer) {
        compositeDisposable.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    @Override
    public void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
