// Stand-in for the version-check library's request callback: turns the server's answer into update info, or hears a failure.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {

    /**
     * Called on the main thread with the response body. A null return means no update is offered.
     */
    UIData onRequestVersionSuccess(DownloadBuilder downloadBuilder, String result);

    /**
     * Called on the main thread for a non-2xx status or an IO error.
     */
    void onRequestVersionFailure(String message);
}
