/*
 * Holds the views of one item layout whose LinearLayoutCompat root contains an editable
 * contentView and a titleView label. Both inflate overloads inflate the layout and pass the root
 * to bind. bind finds contentView then titleView and throws a NullPointerException naming the
 * first that is missing, so a returned holder always has both fields set.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderQuestionItemShortBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * An editable field; callers read or set its text through this reference.
   */
  @NonNull
  public final AppCompatEditText contentView;

  @NonNull
  public final AppCompatTextView titleView;

  private ViewholderQuestionItemShortBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText contentView, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderQuestionItemShortBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderQuestionItemShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_question_item_short, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderQuestionItemShortBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      // contentView is checked before titleView, so if both are absent the message names
      // contentView.
      id = R.id.contentView;
      AppCompatEditText contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded; casting a root of another class throws
      // ClassCastException.
      return new ViewholderQuestionItemShortBinding((LinearLayoutCompat) rootView, contentView,
          titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
