/*
 * Holds the views of one row: a LinearLayoutCompat root with time1, time2 and title1 text views.
 * inflate always finishes in bind, which looks the three ids up in that order. bind builds the
 * holder only when all three are present; otherwise it throws, naming the first missing id.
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

public final class ViewholderQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView time1;

  @NonNull
  public final AppCompatTextView time2;

  @NonNull
  public final AppCompatTextView title1;

  /**
   * Private, so instances come only from bind, after each view has been found non-null.
   */
  private ViewholderQuestionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView time1, @NonNull AppCompatTextView time2,
      @NonNull AppCompatTextView title1) {
    this.rootView = rootView;
    this.time1 = time1;
    this.time2 = time2;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderQuestionBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    // Checks run in order, so if time2 and title1 are both absent, id still holds time2's value
    // when the block is left and the error names time2 alone.
    missingId: {
      id = R.id.time1;
      AppCompatTextView time1 = rootView.findViewById(id);
      if (time1 == null) {
        break missingId;
      }

      id = R.id.time2;
      AppCompatTextView time2 = rootView.findViewById(id);
      if (time2 == null) {
        break missingId;
      }

      id = R.id.title1;
      AppCompatTextView title1 = rootView.findViewById(id);
      if (title1 == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat; a layout whose root is another type fails here
      // with ClassCastException.
      return new ViewholderQuestionBinding((LinearLayoutCompat) rootView, time1, time2, title1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
