/*
 * Holds process-wide static settings for the analytics SDK: a shared Context slot, the two local
 * table names, endpoint URLs derived from one registration URL, a connectivity check and a logger
 * that only writes in debug mode.
 */
package com.telnenor.analytics.utilities;

import android.content.Context;
import android.net.ConnectivityManager;
import android.util.Log;

import com.telnenor.analytics.TelnenorAnalytics;

public class Constants {

    public static Context CONTEXT;
    /**
     * The tag uses TelnenorAnalytics's simple name, so log lines from this helper carry the SDK's
     * tag.
     */
    private static final String TAG = TelnenorAnalytics.class.getSimpleName();
    public static String CRASHDETAILS_TBL = "telnenor_crash_details";
    public static String EVENT_TBL = "telnenor_events";
    /**
     * Static fields initialise in textual order, so this must stay above the three URLs built from
     * it; a base ending in /activation/device gives the activation base by dropping that suffix.
     */
    private static String TEMP_REGISTRATION_URL = SecuredPrivate.getRegistrationAPI();
    public static String ACTIVATION_BASE_URL = TEMP_REGISTRATION_URL.replace("/activation/device", "");
    private static String TEMP_PREFERENCE_URL = TEMP_REGISTRATION_URL + "/analytics/UpdatePreferences";
    /**
     * Appending /analytics/UpdatePreferences to base/activation/device and then replacing
     * /activation/device/ with / yields base/analytics/UpdatePreferences; USEREMAIL_URL is built
     * the same way.
     */
    public static String PREFERENCE_URL = TEMP_PREFERENCE_URL.replace("/activation/device/", "/");
    private static String TEMP_USEREMAIL_URL = TEMP_REGISTRATION_URL + "/analytics/useremail";
    public static String USEREMAIL_URL = TEMP_USEREMAIL_URL.replace("/activation/device/", "/");

    public Constants() {
    }

    public static boolean isConnectingToInternet(Context context) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean isConnected = false;
            // Counts as online only when an active network exists and reports both available and
            // connected.
            if (connectivity.getActiveNetworkInfo() != null
                    && connectivity.getActiveNetworkInfo().isAvailable()
                    && connectivity.getActiveNetworkInfo().isConnected()) {
                isConnected = true;
            }
            return isConnected;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void showLog(final String message) {
        if (TelnenorAnalytics.isDebug) {
            // Each message gets its own thread, so lines logged in quick succession can appear out
            // of order.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.d(TAG, message);
                }
            }).start();
        }
    }
}
