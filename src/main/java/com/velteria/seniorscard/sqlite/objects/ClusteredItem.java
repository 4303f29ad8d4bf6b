/*
 * Map marker item for the Google Maps clustering utility. It carries an outlet id, title, snippet,
 * coordinates and a picture resource, all fixed at construction. The clustering library reads
 * position, title and snippet through the ClusterItem methods, while callers read outletId and
 * pictureResource directly.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClusteredItem implements ClusterItem {
    private final String mSnippet;
    private final String mTitle;
    private final double mLatitude;
    private final double mLongitude;
    private final String outletId;
    private final int pictureResource;

    public ClusteredItem() {
        // Mask 63 sets all six bits, so every argument takes its default: null strings, zero
        // coordinates and resource 0, which puts the marker at latitude 0, longitude 0.
        this(null, null, null, 0.0d, 0.0d, 0, 63, null);
    }

    public ClusteredItem(String outletId, String mTitle, String mSnippet, double mLatitude, double mLongitude, int pictureResource) {
        this.outletId = outletId;
        this.mTitle = mTitle;
        this.mSnippet = mSnippet;
        this.mLatitude = mLatitude;
        this.mLongitude = mLongitude;
        this.pictureResource = pictureResource;
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(this.mLatitude, this.mLongitude);
    }

    @Override
    public String getSnippet() {
        // String.valueOf turns a null snippet into the text "null" instead of returning null;
        // getTitle does the same.
        return String.valueOf(this.mSnippet);
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final int getPictureResource() {
        return this.pictureResource;
    }

    @Override
    public String getTitle() {
        return String.valueOf(this.mTitle);
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public ClusteredItem(String outletId, String title, String snippet, double latitude, double longitude, int pictureResource, int mask, DefaultConstructorMarker marker) {
        // For example, mask 4 replaces only the snippet with null and keeps the other five
        // arguments, while mask 24 (8 plus 16) sets both coordinates to zero.
        this((mask & 1) != 0 ? null : outletId, (mask & 2) != 0 ? null : title, (mask & 4) == 0 ? snippet : null, (mask & 8) != 0 ? 0.0d : latitude, (mask & 16) == 0 ? longitude : 0.0d, (mask & 32) != 0 ? 0 : pictureResource);
    }
}
