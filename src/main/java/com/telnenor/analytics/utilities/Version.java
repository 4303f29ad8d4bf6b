/*
 * Splits VERSION_NAME on dots once at class load; absent minor or patch parts become "0", so "2.1"
 * gives major "2", minor "1", patch "0".
 */
package com.telnenor.analytics.utilities;

import com.telnenor.analytics.BuildConfig;

/** The SDK version's parts, from the library's VERSION_NAME ("major.minor.patch"). */
public class Version {
    private static final String[] PARTS = BuildConfig.VERSION_NAME.split("\\.");
    public static final String major_sdkVersion = PARTS[0];
    public static final String minor_sdkVersion = PARTS.length > 1 ? PARTS[1] : "0";
    public static final String patch_version = PARTS.length > 2 ? PARTS[2] : "0";
}
