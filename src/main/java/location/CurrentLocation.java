package location;

import com.velteria.seniorscard.R;

/**
 * The user's last known position, shared by every screen, and the chapter drawables: markers on
 * the maps and icons in the lists.
 */
public final class CurrentLocation {
    public static double latitude;
    public static double longitude;
    /** Cleared when a directions request comes back without a route. */
    public static boolean routeFound = true;

    public static double getLatitude() {
        return latitude;
    }

    public static double getLongitude() {
        return longitude;
    }

    /** Called when an outlet screen closes; nothing follows the pause, so isEnabled does not read it. */
    public static void setPaused(boolean isPaused) {
    }

    /** A route can be shown only from a known location that the directions service could route. */
    public static boolean isEnabled() {
        return routeFound && (latitude != 0.0 || longitude != 0.0);
    }

    /** Map marker for a chapter id; 0 where the chapter has none. */
    public int markerIdFor(Integer chapterId) {
        if (chapterId == null) return 0;
        switch (chapterId) {
            case 1: return R.drawable.ic_marker_automotive;
            case 2: return R.drawable.ic_marker_household;
            case 3: return R.drawable.ic_marker_leisure;
            case 4: return R.drawable.ic_marker_service;
            case 5: return R.drawable.ic_marker_shopping;
            case 6: return R.drawable.ic_marker_travel;
            default: return 0;
        }
    }

    /** List icon for a chapter id. */
    public int getChapterImage(Integer chapterId) {
        if (chapterId == null) return R.drawable.ic_miscellaneous;
        switch (chapterId) {
            case 1: return R.drawable.ic_automotive;
            case 2: return R.drawable.ic_household;
            case 3: return R.drawable.ic_leisure;
            case 4: return R.drawable.ic_service;
            case 5: return R.drawable.ic_shopping;
            case 6: return R.drawable.ic_travel;
            default: return R.drawable.ic_miscellaneous;
        }
    }

    /** Great-circle distance in kilometres. */
    public double distanceBetween(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
