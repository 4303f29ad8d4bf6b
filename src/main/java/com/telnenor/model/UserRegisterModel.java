/*
 * Gathers the registration data in two steps that share UserData's static state. The constructor
 * copies keys from SecuredPrivate and device and app details from Metrics into UserData, and
 * constructPayload reads UserData back into one JSON string. The constructor must run first, and
 * SecuredPrivate must already be filled, or the copied keys are null. Email, SDK version and
 * message id are read but not set here.
 */
package com.telnenor.model;

import android.content.Context;
import android.os.Build;

import com.telnenor.analytics.utilities.SecuredPrivate;
import com.telnenor.data.Metrics;
import com.telnenor.data.UserData;

import org.json.JSONException;
import org.json.JSONObject;

/** The registration sent with the licence check: this device and app, read into UserData. */
public class UserRegisterModel {
    public static String framework_name;

    public UserRegisterModel(Context context) {
        UserData.setAppKey(SecuredPrivate.getAppKey());
        UserData.setAppGUID(SecuredPrivate.getAppGUID());
        UserData.setDeviceID(Metrics.deviceID(context));
        UserData.setModel(Metrics.deviceModel());
        UserData.setBrand(Metrics.getDeviceBrand());
        UserData.setOsVersion(Build.VERSION.RELEASE);
        UserData.setPlatform("Android");
        UserData.setResolution(Metrics.getDeviceResolution(context));
        UserData.setFilePath(Metrics.getApplicationFilePath(context));
        UserData.setAppVersion(Metrics.getVersionName(context));
        UserData.setAppRevision(Metrics.getVersionCode(context));
        // Stores the app's own package name, which the payload sends as packageName.
        UserData.setInstallerPackage(context.getPackageName());
        UserData.setFrameworkId(SecuredPrivate.getFrameworkID());
    }

    public String constructPayload() {
        JSONObject payload = new JSONObject();
        try {
            // org.json's put drops the key when the value is null, so unset fields, framework_name
            // included, are left out of the payload rather than sent as null.
            payload.put("frameworkName", framework_name)
                    .put("frameworkId", UserData.getFrameworkId())
                    .put("appKey", UserData.getAppKey())
                    .put("appGUID", UserData.getAppGUID())
                    .put("developerEmail", SecuredPrivate.getDeveloperEmail())
                    .put("email", UserData.getEmail())
                    .put("deviceId", UserData.getDeviceID())
                    .put("model", UserData.getModel())
                    .put("brand", UserData.getBrand())
                    .put("osVersion", UserData.getOsVersion())
                    .put("platform", UserData.getPlatform())
                    .put("resolution", UserData.getResolution())
                    .put("appVersion", UserData.getAppVersion())
                    .put("appRevision", UserData.getAppRevision())
                    .put("packageName", UserData.getInstallerPackage())
                    .put("sdkVersion", UserData.getSdkVersion())
                    .put("messageId", UserData.getMessageId());
        } catch (JSONException e) {
            // On failure the keys put so far are still returned.
            e.printStackTrace();
        }
        return payload.toString();
    }
}
