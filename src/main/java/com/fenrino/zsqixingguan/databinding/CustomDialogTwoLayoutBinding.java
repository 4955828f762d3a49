/*
 * Inflates the custom_dialog_two_layout layout and keeps typed references to its LinearLayout
 * root, the tvTitle and tvMsg text views and the versionchecklibVersionDialogCommit button. Both
 * inflate overloads pass the new tree to bind, which looks up the three children in order and
 * throws, naming the first absent ID, if any is missing. The fields never change after
 * construction.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class CustomDialogTwoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button versionchecklibVersionDialogCommit;

  private CustomDialogTwoLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull Button versionchecklibVersionDialogCommit) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.versionchecklibVersionDialogCommit = versionchecklibVersionDialogCommit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogTwoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogTwoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout parameters; the optional
    // addView then appends the root as the parent's last child.
    View root = inflater.inflate(R.layout.custom_dialog_two_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogTwoLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tv_msg, tv_title, then the commit button, and id is set before each one, so a
    // break leaves it holding the first absent ID; if tv_title is missing, the message names it
    // and the button is not looked up.
    missingId: {
      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.versionchecklib_version_dialog_commit;
      Button versionchecklibVersionDialogCommit = rootView.findViewById(id);
      if (versionchecklibVersionDialogCommit == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here after all
      // three lookups succeed.
      return new CustomDialogTwoLayoutBinding((LinearLayout) rootView, tvMsg, tvTitle,
          versionchecklibVersionDialogCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
