/*
 * Wraps a title-less Dialog around the view_alertdialog binding, with chained setters. builder()
 * must run first because it creates both the binding and the dialog that every setter and show()
 * use. Each setter fills one part and makes it visible, and show() decides on the divider line
 * from which buttons are visible at that moment. Button clicks call their listener, then dismiss.
 */
package com.fenrino.zsqixingguan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.fenrino.zsqixingguan.databinding.ViewAlertdialogBinding;

/**
 * iOS-style alert on a plain android.app.Dialog showing view_alertdialog. Title, message, edit
 * field and buttons stay hidden until their setter is called. A button click runs its listener,
 * then dismisses the dialog.
 */
public class AlertDialog {
    private Context context;
    private Dialog dialog;
    private ViewAlertdialogBinding binding;

    public AlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Calling builder again replaces the binding and the dialog, so anything set earlier is lost.
     */
    public AlertDialog builder() {
        binding = ViewAlertdialogBinding.inflate(LayoutInflater.from(context));
        // Everything starts hidden, so a part shows only if its setter is called.
        binding.txtTitle.setVisibility(View.GONE);
        binding.txtMsg.setVisibility(View.GONE);
        binding.dialogEditView.setVisibility(View.GONE);
        binding.btnPos.setVisibility(View.GONE);
        binding.btnNeg.setVisibility(View.GONE);
        binding.imgLine.setVisibility(View.GONE);

        dialog = new Dialog(context);
        // Android needs window features requested before setContentView, so this order must be
        // kept.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        Window window = dialog.getWindow();
        // A transparent window background drops the dialog's default frame, so only the layout's
        // own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 85% of the screen width, like the iOS alert it imitates.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.85);
        // Example: on a 1080-pixel-wide screen the dialog is 918 pixels wide, and its height
        // follows the content.
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public AlertDialog setTitle(String title) {
        binding.txtTitle.setText(title);
        binding.txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * The message may be a Spannable; LinkMovementMethod makes its ClickableSpans tappable.
     */
    public AlertDialog setMsg(CharSequence msg) {
        binding.txtMsg.setText(msg);
        binding.txtMsg.setMovementMethod(LinkMovementMethod.getInstance());
        binding.txtMsg.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setEditView(String hint, String text) {
        binding.dialogEditView.setHint(hint);
        // A null text keeps whatever the field already holds, so only the hint changes.
        if (text != null) {
            binding.dialogEditView.setText(text);
        }
        binding.dialogEditView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setCancelable(boolean cancel) {
        // With false, the back key and outside touches do not close the dialog; only a button
        // does.
        dialog.setCancelable(cancel);
        return this;
    }

    public AlertDialog setPositiveButton(String text, final View.OnClickListener listener) {
        binding.btnPos.setText(text);
        binding.btnPos.setVisibility(View.VISIBLE);
        binding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null. It runs before dismiss, so it can still read the
                // dialog's views.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * The listener receives the text of the edit field shown by setEditView.
     */
    public AlertDialog setPositiveButton(String text, final DialogEditListener listener) {
        binding.btnPos.setText(text);
        binding.btnPos.setVisibility(View.VISIBLE);
        binding.btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read at click time, so it is what the user typed.
                listener.onClick(v, binding.dialogEditView.getText().toString());
                dialog.dismiss();
            }
        });
        return this;
    }

    public AlertDialog setNegativeButton(String text, final View.OnClickListener listener) {
        binding.btnNeg.setText(text);
        binding.btnNeg.setVisibility(View.VISIBLE);
        binding.btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the positive button, the dialog closes after the listener returns, so the
                // listener need not dismiss it.
                listener.onClick(v);
                dialog.dismiss();
            }
        });
        return this;
    }

    public void show() {
        // The line separates the two buttons, so it shows only when both are set.
        if (binding.btnPos.getVisibility() == View.VISIBLE && binding.btnNeg.getVisibility() == View.VISIBLE) {
            binding.imgLine.setVisibility(View.VISIBLE);
        }
        // The divider check uses the visibility at this moment, so buttons set after show() do not
        // bring the line in.
        dialog.show();
    }

    /**
     * Callback type for the edit-field variant of setPositiveButton.
     */
    public interface DialogEditListener {
        void onClick(View v, String text);
    }
}
