/*
 * Binds a layout of one image view and one title text view under a ConstraintLayout root to typed
 * fields. inflate produces the root, and bind looks up the two children by ID, throwing with the
 * name of the first one missing.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderMediachildBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a ConstraintLayout, otherwise the cast
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final SYTextView title;

  private ViewholderMediachildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView image, @NonNull SYTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMediachildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMediachildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; addView does when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.viewholder_mediachild, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMediachildBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID under lookup, so a missing image reports image and title is not
    // looked up.
    missingId: {
      id = R.id.image;
      AppCompatImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      SYTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewholderMediachildBinding((ConstraintLayout) rootView, image, title);
    }
    // Only reached via a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
