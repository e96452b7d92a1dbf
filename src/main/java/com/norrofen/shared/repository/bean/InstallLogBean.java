/*
 * Plain holder of the six install details, set once by the constructor in parameter order, used as
 * the install request body.
 */
package com.norrofen.shared.repository.bean;

/** Body of common/install, sent once on the first start. */
public class InstallLogBean {
    public String packageName;
    public String appName;
    public String appVersion;
    public String os;
    public String model;
    public String channel;

    /**
     * Values are stored unchecked; several parameters are adjacent strings, so swapped arguments
     * compile without complaint.
     */
    public InstallLogBean(String packageName, String appName, String appVersion, String os,
                          String model, String channel) {
        this.packageName = packageName;
        this.appName = appName;
        this.appVersion = appVersion;
        this.os = os;
        this.model = model;
        this.channel = channel;
    }
}
