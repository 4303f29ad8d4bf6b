package com.velteria.seniorscard;

import android.app.Application;

import network.RetrofitClient;
import utils.DirectionsHelper;

/**
* Application subclass for the Senior's Card app.
* <p>
* Holds in‑memory values that can be adjusted at runtime via the setters
* exposed below.
*/
public final class SeniorsCardApp extends Application {

    /**
     * Starts at 0 rather than null, so getSelectedId returns 0 until a setter runs; setSelectedId
     * accepts null.
     */
    private Integer selectedId = 0;
    /**
     * Latitude and longitude read 0.0 until their setters are called.
     */
    private double latitude;
    private double longitude;


    @Override
    public void onCreate() {
        super.onCreate();
        // The backend and directions addresses are settings (string resources).
        RetrofitClient.setBaseUrl(getString(R.string.backend_base_url));
        DirectionsHelper.setDirectionsUrl(getString(R.string.directions_url));
    }

    public final Integer getSelectedId() {
        return this.selectedId;
    }

    public final double getLatitude() {
        return this.latitude;
    }

    public final double getLongitude() {
        return this.longitude;
    }

    public final void setSelectedId(Integer selectedId) {
        this.selectedId = selectedId;
    }

    public final void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public final void setTrackingEnabled(Boolean enabled) {
        // Intentionally does nothing.
    }
}
