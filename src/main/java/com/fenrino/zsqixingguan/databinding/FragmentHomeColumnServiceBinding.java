/*
 * Binds fragment_home_column_service: a FrameLayout root with one RecyclerView. inflate creates
 * the tree and passes it to bind, which resolves that single child and stores both references in
 * final fields.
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

public final class FragmentHomeColumnServiceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycerView;

  private FragmentHomeColumnServiceBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycerView) {
    this.rootView = rootView;
    this.recycerView = recycerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeColumnServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeColumnServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException; otherwise the root stays detached.
    View root = inflater.inflate(R.layout.fragment_home_column_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeColumnServiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With only one lookup, the labeled block can exit only with id set to R.id.recycerView, so
    // any failure message names that id.
    missingId: {
      id = R.id.recycerView;
      RecyclerView recycerView = rootView.findViewById(id);
      if (recycerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new FragmentHomeColumnServiceBinding((FrameLayout) rootView, recycerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
