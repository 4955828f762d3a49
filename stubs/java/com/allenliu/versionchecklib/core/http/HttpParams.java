// Stand-in for the version-check library's request parameters: name -> value pairs sent as form fields.
package com.allenliu.versionchecklib.core.http;

import java.util.LinkedHashMap;

public class HttpParams extends LinkedHashMap<String, String> {
}
