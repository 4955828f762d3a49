/*
 * Gives typed access to the view_floating_button layout, whose root is a FrameLayout holding three
 * LinearLayoutCompat children and a plain View with id line. inflate loads the layout and passes
 * the root to bind, which looks up the four children by id in a fixed order. If all are present it
 * returns a binding with non-null fields. Otherwise it throws an exception naming the first id it
 * could not find.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewFloatingButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat backgroundView;

  @NonNull
  public final LinearLayoutCompat baoliao;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat wenzheng;

  private ViewFloatingButtonBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat backgroundView, @NonNull LinearLayoutCompat baoliao,
      @NonNull View line, @NonNull LinearLayoutCompat wenzheng) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.baoliao = baoliao;
    this.line = line;
    this.wenzheng = wenzheng;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFloatingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only shapes the layout params; adding the view to it is
    // left to the attachToParent check.
    View root = inflater.inflate(R.layout.view_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so when a break leaves this block, id identifies
    // the view that was not found; for example, without baoliao, id stays R.id.baoliao.
    missingId: {
      id = R.id.backgroundView;
      LinearLayoutCompat backgroundView = rootView.findViewById(id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.baoliao;
      LinearLayoutCompat baoliao = rootView.findViewById(id);
      if (baoliao == null) {
        break missingId;
      }

      id = R.id.line;
      // line is looked up as a plain View, so any view type carrying this id satisfies the check.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.wenzheng;
      LinearLayoutCompat wenzheng = rootView.findViewById(id);
      if (wenzheng == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException, even though all
      // four children were found.
      return new ViewFloatingButtonBinding((FrameLayout) rootView, backgroundView, baoliao, line,
          wenzheng);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
