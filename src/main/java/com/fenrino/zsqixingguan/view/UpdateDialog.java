package com.fenrino.zsqixingguan.view;

import android.app.Dialog;
import android.content.Context;

/**
 * Update prompt for the version checker: a themed dialog showing the given layout, so its views
 * can be looked up right after construction.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context, int themeResId, int layoutResId) {
        super(context, themeResId);
        setContentView(layoutResId);
    }
}
