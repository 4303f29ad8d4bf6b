package com.telnenor.analytics.securepreference;

import android.content.SharedPreferences;

/** When a stored value can no longer be decrypted (the key was lost), the store starts afresh. */
public class DefaultRecoveryHandler {
    protected void recover(Exception e, SharedPreferences preferences) {
        e.printStackTrace();
        preferences.edit().clear().apply();
    }
}
