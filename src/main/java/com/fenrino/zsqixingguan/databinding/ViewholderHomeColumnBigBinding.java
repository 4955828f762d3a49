/*
 * Gives typed access to the viewholder_home_column_big layout: a LinearLayoutCompat root, an
 * AppCompatImageView, a plain View under the id line, and three SYTextView views for source, time
 * and title. inflate builds the tree and calls bind, which searches for the five ids in a fixed
 * order. The binding is constructed only when every one is found, and callers then use the public
 * final fields and getRoot.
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

public final class ViewholderHomeColumnBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView bigImageView;

  /**
   * Typed only as View, so any widget class works under the line id as long as it exists.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SYTextView source;

  @NonNull
  public final SYTextView time;

  @NonNull
  public final SYTextView title;

  private ViewholderHomeColumnBigBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView bigImageView, @NonNull View line, @NonNull SYTextView source,
      @NonNull SYTextView time, @NonNull SYTextView title) {
    this.rootView = rootView;
    this.bigImageView = bigImageView;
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
  public static ViewholderHomeColumnBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeColumnBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachment is left to the code below, which keeps the
    // inflated root as the value passed to bind.
    View root = inflater.inflate(R.layout.viewholder_home_column_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeColumnBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that view's id. The message therefore
    // names the first missing view in the order bigImageView, line, source, time, title.
    missingId: {
      id = R.id.bigImageView;
      AppCompatImageView bigImageView = rootView.findViewById(R.id.bigImageView);
      if (bigImageView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.source;
      SYTextView source = rootView.findViewById(R.id.source);
      if (source == null) {
        break missingId;
      }

      id = R.id.time;
      SYTextView time = rootView.findViewById(R.id.time);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      SYTextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      return new ViewholderHomeColumnBigBinding((LinearLayoutCompat) rootView, bigImageView, line,
          source, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
