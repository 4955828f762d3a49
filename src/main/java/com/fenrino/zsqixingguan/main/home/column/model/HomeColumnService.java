/*
 * Holds one service tile from the reply, grouped inside the ServicePage lists of
 * getHomeServiceList and getMediaList. fastjson fills the fields by name through the setters, and
 * any key the reply leaves out stays null.
 */
package com.fenrino.zsqixingguan.main.home.column.model;

/**
 * One service tile: its name, the link it opens and its icon.
 */
public class HomeColumnService {
    private String serviceName;
    private String extUrl;
    private String iconUrl;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getExtUrl() {
        return extUrl;
    }

    public void setExtUrl(String extUrl) {
        this.extUrl = extUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
