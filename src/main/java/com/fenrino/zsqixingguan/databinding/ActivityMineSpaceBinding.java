/*
 * Binds the activity_mine_space layout, whose root is a ConstraintLayout, to eight typed child
 * views. inflate builds the tree from that layout and passes the root to bind. bind looks each
 * child up by id and returns a binding only when all are present; otherwise it throws naming the
 * first missing id.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;

public final class ActivityMineSpaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying the background id satisfies the lookup, and
   * callers get only View methods.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout changeNickNameView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView mineSpaceNickName;

  @NonNull
  public final TextView mineSpaceNickName2;

  @NonNull
  public final RoundedImageView mineSpaceUserIcon;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Also a plain View: bind checks only that a view with this id exists, not its class.
   */
  @NonNull
  public final View tempView;

  private ActivityMineSpaceBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull LinearLayout changeNickNameView, @NonNull ImageView closeButton,
      @NonNull TextView mineSpaceNickName, @NonNull TextView mineSpaceNickName2,
      @NonNull RoundedImageView mineSpaceUserIcon, @NonNull ProgressBar progressBar,
      @NonNull View tempView) {
    this.rootView = rootView;
    this.background = background;
    this.changeNickNameView = changeNickNameView;
    this.closeButton = closeButton;
    this.mineSpaceNickName = mineSpaceNickName;
    this.mineSpaceNickName2 = mineSpaceNickName2;
    this.mineSpaceUserIcon = mineSpaceUserIcon;
    this.progressBar = progressBar;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is supplied. Attaching happens in the
    // next step, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same way whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ActivityMineSpaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go from background to tempView in field order. Because id is assigned before each
    // findViewById, the break leaves the failing id in place for the error message.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.changeNickNameView;
      LinearLayout changeNickNameView = rootView.findViewById(id);
      if (changeNickNameView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.mineSpaceNickName;
      TextView mineSpaceNickName = rootView.findViewById(id);
      if (mineSpaceNickName == null) {
        break missingId;
      }

      id = R.id.mineSpaceNickName2;
      // mineSpaceNickName2 is a separate view with its own id. Finding mineSpaceNickName does not
      // satisfy this check.
      TextView mineSpaceNickName2 = rootView.findViewById(id);
      if (mineSpaceNickName2 == null) {
        break missingId;
      }

      id = R.id.mineSpaceUserIcon;
      RoundedImageView mineSpaceUserIcon = rootView.findViewById(id);
      if (mineSpaceUserIcon == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tempView;
      View tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      // All eight views were found. The cast requires the root to be a ConstraintLayout and throws
      // a ClassCastException otherwise.
      return new ActivityMineSpaceBinding((ConstraintLayout) rootView, background,
          changeNickNameView, closeButton, mineSpaceNickName, mineSpaceNickName2, mineSpaceUserIcon,
          progressBar, tempView);
    }
    // Example: if background and changeNickNameView are found but closeButton is not, id equals
    // R.id.closeButton here. The thrown message then ends in id/closeButton, and the remaining
    // five lookups are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
