/*
 * Holds typed references to the views of a row layout with a title, source, time, a divider view
 * and a container of three images. Either inflate overload creates the layout and hands the root
 * to bind, which can also be called on a root inflated elsewhere. bind looks up each required
 * child by ID and fails on the first absent one. The binding holds only these final references.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderHomeColumnMoreimageBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; every public field refers to this view or one of its
   * descendants.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final LinearLayoutCompat imageContainer;

  @NonNull
  public final View line;

  @NonNull
  public final SYTextView source;

  @NonNull
  public final SYTextView time;

  @NonNull
  public final SYTextView title;

  private ViewholderHomeColumnMoreimageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView image1, @NonNull AppCompatImageView image2,
      @NonNull AppCompatImageView image3, @NonNull LinearLayoutCompat imageContainer,
      @NonNull View line, @NonNull SYTextView source, @NonNull SYTextView time,
      @NonNull SYTextView title) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageContainer = imageContainer;
    this.line = line;
    this.source = source;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeColumnMoreimageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeColumnMoreimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater build layout params for the root; attaching is
    // left to addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_column_moreimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeColumnMoreimageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id names the first missing view; if image1 and
    // image2 are found but image3 is not, the message names image3 and the remaining lookups are
    // skipped.
    missingId: {
      id = R.id.image1;
      AppCompatImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      AppCompatImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image3;
      AppCompatImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      LinearLayoutCompat imageContainer = rootView.findViewById(id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.source;
      SYTextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.time;
      SYTextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      SYTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ViewholderHomeColumnMoreimageBinding((LinearLayoutCompat) rootView, image1, image2,
          image3, imageContainer, line, source, time, title);
    }
    // Reached only through a break; getResourceName turns the ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
