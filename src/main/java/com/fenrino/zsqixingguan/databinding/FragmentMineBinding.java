/*
 * Holds typed references to the fragment_mine layout: a root ConstraintLayout and thirteen child
 * views exposed as public final fields. The inflate overloads build the tree from the layout and
 * pass it to bind, and bind can also be called alone on a tree built elsewhere. bind looks up
 * every child by ID in the order its fields are listed. The first absent one stops the lookup and
 * produces a NullPointerException naming it; otherwise all of them go to the private constructor,
 * which sets each field once.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any widget type carrying this ID is accepted; the same holds for
   * tempView.
   */
  @NonNull
  public final View background;

  @NonNull
  public final LinearLayout messageView;

  @NonNull
  public final LinearLayout mineAboutView;

  /**
   * A TextView field, so the view with this ID must be a TextView or subclass, or bind throws
   * ClassCastException; mineNickName has the same rule.
   */
  @NonNull
  public final TextView mineAccount;

  @NonNull
  public final LinearLayout mineCleanCacheView;

  @NonNull
  public final LinearLayout mineFeedbackView;

  @NonNull
  public final LinearLayout mineHistoryView;

  @NonNull
  public final LinearLayout mineMarkView;

  @NonNull
  public final TextView mineNickName;

  @NonNull
  public final LinearLayout mineSettingView;

  /**
   * Must be an ImageView or subclass for the same reason.
   */
  @NonNull
  public final ImageView mineUserIcon;

  @NonNull
  public final LinearLayout questionView;

  @NonNull
  public final View tempView;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull LinearLayout messageView, @NonNull LinearLayout mineAboutView,
      @NonNull TextView mineAccount, @NonNull LinearLayout mineCleanCacheView,
      @NonNull LinearLayout mineFeedbackView, @NonNull LinearLayout mineHistoryView,
      @NonNull LinearLayout mineMarkView, @NonNull TextView mineNickName,
      @NonNull LinearLayout mineSettingView, @NonNull ImageView mineUserIcon,
      @NonNull LinearLayout questionView, @NonNull View tempView) {
    this.rootView = rootView;
    this.background = background;
    this.messageView = messageView;
    this.mineAboutView = mineAboutView;
    this.mineAccount = mineAccount;
    this.mineCleanCacheView = mineCleanCacheView;
    this.mineFeedbackView = mineFeedbackView;
    this.mineHistoryView = mineHistoryView;
    this.mineMarkView = mineMarkView;
    this.mineNickName = mineNickName;
    this.mineSettingView = mineSettingView;
    this.mineUserIcon = mineUserIcon;
    this.questionView = questionView;
    this.tempView = tempView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false give a root with no parent layout params that is attached nowhere; the
    // caller has to add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always runs with attach false, so parent only shapes layout params and the addView
    // below is the single attach; passing true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // The thirteen lookups follow field order; if both mineAccount and questionView were missing,
    // the exception would name mineAccount, the earlier of the two.
    missingId: {
      id = R.id.background;
      View background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.messageView;
      // Each LinearLayout lookup throws ClassCastException if the ID belongs to a view of another
      // type, before the null check is reached.
      LinearLayout messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.mineAboutView;
      LinearLayout mineAboutView = rootView.findViewById(id);
      if (mineAboutView == null) {
        break missingId;
      }

      id = R.id.mineAccount;
      TextView mineAccount = rootView.findViewById(id);
      if (mineAccount == null) {
        break missingId;
      }

      id = R.id.mineCleanCacheView;
      LinearLayout mineCleanCacheView = rootView.findViewById(id);
      if (mineCleanCacheView == null) {
        break missingId;
      }

      id = R.id.mineFeedbackView;
      LinearLayout mineFeedbackView = rootView.findViewById(id);
      if (mineFeedbackView == null) {
        break missingId;
      }

      id = R.id.mineHistoryView;
      LinearLayout mineHistoryView = rootView.findViewById(id);
      if (mineHistoryView == null) {
        break missingId;
      }

      id = R.id.mineMarkView;
      LinearLayout mineMarkView = rootView.findViewById(id);
      if (mineMarkView == null) {
        break missingId;
      }

      id = R.id.mineNickName;
      TextView mineNickName = rootView.findViewById(id);
      if (mineNickName == null) {
        break missingId;
      }

      id = R.id.mineSettingView;
      LinearLayout mineSettingView = rootView.findViewById(id);
      if (mineSettingView == null) {
        break missingId;
      }

      id = R.id.mineUserIcon;
      ImageView mineUserIcon = rootView.findViewById(id);
      if (mineUserIcon == null) {
        break missingId;
      }

      id = R.id.questionView;
      LinearLayout questionView = rootView.findViewById(id);
      if (questionView == null) {
        break missingId;
      }

      id = R.id.tempView;
      View tempView = rootView.findViewById(id);
      if (tempView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here even
      // though all children were found.
      return new FragmentMineBinding((ConstraintLayout) rootView, background, messageView,
          mineAboutView, mineAccount, mineCleanCacheView, mineFeedbackView, mineHistoryView,
          mineMarkView, mineNickName, mineSettingView, mineUserIcon, questionView, tempView);
    }
    // Reached only through a break. The name, for example com.fenrino.zsqixingguan:id/mineAccount,
    // shows which view is missing where the bare int would not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
