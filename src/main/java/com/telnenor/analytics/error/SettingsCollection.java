package com.telnenor.analytics.error;

import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

/** A few device settings that help to read a crash report. */
public class SettingsCollection {
    private static final String[] SYSTEM = {Settings.System.FONT_SCALE, Settings.System.SCREEN_BRIGHTNESS,
            Settings.System.SCREEN_OFF_TIMEOUT, Settings.System.TIME_12_24};
    private static final String[] SECURE = {Settings.Secure.DEFAULT_INPUT_METHOD, Settings.Secure.ACCESSIBILITY_ENABLED};

    public static StringBuilder collectSystemSettings(Context context) {
        StringBuilder result = new StringBuilder();
        for (String name : SYSTEM) result.append(name).append('=').append(Settings.System.getString(context.getContentResolver(), name)).append('\n');
        return result;
    }

    public static StringBuilder collectSecureSettings(Context context) {
        ContentResolver resolver = context.getContentResolver();
        StringBuilder result = new StringBuilder();
        for (String name : SECURE) result.append(name).append('=').append(Settings.Secure.getString(resolver, name)).append('\n');
        return result;
    }
}
