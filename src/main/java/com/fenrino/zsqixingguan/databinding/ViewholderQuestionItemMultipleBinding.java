/*
 * Holds the views of one item layout: a LinearLayoutCompat root, a LinearLayoutCompat named
 * checkBoxGroup and a title text view. Inflating leads straight into bind, which finds both
 * children by id, checkBoxGroup first. If either is missing, bind throws a NullPointerException
 * carrying its resource name; success yields a holder whose fields are all set.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderQuestionItemMultipleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Only the container is exposed; any views inside it have no fields of their own in this class
   * and are reached through it.
   */
  @NonNull
  public final LinearLayoutCompat checkBoxGroup;

  @NonNull
  public final AppCompatTextView titleView;

  private ViewholderQuestionItemMultipleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat checkBoxGroup, @NonNull AppCompatTextView titleView) {
    this.rootView = rootView;
    this.checkBoxGroup = checkBoxGroup;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderQuestionItemMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderQuestionItemMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can build layout params for the root;
    // adding to it is done separately below.
    View root = inflater.inflate(R.layout.viewholder_question_item_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderQuestionItemMultipleBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.checkBoxGroup;
      LinearLayoutCompat checkBoxGroup = rootView.findViewById(id);
      if (checkBoxGroup == null) {
        break missingId;
      }

      id = R.id.titleView;
      AppCompatTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewholderQuestionItemMultipleBinding((LinearLayoutCompat) rootView, checkBoxGroup,
          titleView);
    }
    // getResourceName returns the id in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
