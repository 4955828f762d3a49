/*
 * Gives typed access to the three child views of the viewholder_tv_live layout. The inflate
 * overloads build the view tree from that layout and pass it to bind. bind looks up each child by
 * id in a fixed order. It either returns a binding holding all three or throws on the first id it
 * cannot find. The fields are final and set only by the private constructor, which only bind
 * calls, so a binding never holds a null view.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderTvLiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final SYTextView liveStateView;

  @NonNull
  public final SYTextView titleView;

  private ViewholderTvLiveBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageView, @NonNull SYTextView liveStateView,
      @NonNull SYTextView titleView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.liveStateView = liveStateView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderTvLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderTvLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so a non-null parent only supplies layout params, and it is
    // attached by hand below. Passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.viewholder_tv_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderTvLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that was
      // missing, which the exception message then reports.
      id = R.id.imageView;
      RoundedImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.liveStateView;
      SYTextView liveStateView = rootView.findViewById(id);
      if (liveStateView == null) {
        break missingId;
      }

      id = R.id.titleView;
      SYTextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new ViewholderTvLiveBinding((LinearLayout) rootView, imageView, liveStateView,
          titleView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
