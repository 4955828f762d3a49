package com.fenrino.zsqixingguan.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.fenrino.zsqixingguan.databinding.ViewLoadingBinding;

/**
 * Full-screen loader showing view_loading while a request runs. It cannot be cancelled; the
 * caller hides it when the request ends.
 */
public class LoadingDialog {
    private Context context;
    private Dialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
    }

    public LoadingDialog builder() {
        ViewLoadingBinding binding = ViewLoadingBinding.inflate(LayoutInflater.from(context));
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dismisses rather than only hiding, so no window is left attached when the screen closes.
     * show() works again afterwards.
     */
    public void hide() {
        dialog.dismiss();
    }
}
