package com.fenrino.zsqixingguan.base;

import androidx.viewbinding.ViewBinding;

/**
 * Fragment holding its view binding; subclasses inflate it in onCreateView.
 */
public class BaseViewBindingFragment<VB extends ViewBinding> extends BaseFragment {
    protected VB viewBinding;
}
