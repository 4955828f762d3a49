/*
 * Gives typed access to the view_loading layout, whose only exposed view is its root FrameLayout,
 * also published as backgroundView. bind does no id lookups, so it cannot fail on a missing child.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

import java.util.Objects;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout backgroundView;

  private ViewLoadingBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout backgroundView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast below.
    Objects.requireNonNull(rootView, "rootView");

    // backgroundView is the root itself, not a child, so it and getRoot return the same object; a
    // root that is not a FrameLayout throws ClassCastException here.
    FrameLayout backgroundView = (FrameLayout) rootView;

    return new ViewLoadingBinding((FrameLayout) rootView, backgroundView);
  }
}
