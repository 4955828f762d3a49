// Stand-in for the version-check library's forced-update callback: told when the user cancels the update dialog.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
