/*
 * Gives typed access to the viewholder_home_column_left layout. It holds a LinearLayoutCompat
 * root, a LinearLayoutCompat descendant named containerView, a RoundedImageView, a plain View
 * under line, and SYTextView views for source, time and title. inflate produces the tree and hands
 * it to bind, which looks the six ids up in order and calls the private constructor only when all
 * are present. A missing id ends binding with a NullPointerException naming it, so no instance has
 * a null field.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderHomeColumnLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Distinct from the root returned by getRoot, even though both are LinearLayoutCompat.
   */
  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final SYTextView source;

  @NonNull
  public final SYTextView time;

  @NonNull
  public final SYTextView title;

  private ViewholderHomeColumnLeftBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat containerView, @NonNull RoundedImageView imageView,
      @NonNull View line, @NonNull SYTextView source, @NonNull SYTextView time,
      @NonNull SYTextView title) {
    this.rootView = rootView;
    this.containerView = containerView;
    this.imageView = imageView;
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
  public static ViewholderHomeColumnLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root comes back detached and without parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeColumnLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false here makes inflate return the root itself. With a parent and
    // true, addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_home_column_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeColumnLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error path after this block can name whichever view
    // came back null first.
    missingId: {
      id = R.id.containerView;
      LinearLayoutCompat containerView = rootView.findViewById(R.id.containerView);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(R.id.imageView);
      if (imageView == null) {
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

      // The cast requires the layout's top element to be a LinearLayoutCompat, or it throws
      // ClassCastException.
      return new ViewholderHomeColumnLeftBinding((LinearLayoutCompat) rootView, containerView,
          imageView, line, source, time, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
