/*
 * Holds the views of one child item: a ConstraintLayout root with a RoundedImageView and an
 * SYTextView title. inflate always ends in bind, which looks up the image and then the title by
 * id. If one is absent, bind throws a NullPointerException naming that id, so a returned holder
 * never has null fields.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.utils.roundimageview.RoundedImageView;
import com.fenrino.zsqixingguan.view.SYTextView;

public final class ViewholderRadioChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class only holds the reference to the image view and sets no image on it.
   */
  @NonNull
  public final RoundedImageView radioChildImage;

  @NonNull
  public final SYTextView radioChildTitle;

  private ViewholderRadioChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView radioChildImage, @NonNull SYTextView radioChildTitle) {
    this.rootView = rootView;
    this.radioChildImage = radioChildImage;
    this.radioChildTitle = radioChildTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewholderRadioChildBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewholderRadioChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewholder_radio_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewholderRadioChildBinding bind(@NonNull View rootView) {
    // On leaving the block early, id names the view that was not found.
    int id;
    missingId: {
      // The image is checked first, so when both views are absent the message names
      // radioChildImage.
      id = R.id.radioChildImage;
      RoundedImageView radioChildImage = rootView.findViewById(id);
      if (radioChildImage == null) {
        break missingId;
      }

      id = R.id.radioChildTitle;
      SYTextView radioChildTitle = rootView.findViewById(id);
      if (radioChildTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout; a layout whose root is another class fails here.
      return new ViewholderRadioChildBinding((ConstraintLayout) rootView, radioChildImage,
          radioChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
