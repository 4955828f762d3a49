// Stand-in for the version-check library's request method: the HTTP method the version request is sent with.
package com.allenliu.versionchecklib.core.http;

public enum HttpRequestMethod {
    POST
}
