package com.fenrino.zsqixingguan.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment with a view binding and a view model. The view model is created in onCreate from the
 * first type argument and scoped to this fragment.
 */
public class BaseVBFragment<VM extends BaseViewModel, VB extends ViewBinding> extends BaseViewBindingFragment<VB> {
    protected VM viewModel;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<VM> viewModelClass = (Class<VM>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        viewModel = new ViewModelProvider(this).get(viewModelClass);
    }
}
