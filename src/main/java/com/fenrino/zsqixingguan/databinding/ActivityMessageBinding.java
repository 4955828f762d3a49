/*
 * Gives typed access to the views of the activity_message layout. Both inflate methods build the
 * view tree from that layout and pass its root to bind. bind looks up the three required children
 * by id and returns a binding whose fields point at them, or throws naming the first id it could
 * not find.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivityMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView recycerView, @NonNull SmartRefreshLayout refreshView,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.recycerView = recycerView;
    this.refreshView = refreshView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot forced to false lets the inflater give the root layout
    // parameters suited to that parent without adding it yet. Attaching is done separately below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break out of this block leaves id holding the view
    // that was not found. The checks run in field order, so only the first missing view is
    // reported, even if several are absent.
    missingId: {
      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SmartRefreshLayout refreshView = rootView.findViewById(id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; any other root type ends in a
      // ClassCastException rather than the missing-view error below.
      return new ActivityMessageBinding((LinearLayoutCompat) rootView, recycerView, refreshView,
          toolbar);
    }
    // Reached only through a break. The id is turned back into its full resource name, so the
    // message names the view, for example one ending in id/refreshView when only that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
