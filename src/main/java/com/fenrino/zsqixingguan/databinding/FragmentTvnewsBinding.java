/*
 * Holds typed references to the fragment_tvnews layout: a root FrameLayout, a SmartRefreshLayout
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

public final class FragmentTvnewsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView tvNewsRecyclerView;

  private FragmentTvnewsBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView tvNewsRecyclerView) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.tvNewsRecyclerView = tvNewsRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvnewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvnewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only shapes layout params here; the addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_tvnews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvnewsBinding bind(@NonNull View rootView) {
    int id;
    // refresh is looked up first, so with both views absent only refresh is named in the message.
    missingId: {
      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tvNewsRecyclerView;
      RecyclerView tvNewsRecyclerView = rootView.findViewById(id);
      if (tvNewsRecyclerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentTvnewsBinding((FrameLayout) rootView, refresh, tvNewsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
