package com.telnenor.data;

/**
 * Process-wide holder of public static mutable fields. Direct writes bypass the setters, and
 * nothing synchronizes access, so a write made on one thread is not guaranteed visible on another.
 */
public class UserData {
    public static String appGUID;
    public static String appKey;
    /**
     * Stays 0 until setAppRevision is called.
     */
    public static int appRevision ;
    public static String appVersion ;
    public static String brand;
    public static String country;
    public static String deviceID;
    public static String email;
    public static String filePath;
    /**
     * Boxed so that null means no location yet. Metrics.getCountryCode geocodes only when both
     * coordinates are non-null.
     */
    public static Double latitude;
    public static Double longitude;
    public static String messageId ;
    public static String model;
    public static String osVersion ;
    public static String platform;
    public static String resolution;
    public static String sdkVersion;
    public static String store;
    /**
     * Names of extra preference files that SharedPreferenceData.collect reads besides the default
     * one. Null or empty means only the default file is read.
     */
    public static String[] SharedPreferenceKeys;
    /**
     * Both stay false until set.
     */
    public static boolean activateFramework, isLicensed;
    public static String installerPackage;
    /**
     * Stays 0 unless setFrameworkId is called.
     */
    public static int frameworkId = 0; //framework
    /**
     *
     * To get appGUID
     */
    public static String getAppGUID() {
        return appGUID;
    }

    /**
     *
     * To get app key
     */
    public static String getAppKey() {
        return appKey;
    }

    /**
     *
     * To get app revision
     */
    public static int getAppRevision() { return appRevision; }

    /**
     *
     * To get app version
     */
    public static String getAppVersion() { return appVersion; }

    /**
     *
     * To get brand
     */
    public static String getBrand() {
        return brand;
    }
    /**
     *
     * To get country
     */
    public static String getCountry() {
        return country;
    }

    /**
     *
     * To get device id
     */
    public static String getDeviceID() {
        return deviceID;
    }

    /**
     *
     * To get email
     */
    public static String getEmail() {
        return email;
    }

    /**
     *
     * To get file path
     */
    public static String getFilePath() {
        return filePath;
    }

    /**
     * The method and the field share this name, which Java allows because fields and methods live
     * in separate namespaces.
     */
    public static boolean isLicensed() {
        return isLicensed;
    }

    /**
     *
     * To get latitude
     */
    public static Double getLatitude() {
        return latitude;
    }

    /**
     *
     * To get longitude
     */
    public static Double getLongitude() {
        return longitude;
    }

    /**
     *
     * To get message id
     */
    public static String getMessageId() {
        return messageId;
    }

    /**
     *
     * To get model
     */
    public static String getModel() {
        return model;
    }

    /**
     *
     * To get os version
     */
    public static String getOsVersion() {
        return osVersion;
    }

    /**
     *
     * To get platform
     */
    public static String getPlatform() { return platform; }

    /**
     *
     * To get resolution
     */
    public static String getResolution() { return resolution; }

    /**
     *
     * To get sdk version
     */
    public static String getSdkVersion() { return sdkVersion; }

    /**
     *
     * To get sharedPreference keys
     */
    public static String[] getSharedPreferenceKeys() {
        // Returns the stored array itself, so changes made by the caller alter what collect reads.
        return SharedPreferenceKeys;
    }

    /**
     *
     * To get store
     */
    public static String getStore() {
        return store;
    }

    /**
     *
     * To set AppGUID
     */
    public static void setAppGUID(String appGUID) {
        UserData.appGUID = appGUID;
    }

    public static boolean isActivateFramework() {
        return activateFramework;
    }

    public static void setActivateFramework(boolean activateFramework) {
        UserData.activateFramework = activateFramework;
    }

    /**
     *
     * To set AppKey
     */
    public static void setAppKey(String appkey) {
        UserData.appKey = appkey;
    }

    /**
     *
     * To set AppRevision
     */
    public static void setAppRevision(int appRevision) {
        UserData.appRevision = appRevision;
    }

    /**
     *
     * To set AppVersion
     */
    public static void setAppVersion(String appVersion) {
        UserData.appVersion = appVersion;
    }

    /**
     *
     * To set Brand
     */
    public static void setBrand(String brand) {
        UserData.brand = brand;
    }

    /**
     *
     * To set Country
     */
    public static void setCountry(String country) {
        UserData.country = country;
    }

    /**
     *
     * To set Device id
     */
    public static void setDeviceID(String deviceID) {
        UserData.deviceID = deviceID;
    }

    /**
     *
     * To set Email
     */
    public static void setEmail(String email) {
        UserData.email = email;
    }

    /**
     *
     * To set File path
     */
    public static void setFilePath(String filePath) {
        UserData.filePath = filePath;
    }

    public static void setIsLicensed(boolean isLicensed) {
        UserData.isLicensed = isLicensed;
    }

    /**
     *
     * To set Latitude
     */
    public static void setLatitude(double latitude) {
        // Takes a primitive, so latitude cannot be reset to null here, unlike with setLongitude.
        UserData.latitude = latitude;
    }

    /**
     *
     * To set Longitude
     */
    public static void setLongitude(Double longitude) {
        // Accepts null, which makes getCountryCode skip geocoding.
        UserData.longitude = longitude;
    }

    /**
     *
     * To set message id
     */
    public static void setMessageId(String messageId) {
        UserData.messageId = messageId;
    }
    /**
     *
     * To set Model
     */
    public static void setModel(String model) {
        UserData.model = model;
    }

    /**
     *
     * To set OS version
     */
    public static void setOsVersion(String osVersion) {
        UserData.osVersion = osVersion;
    }

    /**
     *
     * To set platform
     */
    public static void setPlatform(String platform) {
        UserData.platform = platform;
    }

    /**
     *
     * To set Resolution
     */
    public static void setResolution(String resolution) {
        UserData.resolution = resolution;
    }

    /**
     *
     * To set Sdk Version
     */
    public static void setSdkVersion(String sdkVersion) {
        UserData.sdkVersion = sdkVersion;
    }

    /**
     *
     * To set SharedPreference keys
     */
    public static void setSharedPreferenceKeys(String[] sharedPreferenceKeys) {
        // Keeps the caller's array rather than a copy, so later edits to it are visible here.
        SharedPreferenceKeys = sharedPreferenceKeys;
    }

    /**
     *
     * To set store
     */
    public static void setStore(String store) {
        UserData.store = store;
    }

    public static int getFrameworkId() {
        return frameworkId;
    }

    public static void setFrameworkId(int frameworkId) {
        UserData.frameworkId = frameworkId;
    }

    public static String getInstallerPackage() {
        return installerPackage;
    }

    public static void setInstallerPackage(String installerPackage) {
        UserData.installerPackage = installerPackage;
    }
}
