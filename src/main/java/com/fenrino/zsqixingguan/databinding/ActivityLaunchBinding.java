/*
 * Gives the launch screen one checked reference to its image view. inflate inflates
 * activity_launch without attaching it to the parent and hands the root to bind. bind looks up
 * luncherImageView and throws with that view's resource name if the layout lacks it.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

/**
 * Binds activity_launch: a FrameLayout root holding the launch image, luncherImageView.
 */
public final class ActivityLaunchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView luncherImageView;

  private ActivityLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView luncherImageView) {
    this.rootView = rootView;
    this.luncherImageView = luncherImageView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the FrameLayout itself, which bind then casts;
    // any attaching happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field name matches the layout ID; a layout without this ID makes bind throw.
      id = R.id.luncherImageView;
      ImageView luncherImageView = rootView.findViewById(id);
      if (luncherImageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityLaunchBinding((FrameLayout) rootView, luncherImageView);
    }
    // Reached only through the break, with id still holding the ID that was just looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
