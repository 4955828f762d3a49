/*
 * Inflates the activity_setting layout and keeps typed references to its ConstraintLayout root,
 * the exitButton and the QXGNormalToolBar toolbar. Both inflate overloads pass the new tree to
 * bind, which looks up the two children in order and throws, naming the first absent ID, if either
 * is missing.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; addView attaches
    // the root afterwards when requested.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the missing view; if exitButton is
    // absent, the message names it and toolbar is not looked up.
    missingId: {
      id = R.id.exitButton;
      Button exitButton = rootView.findViewById(id);
      if (exitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivitySettingBinding((ConstraintLayout) rootView, exitButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
