/*
 * Holds the views of one row whose LinearLayout root contains a nested RecyclerView and a title of
 * the SYTextView type. The inflate overloads produce the tree, and bind then collects both
 * children by id, in that order. If either is missing, bind throws a NullPointerException with the
 * resource name of the first one absent.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderRadioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the RecyclerView itself is exposed; its items come from whatever adapter is set on it.
   */
  @NonNull
  public final RecyclerView radioChildRecyclerView;

  @NonNull
  public final SYTextView radioTitle;

  private ViewholderRadioBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView radioChildRecyclerView, @NonNull SYTextView radioTitle) {
    this.rootView = rootView;
    this.radioChildRecyclerView = radioChildRecyclerView;
    this.radioTitle = radioTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRadioBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      id = R.id.radioChildRecyclerView;
      RecyclerView radioChildRecyclerView = rootView.findViewById(id);
      if (radioChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.radioTitle;
      // The assignment casts the found view to SYTextView, so a plain TextView with this id would
      // throw ClassCastException.
      SYTextView radioTitle = rootView.findViewById(id);
      if (radioTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; any other root type throws ClassCastException.
      return new ViewholderRadioBinding((LinearLayout) rootView, radioChildRecyclerView,
          radioTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
