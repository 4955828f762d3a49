/*
 * Holds the single view of a header layout: a LinearLayout root wrapping a RoundedImageView. The
 * inflate overloads create the tree, and bind looks up that one image by id. bind returns the
 * holder when the image is found and otherwise throws a NullPointerException with the id's
 * resource name.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;

public final class ViewholderRecyclerviewHeaderviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child exposed; the root itself is available through getRoot.
   */
  @NonNull
  public final RoundedImageView recyclerViewHeaderImageView;

  private ViewholderRecyclerviewHeaderviewBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView recyclerViewHeaderImageView) {
    this.rootView = rootView;
    this.recyclerViewHeaderImageView = recyclerViewHeaderImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRecyclerviewHeaderviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRecyclerviewHeaderviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent, if given, only shapes the root's layout params here; the root is added to that
    // parent on the next line when attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_recyclerview_headerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRecyclerviewHeaderviewBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.recyclerViewHeaderImageView;
      RoundedImageView recyclerViewHeaderImageView = rootView.findViewById(id);
      if (recyclerViewHeaderImageView == null) {
        break missingId;
      }

      return new ViewholderRecyclerviewHeaderviewBinding((LinearLayout) rootView,
          recyclerViewHeaderImageView);
    }
    // With a single lookup, id can only be recyclerViewHeaderImageView on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
