package com.telnenor.analytics.error;

/** Result of one crash report upload, by report id. */
public interface TelnenorErrorCallBack {
    void onSuccess(String reportID);

    void onFailure(String reportID);
}
