/*
 * Inflates the activity_radio_detail layout and keeps typed references to its FrameLayout root,
 * the playButton image, the RippleView rippleView, the skbProgress SeekBar and the
 * QXGNormalToolBar toolbar. Both inflate overloads pass the new tree to bind, which looks up the
 * four children in order and throws, naming the first absent ID, if any is missing. The references
 * are fixed once bind returns.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;
import com.fenrino.zsqixingguan.view.RippleView;

public final class ActivityRadioDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RippleView rippleView;

  @NonNull
  public final SeekBar skbProgress;

  @NonNull
  public final QXGNormalToolBar toolbar;

  private ActivityRadioDetailBinding(@NonNull FrameLayout rootView, @NonNull ImageView playButton,
      @NonNull RippleView rippleView, @NonNull SeekBar skbProgress,
      @NonNull QXGNormalToolBar toolbar) {
    this.rootView = rootView;
    this.playButton = playButton;
    this.rippleView = rippleView;
    this.skbProgress = skbProgress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRadioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRadioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies only layout parameters during inflation; attaching happens
    // through addView afterwards and only on request.
    View root = inflater.inflate(R.layout.activity_radio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRadioDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id pointing at the missing view.
    // With playButton and rippleView present but skbProgress absent, the message names skbProgress
    // and toolbar is not looked up.
    missingId: {
      id = R.id.playButton;
      ImageView playButton = rootView.findViewById(id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.rippleView;
      RippleView rippleView = rootView.findViewById(id);
      if (rippleView == null) {
        break missingId;
      }

      id = R.id.skbProgress;
      SeekBar skbProgress = rootView.findViewById(id);
      if (skbProgress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QXGNormalToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The view handed to bind must be a FrameLayout, or this cast throws ClassCastException
      // after all four lookups have succeeded.
      return new ActivityRadioDetailBinding((FrameLayout) rootView, playButton, rippleView,
          skbProgress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
