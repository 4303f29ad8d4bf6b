package com.telnenor.analytics.model;

/** The app's shared preferences as uploaded. */
public class SharedPreferenceModel {
    private String appGUID;
    private String deviceID;
    private String email;
    private String sdkVersion;
    private String preferences;

    public void setAppGUID(String appGUID) { this.appGUID = appGUID; }
    public void setDeviceID(String deviceID) { this.deviceID = deviceID; }
    public void setEmail(String email) { this.email = email; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public void setPreferences(String preferences) { this.preferences = preferences; }
}
