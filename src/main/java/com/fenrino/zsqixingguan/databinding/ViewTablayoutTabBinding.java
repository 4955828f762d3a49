/*
 * Gives typed access to the view_tablayout_tab layout: a FrameLayout root holding one SYTextView
 * with id tabTitle. inflate loads the layout and passes the root to bind. bind resolves the single
 * child and throws with the id's resource name if it is absent.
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
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewTablayoutTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SYTextView tabTitle;

  private ViewTablayoutTabBinding(@NonNull FrameLayout rootView, @NonNull SYTextView tabTitle) {
    this.rootView = rootView;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTablayoutTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTablayoutTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent layout params are applied but adding the view follows
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_tablayout_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTablayoutTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabTitle;
      // findViewById returns its generic type, so a view with this id that is not an SYTextView
      // fails here with ClassCastException rather than reaching the null check.
      SYTextView tabTitle = rootView.findViewById(id);
      if (tabTitle == null) {
        break missingId;
      }

      // The root must itself be a FrameLayout for this cast to succeed.
      return new ViewTablayoutTabBinding((FrameLayout) rootView, tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
