/*
 * Binds the viewholder_tv_news layout to typed fields: a plain View, a RecyclerView and a title
 * text view. inflate creates the tree from the layout and passes it to bind. bind searches the
 * tree for each required id in turn and builds the binding only when all three are present;
 * otherwise it throws, naming the first missing id. getRoot returns the LinearLayout the tree was
 * bound from.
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

public final class ViewholderTvNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView tvNewsChildRecyclerView;

  @NonNull
  public final SYTextView tvNewsChildTitle;

  private ViewholderTvNewsBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull RecyclerView tvNewsChildRecyclerView, @NonNull SYTextView tvNewsChildTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvNewsChildRecyclerView = tvNewsChildRecyclerView;
    this.tvNewsChildTitle = tvNewsChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTvNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTvNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params at this step and attaching happens afterwards, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.viewholder_tv_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTvNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tvNewsChildRecyclerView;
      RecyclerView tvNewsChildRecyclerView = rootView.findViewById(id);
      if (tvNewsChildRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvNewsChildTitle;
      SYTextView tvNewsChildTitle = rootView.findViewById(id);
      if (tvNewsChildTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so passing a view of any other type to bind throws
      // ClassCastException even when every id resolves.
      return new ViewholderTvNewsBinding((LinearLayout) rootView, line, tvNewsChildRecyclerView,
          tvNewsChildTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
