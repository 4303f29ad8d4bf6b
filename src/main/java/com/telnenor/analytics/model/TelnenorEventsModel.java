package com.telnenor.analytics.model;

/** An analytics event as it is stored and uploaded (JSON through Gson). */
public class TelnenorEventsModel {
    private String appKey;
    private String event;
    private String eDate;
    private String details;
    private String deviceId;
    private String appVersion;
    private String eventDetail;
    private java.util.Map<String, Object> eventObject;
    private String resolution;
    private Double latitude;
    private Double longitude;
    private String sdkVersion;
    private int frameworkId;

    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setEvent(String event) { this.event = event; }
    public void setEDate(String eDate) { this.eDate = eDate; }
    public void setDetails(String details) { this.details = details; }
    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setEventDetail(String eventDetail) { this.eventDetail = eventDetail; }
    public void setEventObject(java.util.Map<String, Object> eventObject) { this.eventObject = eventObject; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public void setSdkVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public void setFrameworkId(int frameworkId) { this.frameworkId = frameworkId; }
}
