/*
 * Gathers device and app attributes from Android settings, build constants, system services and
 * the package manager, returning strings except for the int version code. Each static method
 * stands alone, and most replace a missing value with a fallback such as Unknown, an empty string
 * or zero. The country code is the one lookup tied to shared state: when the SIM gives no country,
 * it reads the coordinates stored in UserData and geocodes them, and it falls back to the device
 * locale only when those coordinates are not both set.
 */
package com.telnenor.data;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;

import com.telnenor.activation.ActivationAPI;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.regex.Pattern;

public class Metrics {

    public Metrics() {
    }

    /**
     * To find unique android ID to identify device uniquely.
     */
    public static String deviceID(Context con) {
        // Returns the Settings.Secure ANDROID_ID as is, with no fallback.
        String string = Settings.Secure.getString(con.getContentResolver(), Settings.Secure.ANDROID_ID);
        return string;
    }

    /**
     * To find platform/model name of device.
     */
    public static String deviceModel() {
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String model = Build.MODEL;
        String model_lowercase = model.toLowerCase();
        String deviceModel;
        // When the model repeats the manufacturer, that name is cut from the lowercased model,
        // e.g. samsung with Samsung SM-G900 gives sm-g900. An empty manufacturer is contained in
        // any model, so it always lands here and gives Unknown.
        if ((model_lowercase).contains(manufacturer)) {
            if (!TextUtils.isEmpty(manufacturer)) {
                deviceModel = model_lowercase.replace(manufacturer, "").trim();
            } else {
                deviceModel = "Unknown";
            }
        } else {
            if (!TextUtils.isEmpty(model)) {
                // Otherwise the model keeps its case and only loses apostrophes, e.g. google with
                // Pixel 5 stays Pixel 5.
                deviceModel = model.replaceAll("'", "");
            } else {
                deviceModel = "Unknown";
            }
        }
        return deviceModel;
    }

    /**
     * To get application file path
     */
    public static String getApplicationFilePath(Context con) {
        File file = con.getFilesDir();
        String path;
        if (file != null) {
            path = file.getAbsolutePath();
        } else {
            // The caller gets this message instead of null when no files directory is returned.
            path = "Couldn't retrieve ApplicationFilePath";
        }
        return path;
    }

    /**
     * To get country code
     */
    public static String getCountryCode(Context con) {
        String countryCodeString = "";
        final TelephonyManager tm = (TelephonyManager) con.getSystemService(Context.TELEPHONY_SERVICE);
        // Sources are tried in order: the SIM country, then the stored coordinates if both are
        // set, then the first configured locale.
        if (tm != null && tm.getSimCountryIso().length() > 0) {
            countryCodeString = tm.getSimCountryIso();
        } else if(UserData.getLatitude()!=null && UserData.getLongitude()!= null){
            // The geocoder result is used as is, so a failed lookup leaves the code null here and
            // the locale is not consulted.
            countryCodeString = getCountryCodeBasedLocation(con);
        }else {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    countryCodeString = con.getResources().getConfiguration().getLocales().get(0).getCountry();
                } else {
                    countryCodeString = con.getResources().getConfiguration().locale.getCountry();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only two-letter codes are uppercased, e.g. pk becomes PK; empty or null values pass
        // through unchanged.
        if (!TextUtils.isEmpty(countryCodeString) && countryCodeString.length() == 2) {
            countryCodeString = countryCodeString.toUpperCase();
        }
        return countryCodeString;
    }

    private static String getCountryCodeBasedLocation(Context con) {
        String countryCode = null;
        Geocoder geocoder = new Geocoder(con);
        try {
            // Asks for a single match and takes its country code; an IOException from the lookup
            // is swallowed and yields null.
            List<Address> list = geocoder.getFromLocation(UserData.getLatitude(), UserData.getLongitude(), 1);
            if (list != null && list.size() > 0) {
                Address address = list.get(0);
                countryCode = address.getCountryCode();
            }
        } catch (IOException e) {
        }
        return countryCode;
    }

    /**
     * To get device brand/manufacturer
     */
    public static String getDeviceBrand() {
        String brandName = "";
        brandName = Build.MANUFACTURER;
        if (!TextUtils.isEmpty(brandName)) {
            // Apostrophes are stripped before uppercasing, e.g. samsung gives SAMSUNG; an empty
            // manufacturer gives Unknown.
            brandName = brandName.replaceAll("'", "");
            brandName = brandName.toUpperCase();
        } else {
            brandName = "Unknown";
        }

        return brandName;
    }

    /**
     * To get device resolution density
     */
    public static String getDeviceResolution(Context con) {
        String deviceResolution = "";

        DisplayMetrics metrics = con.getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        // Matches exact densityDpi values only, so any other value, e.g. 440, gives an empty
        // string.
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                deviceResolution = "LDPI";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                deviceResolution = "MDPI";
                break;
            case DisplayMetrics.DENSITY_TV:
                deviceResolution = "TV";//TV ( 1.33)
                break;
            case DisplayMetrics.DENSITY_HIGH:
                deviceResolution = "HDPI";
                break;
            // Densities between named buckets are folded into one: 280 reports XHDPI, 360, 400 and
            // 420 report XXHDPI, and 560 reports XXXHDPI.
            case DisplayMetrics.DENSITY_280:
                deviceResolution = "XHDPI";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                deviceResolution = "XHDPI";
                break;
            case DisplayMetrics.DENSITY_360:
                deviceResolution = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_400:
                deviceResolution = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_420:
                deviceResolution = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                deviceResolution = "XXHDPI";
                break;
            case DisplayMetrics.DENSITY_560:
                deviceResolution = "XXXHDPI";
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                deviceResolution = "XXXHDPI";
                break;
            default:
                deviceResolution = "";
        }

        return deviceResolution;
    }

    /**
     * To get user email address
     */
    public static String getUserEmail(Context con) {
        String userEmail = "";
        Pattern emailPattern = Patterns.EMAIL_ADDRESS;
        // Only accounts of type com.google are scanned, and the first name matching the platform
        // email pattern wins.
        Account[] accounts = AccountManager.get(con).getAccountsByType("com.google");
        for (Account account : accounts) {
            if (emailPattern.matcher(account.name).matches()) {
                userEmail = account.name;
                break;
            }
        }
        if (userEmail.equals("")) {
            // With no match, builds whose fingerprint starts with generic use the developer email
            // from ActivationAPI and all others get a fixed placeholder address.
            if (Build.FINGERPRINT.startsWith("generic")) {
                userEmail = ActivationAPI.getDeveloperEmail();
            } else {
                userEmail = "unknownuser@unknown.com";
            }

        }
        return userEmail;
    }

    /**
     * To get app version code
     */
    public static int getVersionCode(Context con) {
        int versionCode = 0;
        try {
            // Stays 0 when the package lookup fails.
            versionCode = con.getPackageManager().getPackageInfo(con.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * To get app version name
     */
    public static String getVersionName(Context con) {
        String versionName = "";
        try {
            // Stays empty when the package lookup fails.
            versionName = con.getPackageManager().getPackageInfo(con.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

}
