// Stand-in for the version-check library's dialog factory: the app builds the update dialog itself.
package com.allenliu.versionchecklib.v2.callback;

import android.app.Dialog;
import android.content.Context;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface CustomVersionDialogListener {

    /**
     * The dialog's layout must hold a view with id versionchecklib_version_dialog_commit, which
     * starts the download.
     */
    Dialog getCustomVersionDialog(Context context, UIData versionBundle);
}
