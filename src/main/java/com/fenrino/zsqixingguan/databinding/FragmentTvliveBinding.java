/*
 * Holds typed references to the fragment_tvlive layout: a root FrameLayout, a SmartRefreshLayout
 * and a RecyclerView. Both inflate overloads build the tree and pass it to bind. bind finds the
 * two children by ID, throws a NullPointerException naming the first one absent, and otherwise
 * builds the object.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentTvliveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView tvLiveRecyclerView;

  private FragmentTvliveBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView tvLiveRecyclerView) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.tvLiveRecyclerView = tvLiveRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvliveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView below attaches when asked and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.fragment_tvlive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvliveBinding bind(@NonNull View rootView) {
    int id;
    // refresh is checked first, so if both views are absent the message names refresh.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvLiveRecyclerView;
      RecyclerView tvLiveRecyclerView = rootView.findViewById(id);
      if (tvLiveRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTvliveBinding((FrameLayout) rootView, refresh, tvLiveRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
