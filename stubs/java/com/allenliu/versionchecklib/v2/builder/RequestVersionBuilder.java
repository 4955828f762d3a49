// Stand-in for the version-check library's request builder: collects URL, method, headers and form fields.
package com.allenliu.versionchecklib.v2.builder;

import com.allenliu.versionchecklib.core.http.HttpHeaders;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;

public class RequestVersionBuilder {
    HttpHeaders httpHeaders;
    HttpRequestMethod requestMethod = HttpRequestMethod.POST;
    HttpParams requestParams;
    String requestUrl;

    public RequestVersionBuilder setHttpHeaders(HttpHeaders httpHeaders) {
        this.httpHeaders = httpHeaders;
        return this;
    }

    public RequestVersionBuilder setRequestMethod(HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
        return this;
    }

    public RequestVersionBuilder setRequestParams(HttpParams requestParams) {
        this.requestParams = requestParams;
        return this;
    }

    public RequestVersionBuilder setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
        return this;
    }

    /**
     * Nothing is sent yet: the returned builder sends the request on executeMission.
     */
    public DownloadBuilder request(RequestVersionListener requestVersionListener) {
        return new DownloadBuilder(this, requestVersionListener);
    }
}
