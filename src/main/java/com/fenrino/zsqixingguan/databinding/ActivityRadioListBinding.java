/*
 * Inflates the activity_radio_list layout and keeps typed references to its FrameLayout root, the
 * RecyclerView recycerView, the SmartRefreshLayout refresh and the QXGNormalToolBar toolbar. Both
 * inflate overloads pass the new tree to bind, which looks up the three children in order and
 * throws, naming the first absent ID, if any is missing. The fields never change after
 * construction.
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
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityRadioListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivityRadioListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycerView, @NonNull SmartRefreshLayout refresh,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.recycerView = recycerView;
    this.refresh = refresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only provides layout parameters; addView runs
    // afterwards only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_radio_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the ID that was not found. If
    // recycerView is found but refresh is not, the message names refresh and toolbar is never
    // checked.
    missingId: {
      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast demands a FrameLayout root; a layout with another top element throws
      // ClassCastException here.
      return new ActivityRadioListBinding((FrameLayout) rootView, recycerView, refresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
