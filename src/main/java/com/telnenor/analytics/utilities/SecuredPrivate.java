/*
 * Process-wide static holder for the app key, GUID, base URL, developer email, registration API
 * and framework id, written and read through plain static accessors with no synchronization. Every
 * value is null, or 0 for frameworkID, until its setter runs, so readers such as UserRegisterModel
 * see those defaults if they run first.
 */
package com.telnenor.analytics.utilities;

/** Keys and URLs handed over by the licence library when the SDK starts. */
public class SecuredPrivate {
    private static String appKey;
    private static String appGUID;
    private static String baseURL;
    private static String developerEmail;
    private static String registrationAPI;
    private static int frameworkID;

    public static String getAppKey() { return appKey; }
    public static void setAppKey(String value) { appKey = value; }
    public static String getAppGUID() { return appGUID; }
    public static void setAppGUID(String value) { appGUID = value; }
    public static String getBaseURL() { return baseURL; }
    public static void setBaseURL(String value) { baseURL = value; }
    public static String getDeveloperEmail() { return developerEmail; }
    public static void setDeveloperEmail(String value) { developerEmail = value; }
    public static String getRegistrationAPI() { return registrationAPI; }
    public static void setRegistrationAPI(String value) { registrationAPI = value; }
    public static int getFrameworkID() { return frameworkID; }
    public static void setFrameworkID(int value) { frameworkID = value; }
}
