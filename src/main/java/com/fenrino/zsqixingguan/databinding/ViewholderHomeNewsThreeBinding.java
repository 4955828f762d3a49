/*
 * Binds a news row of content, read, time and title text views plus one large image view to typed
 * fields. inflate inflates the layout and delegates to bind, which looks up the five children by
 * ID in order. bind stops at the first missing child and throws with its resource name.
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

public final class ViewholderHomeNewsThreeBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so a root of another type
   * fails with ClassCastException.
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
  public final ImageView homeNewsSingleBigImage;

  private ViewholderHomeNewsThreeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeNewsOneContent, @NonNull TextView homeNewsOneRead,
      @NonNull TextView homeNewsOneTime, @NonNull TextView homeNewsOneTitle,
      @NonNull ImageView homeNewsSingleBigImage) {
    this.rootView = rootView;
    this.homeNewsOneContent = homeNewsOneContent;
    this.homeNewsOneRead = homeNewsOneRead;
    this.homeNewsOneTime = homeNewsOneTime;
    this.homeNewsOneTitle = homeNewsOneTitle;
    this.homeNewsSingleBigImage = homeNewsSingleBigImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderHomeNewsThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderHomeNewsThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; addView does it instead, which needs parent
    // to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_home_news_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderHomeNewsThreeBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so a break leaves id on the view not found; if all
    // text views exist but homeNewsSingleBigImage does not, that ID is reported.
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

      id = R.id.homeNewsSingleBigImage;
      ImageView homeNewsSingleBigImage = rootView.findViewById(id);
      if (homeNewsSingleBigImage == null) {
        break missingId;
      }

      return new ViewholderHomeNewsThreeBinding((LinearLayout) rootView, homeNewsOneContent,
          homeNewsOneRead, homeNewsOneTime, homeNewsOneTitle, homeNewsSingleBigImage);
    }
    // getResourceName maps the ID to its name, so the message identifies the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
