package com.telnenor.analytics.model;

/** The user's email update as uploaded. */
public class UserEmailModel {
    private String appGUID;
    private String deviceID;
    private String appKey;
    private String email;

    public void setAppGUID(String appGUID) { this.appGUID = appGUID; }
    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setEmail(String email) { this.email = email; }
}
