/*
 * Binds fragment_home_column: a FrameLayout root holding a RecyclerView and a SmartRefreshLayout
 * from the scwang refresh library. inflate builds the tree and passes it to bind. bind resolves
 * both views by id before building the binding, so both fields are non-null whenever an instance
 * exists.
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

public final class FragmentHomeColumnBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The field and id keep the spelling recycerView. The layout must declare exactly that id, or
   * bind throws.
   */
  @NonNull
  public final RecyclerView recycerView;

  @NonNull
  public final SmartRefreshLayout refreshView;

  private FragmentHomeColumnBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycerView, @NonNull SmartRefreshLayout refreshView) {
    this.rootView = rootView;
    this.recycerView = recycerView;
    this.refreshView = refreshView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added after inflation, so a null parent then causes a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_home_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // recycerView is looked up first, so if both views are missing the message names recycerView,
    // not refreshView.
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

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new FragmentHomeColumnBinding((FrameLayout) rootView, recycerView, refreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
