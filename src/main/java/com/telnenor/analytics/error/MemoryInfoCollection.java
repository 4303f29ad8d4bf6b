/*
 * Reports the free and total size of the data partition through StatFs. Each value is given in
 * megabytes with at most two decimals and a " MB" suffix. From API 18 the long-returning StatFs
 * getters are used, and the int-returning ones before that. Both methods return "0.0 MB" when the
 * path is empty or StatFs throws.
 */
package com.telnenor.analytics.error;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

/**
 * This android exception class is responsible for reading the internal memory of crashed application device.
 */
public class MemoryInfoCollection {

    public static String getAvailableInternalMemorySize() {

        String path = Environment.getDataDirectory().getPath();

        if (path == null || path.isEmpty()) {
            // A real zero would format as "0 MB", so "0.0 MB" appears only on these fallback
            // paths.
            return "0.0 MB";
        }

        try {
            StatFs stat = new StatFs(path);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // For example, 4096-byte blocks times 262144 available blocks is 1073741824 bytes.
                // Divided by 1048576 that gives 1024, and "#.##" drops the zero decimals, so the
                // result is "1024 MB".
                double internalAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
                return new DecimalFormat("#.##").format(internalAvailable / (1024 * 1024)) + " MB";
            } else {

                // Each int is cast to double before multiplying, so partitions over 2 GB do not
                // overflow an int product.
                double internalAvailable = (double) stat.getAvailableBlocks() * (double) stat.getBlockSize();
                return new DecimalFormat("#.##").format(internalAvailable / (1024 * 1024)) + " MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0 MB";
        }
    }

    public static String getTotalInternalMemorySize() {

        String path = Environment.getDataDirectory().getPath();

        if (path == null || path.isEmpty()) {
            return "0.0 MB";
        }

        try {
            StatFs stat = new StatFs(path);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                // The same conversion as the free size, applied to the full block count.
                double internalTotal = stat.getBlockSizeLong() * stat.getBlockCountLong();
                return new DecimalFormat("#.##").format(internalTotal / (1024 * 1024)) + " MB";
            } else {

                double internalTotal = (double) stat.getBlockCount() * (double) stat.getBlockSize();
                return new DecimalFormat("#.##").format(internalTotal / (1024 * 1024)) + " MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "0.0 MB";
        }
    }

}
