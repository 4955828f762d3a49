/*
 * Binds a layout holding a title text view and a nested RecyclerView to typed fields. inflate
 * creates the layout and passes its root to bind, which looks up both children by ID and throws
 * naming the first one missing.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderMediaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mediaChildRecyclerView;

  @NonNull
  public final TextView mediaChildTitle;

  private ViewholderMediaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mediaChildRecyclerView, @NonNull TextView mediaChildTitle) {
    this.rootView = rootView;
    this.mediaChildRecyclerView = mediaChildRecyclerView;
    this.mediaChildTitle = mediaChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView, so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.viewholder_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderMediaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if mediaChildRecyclerView is missing, the break happens before
    // mediaChildTitle is looked up and the message names mediaChildRecyclerView.
    missingId: {
      id = R.id.mediaChildRecyclerView;
      RecyclerView mediaChildRecyclerView = rootView.findViewById(id);
      if (mediaChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.mediaChildTitle;
      TextView mediaChildTitle = rootView.findViewById(id);
      if (mediaChildTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewholderMediaBinding((LinearLayout) rootView, mediaChildRecyclerView,
          mediaChildTitle);
    }
    // Reached only through a break; the message uses the resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
