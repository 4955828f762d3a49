/*
 * Holds the views of one section layout: a LinearLayout root containing a GridLayout and an
 * SYTextView title. The inflate overloads build the tree, then bind finds gridLayout and title by
 * id in that order. bind throws a NullPointerException naming the first absent id, so a returned
 * holder has both fields set.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderServiceNoimageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposed as the grid container itself; its cells are reached through it.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final SYTextView title;

  private ViewholderServiceNoimageBinding(@NonNull LinearLayout rootView,
      @NonNull GridLayout gridLayout, @NonNull SYTextView title) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderServiceNoimageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderServiceNoimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_service_noimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderServiceNoimageBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.gridLayout;
      GridLayout gridLayout = rootView.findViewById(id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.title;
      // Assigned to an SYTextView, so a view with this id but of another class throws
      // ClassCastException.
      SYTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewholderServiceNoimageBinding((LinearLayout) rootView, gridLayout, title);
    }
    // The message uses getResourceName's package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
