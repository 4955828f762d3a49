/*
 * Gives typed access to the viewholder_comments_header layout: a LinearLayout root holding four
 * TextViews and two ImageViews. inflate loads the layout and passes its root to bind. bind
 * resolves each child by id in a fixed order and builds the binding only when all six are found.
 * Otherwise it throws an exception naming the first missing id, so holders of a binding can use
 * every field without null checks.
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
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewholderCommentsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView likeButton;

  @NonNull
  public final TextView likes;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView userIcon;

  @NonNull
  public final TextView userName;

  private ViewholderCommentsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView content, @NonNull ImageView likeButton, @NonNull TextView likes,
      @NonNull TextView time, @NonNull ImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.content = content;
    this.likeButton = likeButton;
    this.likes = likes;
    this.time = time;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderCommentsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderCommentsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false; adding it to
    // the parent is left to the attachToParent check.
    View root = inflater.inflate(R.layout.viewholder_comments_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderCommentsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The order is content, likeButton, likes, time, userIcon, userName; the first lookup that
    // returns null breaks out with id still set to that view, so for example a missing time skips
    // the userIcon and userName checks.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.likeButton;
      ImageView likeButton = rootView.findViewById(id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.likes;
      TextView likes = rootView.findViewById(id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.userIcon;
      ImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      // Reached only when all six children resolved; a root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ViewholderCommentsHeaderBinding((LinearLayout) rootView, content, likeButton,
          likes, time, userIcon, userName);
    }
    // id here is the first id that failed, and getResourceName turns it into a readable
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
