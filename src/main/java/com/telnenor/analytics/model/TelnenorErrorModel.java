package com.telnenor.analytics.model;

/** A crash report as it is stored and uploaded (JSON through Gson). */
public class TelnenorErrorModel {
    private String appKey;
    private String deviceId;
    private String appVersionCode;
    private String appVersionName;
    private String reportId;
    private String packageName;
    private String filePath;
    private String phoneModel;
    private String brand;
    private String product;
    private String osVersion;
    private String totalMemSize;
    private String availableMemSize;
    private String stackTrace;
    private String display;
    private String userCrashDate;
    private String logcat;
    private String eventsLog;
    private String errorLine;
    private String sharedPreferences;
    private String threadDetails;
    private String errorMsg;
    private String systemSettings;
    private String systemSecure;
    private String resolution;
    private Double latitude;
    private Double longitude;
    private String sdkVersion;
    private int frameworkId;
    private String email;
    private String className;
    private String methodName;
    private String accessSpecifier;
    private String keyword;
    private String returnType;
    private String arguments;

    public void setAppKey(String appKey) { this.appKey = appKey; }
    public void setDEVICEID(String deviceId) { this.deviceId = deviceId; }
    public void setAPPVERSIONCODE(String appVersionCode) { this.appVersionCode = appVersionCode; }
    public void setAPPVERSIONNAME(String appVersionName) { this.appVersionName = appVersionName; }
    public void setReportId(String reportId) { this.reportId = reportId; }
    public void setPACKAGENAME(String packageName) { this.packageName = packageName; }
    public void setFILEPATH(String filePath) { this.filePath = filePath; }
    public void setPHONEMODEL(String phoneModel) { this.phoneModel = phoneModel; }
    public void setBRAND(String brand) { this.brand = brand; }
    public void setPRODUCT(String product) { this.product = product; }
    public void setOSVERSION(String osVersion) { this.osVersion = osVersion; }
    public void setTOTALMEMSIZE(String totalMemSize) { this.totalMemSize = totalMemSize; }
    public void setAVAILABLEMEMSIZE(String availableMemSize) { this.availableMemSize = availableMemSize; }
    public void setSTACKTRACE(String stackTrace) { this.stackTrace = stackTrace; }
    public void setDISPLAY(String display) { this.display = display; }
    public void setUSERCRASHDATE(String userCrashDate) { this.userCrashDate = userCrashDate; }
    public void setLOGCAT(String logcat) { this.logcat = logcat; }
    public void setEVENTSLOG(String eventsLog) { this.eventsLog = eventsLog; }
    public void setERRORLINE(String errorLine) { this.errorLine = errorLine; }
    public void setSHAREDPREFERENCES(String sharedPreferences) { this.sharedPreferences = sharedPreferences; }
    public void setTHREADDETAILS(String threadDetails) { this.threadDetails = threadDetails; }
    public void setERRORMSG(String errorMsg) { this.errorMsg = errorMsg; }
    public void setSystemSettings(String systemSettings) { this.systemSettings = systemSettings; }
    public void setSystemsecure(String systemSecure) { this.systemSecure = systemSecure; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public void setLatitude(Double latitude) { this.latitude = latitude; }
    public void setLongitude(Double longitude) { this.longitude = longitude; }
    public void setSDKVersion(String sdkVersion) { this.sdkVersion = sdkVersion; }
    public void setFrameworkId(int frameworkId) { this.frameworkId = frameworkId; }
    public void setEmail(String email) { this.email = email; }
    public void setClassName(String className) { this.className = className; }
    public void setMethodName(String methodName) { this.methodName = methodName; }
    public void setAccessSpecifier(String accessSpecifier) { this.accessSpecifier = accessSpecifier; }
    public void setKeyword(String keyword) { this.keyword = keyword; }
    public void setReturnType(String returnType) { this.returnType = returnType; }
    public void setArguments(String arguments) { this.arguments = arguments; }
    public String getReportId() { return reportId; }
}
