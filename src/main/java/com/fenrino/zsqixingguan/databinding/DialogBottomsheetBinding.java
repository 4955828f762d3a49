/*
 * Binds the dialog_bottomsheet layout: a RelativeLayout root holding three AppCompatTextViews and
 * a LinearLayout. inflate builds the tree and passes it to bind. bind looks up the four children
 * in a fixed order and fails on the first one it cannot find. The binding only stores final
 * references, so the views stay owned by whatever hierarchy the root belongs to, and replacing a
 * child later is not reflected in these fields.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class DialogBottomsheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView bottomSheetCancel;

  @NonNull
  public final AppCompatTextView bottomSheetPhotoAlbum;

  @NonNull
  public final AppCompatTextView bottomSheetTakePicture;

  @NonNull
  public final LinearLayout dialogBottomsheetRlTitle;

  private DialogBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView bottomSheetCancel,
      @NonNull AppCompatTextView bottomSheetPhotoAlbum,
      @NonNull AppCompatTextView bottomSheetTakePicture,
      @NonNull LinearLayout dialogBottomsheetRlTitle) {
    this.rootView = rootView;
    this.bottomSheetCancel = bottomSheetCancel;
    this.bottomSheetPhotoAlbum = bottomSheetPhotoAlbum;
    this.bottomSheetTakePicture = bottomSheetTakePicture;
    this.dialogBottomsheetRlTitle = dialogBottomsheetRlTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens separately through addView.
    // So attachToParent true with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomsheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order. If both photoAlbum and takePicture are absent, the exception
    // names photoAlbum, because the break happens before takePicture is looked up.
    missingId: {
      id = R.id.bottomSheet_cancel;
      AppCompatTextView bottomSheetCancel = rootView.findViewById(id);
      if (bottomSheetCancel == null) {
        break missingId;
      }

      id = R.id.bottomSheet_photoAlbum;
      AppCompatTextView bottomSheetPhotoAlbum = rootView.findViewById(id);
      if (bottomSheetPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.bottomSheet_takePicture;
      AppCompatTextView bottomSheetTakePicture = rootView.findViewById(id);
      if (bottomSheetTakePicture == null) {
        break missingId;
      }

      id = R.id.dialog_bottomsheet_rl_title;
      LinearLayout dialogBottomsheetRlTitle = rootView.findViewById(id);
      if (dialogBottomsheetRlTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException here even when all four children exist.
      return new DialogBottomsheetBinding((RelativeLayout) rootView, bottomSheetCancel,
          bottomSheetPhotoAlbum, bottomSheetTakePicture, dialogBottomsheetRlTitle);
    }
    // getResourceName turns the int id into a readable name of the form package:id/entry for the
    // message. It runs only on the failure path. For example, a missing
    // dialog_bottomsheet_rl_title gives a name ending in id/dialog_bottomsheet_rl_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
