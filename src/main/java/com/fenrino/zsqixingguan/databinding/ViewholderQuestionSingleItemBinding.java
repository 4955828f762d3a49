/*
 * Holds the views of one item layout: a LinearLayoutCompat root containing a RadioGroup and a
 * title text view. inflate hands the new tree to bind, which finds radioGroup and then titleView
 * by id. bind throws a NullPointerException naming the first absent id, so a returned holder has
 * both fields non-null.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderQuestionSingleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Exposed as the group itself; its buttons and checked state are reached through it.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatTextView titleView;

  private ViewholderQuestionSingleItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RadioGroup radioGroup, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderQuestionSingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderQuestionSingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_question_single_item, parent, false);
    if (attachToParent) {
      // addView is called on parent directly, so attachToParent true with a null parent fails here
      // with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderQuestionSingleItemBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewholderQuestionSingleItemBinding((LinearLayoutCompat) rootView, radioGroup,
          titleView);
    }
    // If the id itself is unknown to the resources, getResourceName throws
    // Resources.NotFoundException instead of producing the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
