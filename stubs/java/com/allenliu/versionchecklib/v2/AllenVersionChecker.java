// Stand-in for the version-check library's entry point: hands out a builder for one version request.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.RequestVersionBuilder;

public class AllenVersionChecker {

    private static volatile AllenVersionChecker checker;

    private AllenVersionChecker() {

    }

    public static AllenVersionChecker getInstance() {
        if (checker == null) {
            synchronized (AllenVersionChecker.class) {
                if (checker == null) {
                    checker = new AllenVersionChecker();
                }
            }
        }
        return checker;
    }

    public RequestVersionBuilder requestVersion() {
        return new RequestVersionBuilder();
    }
}
