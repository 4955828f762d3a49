/*
 * Binds the activity_mine layout, whose root is a FrameLayout, to fifteen typed child views. The
 * inflate methods create the tree from that layout and delegate to bind. bind resolves every child
 * by id in a fixed order, then builds the binding through the private constructor. If any child is
 * absent it throws an exception naming that id instead of returning a binding with a null field.
 * Callers use the public final fields directly after binding; nothing here changes them.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ActivityMineBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the layout root to that class. getRoot returns this
   * same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SYTextView acctoundView;

  @NonNull
  public final AppCompatImageView backButton;

  @NonNull
  public final LinearLayoutCompat containerView;

  @NonNull
  public final LinearLayoutCompat loginView;

  @NonNull
  public final LinearLayoutCompat mineAboutView;

  @NonNull
  public final LinearLayoutCompat mineCleanCacheView;

  @NonNull
  public final LinearLayoutCompat mineFeedbackView;

  @NonNull
  public final LinearLayoutCompat mineHistoryView;

  @NonNull
  public final LinearLayoutCompat mineMarkView;

  @NonNull
  public final LinearLayoutCompat mineMessageView;

  @NonNull
  public final LinearLayoutCompat mineQuestionView;

  @NonNull
  public final LinearLayoutCompat mineSettingView;

  @NonNull
  public final SYTextView nickName;

  @NonNull
  public final AppCompatImageView topView;

  @NonNull
  public final RoundedImageView userIcon;

  /**
   * Takes the root and all fifteen children in the same order bind looks them up. Only bind calls
   * it, after every lookup has produced a non-null view.
   */
  private ActivityMineBinding(@NonNull FrameLayout rootView, @NonNull SYTextView acctoundView,
      @NonNull AppCompatImageView backButton, @NonNull LinearLayoutCompat containerView,
      @NonNull LinearLayoutCompat loginView, @NonNull LinearLayoutCompat mineAboutView,
      @NonNull LinearLayoutCompat mineCleanCacheView, @NonNull LinearLayoutCompat mineFeedbackView,
      @NonNull LinearLayoutCompat mineHistoryView, @NonNull LinearLayoutCompat mineMarkView,
      @NonNull LinearLayoutCompat mineMessageView, @NonNull LinearLayoutCompat mineQuestionView,
      @NonNull LinearLayoutCompat mineSettingView, @NonNull SYTextView nickName,
      @NonNull AppCompatImageView topView, @NonNull RoundedImageView userIcon) {
    this.rootView = rootView;
    this.acctoundView = acctoundView;
    this.backButton = backButton;
    this.containerView = containerView;
    this.loginView = loginView;
    this.mineAboutView = mineAboutView;
    this.mineCleanCacheView = mineCleanCacheView;
    this.mineFeedbackView = mineFeedbackView;
    this.mineHistoryView = mineHistoryView;
    this.mineMarkView = mineMarkView;
    this.mineMessageView = mineMessageView;
    this.mineQuestionView = mineQuestionView;
    this.mineSettingView = mineSettingView;
    this.nickName = nickName;
    this.topView = topView;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is neither attached nor sized from a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater never adds the root itself. When a parent
    // is given, it only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_mine, parent, false);
    if (attachToParent) {
      // Manual attach when asked. With attachToParent true and a null parent, this call throws
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block: every failed lookup breaks out to the error path below, and only full
    // success reaches the return inside it. id always holds the id most recently looked up.
    missingId: {
      // The first check. If acctoundView is absent, the message names it even if other views are
      // also missing.
      id = R.id.acctoundView;
      SYTextView acctoundView = rootView.findViewById(id);
      if (acctoundView == null) {
        break missingId;
      }

      id = R.id.backButton;
      // The result type matches the field type. findViewById returns whatever view carries this
      // id, so a view of another class with the same id would fail at this assignment.
      AppCompatImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.containerView;
      LinearLayoutCompat containerView = rootView.findViewById(id);
      if (containerView == null) {
        break missingId;
      }

      id = R.id.loginView;
      LinearLayoutCompat loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.mineAboutView;
      LinearLayoutCompat mineAboutView = rootView.findViewById(id);
      if (mineAboutView == null) {
        break missingId;
      }

      id = R.id.mineCleanCacheView;
      LinearLayoutCompat mineCleanCacheView = rootView.findViewById(id);
      if (mineCleanCacheView == null) {
        break missingId;
      }

      id = R.id.mineFeedbackView;
      LinearLayoutCompat mineFeedbackView = rootView.findViewById(id);
      if (mineFeedbackView == null) {
        break missingId;
      }

      id = R.id.mineHistoryView;
      LinearLayoutCompat mineHistoryView = rootView.findViewById(id);
      if (mineHistoryView == null) {
        break missingId;
      }

      id = R.id.mineMarkView;
      LinearLayoutCompat mineMarkView = rootView.findViewById(id);
      if (mineMarkView == null) {
        break missingId;
      }

      id = R.id.mineMessageView;
      LinearLayoutCompat mineMessageView = rootView.findViewById(id);
      if (mineMessageView == null) {
        break missingId;
      }

      id = R.id.mineQuestionView;
      LinearLayoutCompat mineQuestionView = rootView.findViewById(id);
      if (mineQuestionView == null) {
        break missingId;
      }

      id = R.id.mineSettingView;
      LinearLayoutCompat mineSettingView = rootView.findViewById(id);
      if (mineSettingView == null) {
        break missingId;
      }

      id = R.id.nickName;
      SYTextView nickName = rootView.findViewById(id);
      if (nickName == null) {
        break missingId;
      }

      id = R.id.topView;
      AppCompatImageView topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      // The last required view. Reaching past this check means all fifteen lookups succeeded.
      id = R.id.userIcon;
      RoundedImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      // Casting to FrameLayout ties this binding to a layout whose root is a FrameLayout. A
      // different root class throws a ClassCastException here.
      return new ActivityMineBinding((FrameLayout) rootView, acctoundView, backButton, containerView,
          loginView, mineAboutView, mineCleanCacheView, mineFeedbackView, mineHistoryView,
          mineMarkView, mineMessageView, mineQuestionView, mineSettingView, nickName, topView,
          userIcon);
    }
    // Converts the failing id back to its resource name so the exception text identifies the view.
    // For example, if only userIcon is missing, the message ends in id/userIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
