/*
 * Exposes the four child views of the viewholder_tv_news_child layout, a plain View, a FrameLayout
 * and two text views, as final fields. Callers either inflate the layout, which then goes through
 * bind, or call bind directly on an already inflated row. bind resolves the ids in the order line,
 * tagView, number, title and stops at the first absent one. It then throws a NullPointerException
 * whose message carries that id's resource name.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderTvNewsChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout tagView;

  @NonNull
  public final SYTextView tvNewsChildChildNumber;

  @NonNull
  public final SYTextView tvNewsChildChildTitle;

  private ViewholderTvNewsChildBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull FrameLayout tagView, @NonNull SYTextView tvNewsChildChildNumber,
      @NonNull SYTextView tvNewsChildChildTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tagView = tagView;
    this.tvNewsChildChildNumber = tvNewsChildChildNumber;
    this.tvNewsChildChildTitle = tvNewsChildChildTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTvNewsChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTvNewsChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards only when attachToParent is set. With a
    // null parent, the root's own layout attributes get no layout params built from them.
    View root = inflater.inflate(R.layout.viewholder_tv_news_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTvNewsChildBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block replaces four nested ifs: any break skips the return and falls through to
    // the throw, with id still holding the lookup that failed. For example, a row missing tagView
    // reports tagView even though line was found.
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tagView;
      FrameLayout tagView = rootView.findViewById(id);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.tvNewsChildChildNumber;
      SYTextView tvNewsChildChildNumber = rootView.findViewById(id);
      if (tvNewsChildChildNumber == null) {
        break missingId;
      }

      id = R.id.tvNewsChildChildTitle;
      SYTextView tvNewsChildChildTitle = rootView.findViewById(id);
      if (tvNewsChildChildTitle == null) {
        break missingId;
      }

      return new ViewholderTvNewsChildBinding((LinearLayout) rootView, line, tagView,
          tvNewsChildChildNumber, tvNewsChildChildTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
