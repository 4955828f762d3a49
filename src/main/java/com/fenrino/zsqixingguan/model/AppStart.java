package com.fenrino.zsqixingguan.model;

/**
 * Reply of appStart: the site id every later request sends.
 */
public class AppStart {
    private String siteId;

    public String getSiteId() {
        return siteId;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }
}
