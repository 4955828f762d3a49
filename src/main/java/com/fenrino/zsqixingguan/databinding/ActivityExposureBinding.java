/*
 * Holds direct references to the views of the activity_exposure layout, found once in bind so
 * callers avoid repeated lookups. Both inflate methods inflate the layout without attaching it and
 * then call bind. bind looks up each required view and fails fast, naming the resource of the
 * first one that is absent. Callers pass getRoot to setContentView and use the public fields
 * afterwards; the fields never change after construction.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;
import com.fenrino.zsqixingguan.view.QXGNormalToolBar;

/**
 * Binds activity_exposure: the toolbar, the four text fields, the send-code button and the photo
 * and video grids. Unlike the other screens the toolbar's ID here is toolBar.
 */
public final class ActivityExposureBinding implements ViewBinding {
  /**
   * Kept private; callers reach the root through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText codeText;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final EditText nameText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final RecyclerView photoView;

  @NonNull
  public final AppCompatTextView sendCode;

  @NonNull
  public final QXGNormalToolBar toolBar;

  @NonNull
  public final RecyclerView videoView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * view.
   */
  private ActivityExposureBinding(@NonNull LinearLayout rootView, @NonNull EditText codeText,
      @NonNull EditText contentView, @NonNull EditText nameText, @NonNull EditText phoneText,
      @NonNull RecyclerView photoView, @NonNull AppCompatTextView sendCode,
      @NonNull QXGNormalToolBar toolBar, @NonNull RecyclerView videoView) {
    this.rootView = rootView;
    this.codeText = codeText;
    this.contentView = contentView;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.photoView = photoView;
    this.sendCode = sendCode;
    this.toolBar = toolBar;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, the form an activity uses before calling setContentView.
   */
  @NonNull
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExposureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so bind always receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_exposure, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExposureBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the first absent view.
    missingId: {
      id = R.id.codeText;
      // findViewById searches the whole subtree, so a nested view with this ID would match as
      // well.
      EditText codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }

      id = R.id.contentView;
      EditText contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.nameText;
      EditText nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.phoneText;
      EditText phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.photoView;
      RecyclerView photoView = rootView.findViewById(id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.sendCode;
      AppCompatTextView sendCode = rootView.findViewById(id);
      if (sendCode == null) {
        break missingId;
      }

      id = R.id.toolBar;
      QXGNormalToolBar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.videoView;
      RecyclerView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityExposureBinding((LinearLayout) rootView, codeText, contentView, nameText,
          phoneText, photoView, sendCode, toolBar, videoView);
    }
    // getResourceName turns the int back into a name such as com.fenrino.zsqixingguan:id/codeText
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these views therefore fails here at bind time, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
