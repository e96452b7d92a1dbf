/*
 * Holds one feedback message as eight public strings, filled by the constructor in parameter
 * order, ready to be serialized as the request body.
 */
package com.norrofen.shared.repository.bean;

/** Body of common/feedback; Gson leaves out the null fields. */
public class FeedbackBean {
    public String id;
    public String appName;
    public String appVersion;
    public String platform;
    public String model;
    public String contact;
    public String userId;
    public String content;

    /**
     * Each argument is stored as given, unchecked; a null one leaves its field null, so that field
     * is dropped from the body.
     */
    public FeedbackBean(String id, String appName, String appVersion, String platform, String model,
                        String contact, String userId, String content) {
        this.id = id;
        this.appName = appName;
        this.appVersion = appVersion;
        this.platform = platform;
        this.model = model;
        this.contact = contact;
        this.userId = userId;
        this.content = content;
    }
}
