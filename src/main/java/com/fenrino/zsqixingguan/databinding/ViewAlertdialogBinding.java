/*
 * Gives typed access to the view_alertdialog layout: two buttons, an EditText, an ImageView, the
 * message and title text views, and the root LinearLayout exposed a second time as lLayoutBg.
 * inflate loads the layout and passes its root to bind. bind resolves six children by id in a
 * fixed order and stops at the first one it cannot find. A missing view ends in an exception that
 * names its id, so a finished binding holds no null fields.
 */
package com.fenrino.zsqixingguan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.fenrino.zsqixingguan.R;

public final class ViewAlertdialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNeg;

  @NonNull
  public final Button btnPos;

  @NonNull
  public final EditText dialogEditView;

  @NonNull
  public final ImageView imgLine;

  @NonNull
  public final LinearLayout lLayoutBg;

  @NonNull
  public final AppCompatTextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private ViewAlertdialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeg,
      @NonNull Button btnPos, @NonNull EditText dialogEditView, @NonNull ImageView imgLine,
      @NonNull LinearLayout lLayoutBg, @NonNull AppCompatTextView txtMsg,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnNeg = btnNeg;
    this.btnPos = btnPos;
    this.dialogEditView = dialogEditView;
    this.imgLine = imgLine;
    this.lLayoutBg = lLayoutBg;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAlertdialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAlertdialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params; the view is added to
    // it only on the attachToParent branch.
    View root = inflater.inflate(R.layout.view_alertdialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAlertdialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btn_neg, btn_pos, dialogEditView, img_line, txt_msg, txt_title; for
    // example, with img_line absent, the first three resolve, id stays R.id.img_line and neither
    // text view is checked.
    missingId: {
      id = R.id.btn_neg;
      Button btnNeg = rootView.findViewById(id);
      if (btnNeg == null) {
        break missingId;
      }

      id = R.id.btn_pos;
      Button btnPos = rootView.findViewById(id);
      if (btnPos == null) {
        break missingId;
      }

      id = R.id.dialogEditView;
      EditText dialogEditView = rootView.findViewById(id);
      if (dialogEditView == null) {
        break missingId;
      }

      id = R.id.img_line;
      ImageView imgLine = rootView.findViewById(id);
      if (imgLine == null) {
        break missingId;
      }

      // lLayoutBg is not looked up: it is the root cast to LinearLayout, so it has no missing-id
      // check and is the same object that getRoot returns.
      LinearLayout lLayoutBg = (LinearLayout) rootView;

      id = R.id.txt_msg;
      AppCompatTextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ViewAlertdialogBinding((LinearLayout) rootView, btnNeg, btnPos, dialogEditView,
          imgLine, lLayoutBg, txtMsg, txtTitle);
    }
    // Only reached through a break, when id holds the first missing view; the message gets that
    // resource's name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
