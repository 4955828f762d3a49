/*
 * Binds a news row layout with content, read, time and title text views and one image view to
 * typed fields. inflate creates the layout and calls bind, which checks the five children by ID in
 * the order declared. bind throws an exception naming the first absent child. A successful bind
 * yields a binding whose fields are all non-null.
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

public final class ViewholderHomeNewsFourBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeNewsOneContent;

  @NonNull
  public final TextView homeNewsOneRead;

  @NonNull
  public final TextView homeNewsOneTime;

  @NonNull
  public final TextView homeNewsOneTitle;

  @NonNull
  public final ImageView homeNewsSingleImage;

  private ViewholderHomeNewsFourBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeNewsOneContent, @NonNull TextView homeNewsOneRead,
      @NonNull TextView homeNewsOneTime, @NonNull TextView homeNewsOneTitle,
      @NonNull ImageView homeNewsSingleImage) {
    this.rootView = rootView;
    this.homeNewsOneContent = homeNewsOneContent;
    this.homeNewsOneRead = homeNewsOneRead;
    this.homeNewsOneTime = homeNewsOneTime;
    this.homeNewsOneTitle = homeNewsOneTitle;
    this.homeNewsSingleImage = homeNewsSingleImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeNewsFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root lacks container layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeNewsFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true it must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.viewholder_home_news_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeNewsFourBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every findViewById, breaking out leaves it on the failed
    // lookup; with the four text views present and the image absent, id is homeNewsSingleImage.
    missingId: {
      id = R.id.homeNewsOneContent;
      TextView homeNewsOneContent = rootView.findViewById(id);
      if (homeNewsOneContent == null) {
        break missingId;
      }

      id = R.id.homeNewsOneRead;
      TextView homeNewsOneRead = rootView.findViewById(id);
      if (homeNewsOneRead == null) {
        break missingId;
      }

      id = R.id.homeNewsOneTime;
      TextView homeNewsOneTime = rootView.findViewById(id);
      if (homeNewsOneTime == null) {
        break missingId;
      }

      id = R.id.homeNewsOneTitle;
      TextView homeNewsOneTitle = rootView.findViewById(id);
      if (homeNewsOneTitle == null) {
        break missingId;
      }

      id = R.id.homeNewsSingleImage;
      ImageView homeNewsSingleImage = rootView.findViewById(id);
      if (homeNewsSingleImage == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is another view type.
      return new ViewholderHomeNewsFourBinding((LinearLayout) rootView, homeNewsOneContent,
          homeNewsOneRead, homeNewsOneTime, homeNewsOneTitle, homeNewsSingleImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
