package com.fenrino.zsqixingguan.base;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Activity with a view model and a view binding. The view model is created in onCreate from the
 * first type argument, scoped to this activity so its fragments can share it. Subclasses inflate
 * viewBinding and call setContentView themselves.
 */
public class BaseVBActivity<VM extends BaseViewModel, VB extends ViewBinding> extends BaseActivity {
    protected VB viewBinding;
    protected VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this).get(viewModelClass);
    }
}
