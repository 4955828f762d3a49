/*
 * Holds typed references to the qxg_progressbar layout: a root LinearLayout and one ImageView.
 * Both inflate overloads build the tree and hand it to bind. bind looks up the image view by ID,
 * and if it is absent, throws a NullPointerException that names the ID.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class QxgProgressbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private QxgProgressbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QxgProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a root with no parent layout params that is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QxgProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only by the addView below, which throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.qxg_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QxgProgressbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // A view with this ID that is not an ImageView throws ClassCastException at this assignment.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new QxgProgressbarBinding((LinearLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
