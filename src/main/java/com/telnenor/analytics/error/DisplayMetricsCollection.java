package com.telnenor.analytics.error;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayMetricsCollection {
    /** The default display's size and density. */
    public static String collectDisplays(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return "width=" + metrics.widthPixels + ", height=" + metrics.heightPixels + ", density=" + metrics.density
                + ", densityDpi=" + metrics.densityDpi + ", xdpi=" + metrics.xdpi + ", ydpi=" + metrics.ydpi;
    }
}
