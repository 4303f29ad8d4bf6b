/*
 * Holds one event record (title, place, address parts, start and end as date and time strings,
 * coordinates, ids, host, region and distance) as seventeen nullable fields, with a Moshi JSON
 * adapter generated from the annotation. It can be passed between Android components as a
 * Parcelable: writeToParcel and CREATOR read and write the same fields in the same fixed order, so
 * the two must change together. equals, hashCode and toString each cover every field, so two
 * events are equal only when all seventeen values match, nulls included.
 */
package com.velteria.seniorscard.sqlite.objects;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The Moshi annotation with generateAdapter = true makes Moshi's code generator produce a JSON
 * adapter for this class at build time, so field names here become JSON keys.
 */
@JsonClass(generateAdapter = true)
public final class Events implements Parcelable {
    private String eventTitle;
    private String placeName;
    private String description;
    private String street;
    /**
     * Dates and times are kept as raw strings; nothing in this class parses or checks their
     * format.
     */
    private String dateInit;
    private String timeInit;
    private String dateEnd;
    private String timeEnd;
    private Double latitude;
    private Double longitude;
    private Integer idEvent;
    private Integer postCode;
    private String host;
    private Integer idRegion;
    /**
     * distance is the only numeric field with both a getter and a setter that is also compared in
     * equals, so changing it alters equality and the hash.
     */
    private Double distance;
    private String descRegion;
    private String suburbName;

    /**
     * Writes eight strings, then latitude, longitude, idEvent and postCode, then host, then
     * idRegion and distance, then descRegion and suburbName. Strings go straight to writeString,
     * which accepts null. Each boxed number is preceded by an int flag, so a null value takes one
     * int and a present value takes the flag plus its value. For example, latitude -33.9 writes 1
     * and then -33.9, while a null latitude writes only 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.eventTitle);
        dest.writeString(this.placeName);
        dest.writeString(this.description);
        dest.writeString(this.street);
        dest.writeString(this.dateInit);
        dest.writeString(this.timeInit);
        dest.writeString(this.dateEnd);
        dest.writeString(this.timeEnd);
        // Unboxing a null Double in writeDouble would throw, so the flag branch guards every
        // wrapper field.
        if (this.latitude == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(this.latitude);
        }
        if (this.longitude == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(this.longitude);
        }
        if (this.idEvent == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.idEvent);
        }
        if (this.postCode == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.postCode);
        }
        // host sits between the flagged integers, so the reader must read a string at exactly this
        // point or every later value shifts.
        dest.writeString(this.host);
        if (this.idRegion == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(this.idRegion);
        }
        if (this.distance == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeDouble(this.distance);
        }
        dest.writeString(this.descRegion);
        dest.writeString(this.suburbName);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    // Nullable numbers are preceded by a presence flag (0 = null)
    public static final Creator<Events> CREATOR = new Creator<Events>() {
        @Override
        public Events createFromParcel(Parcel source) {
            // Java evaluates constructor arguments left to right, so each readInt flag is consumed
            // just before the value it guards. The argument order must match the constructor's
            // parameter order and the write order.
            return new Events(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readInt() == 0 ? null : Double.valueOf(source.readDouble()),
                    source.readInt() == 0 ? null : Double.valueOf(source.readDouble()),
                    source.readInt() == 0 ? null : Integer.valueOf(source.readInt()),
                    source.readInt() == 0 ? null : Integer.valueOf(source.readInt()), source.readString(),
                    source.readInt() == 0 ? null : Integer.valueOf(source.readInt()),
                    source.readInt() == 0 ? null : Double.valueOf(source.readDouble()), source.readString(),
                    source.readString());
        }

        // Creates a typed array of the requested size, as the Parcelable contract requires.
        @Override
        public Events[] newArray(int size) {
            return new Events[size];
        }
    };

    /**
     * Prints every field, including nulls as "null", in declaration order.
     */
    @Override
    public String toString() {
        return "Events(eventTitle=" + eventTitle +
                ", placeName=" + placeName +
                ", description=" + description +
                ", street=" + street +
                ", dateInit=" + dateInit +
                ", timeInit=" + timeInit +
                ", dateEnd=" + dateEnd +
                ", timeEnd=" + timeEnd +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", idEvent=" + idEvent +
                ", postCode=" + postCode +
                ", host=" + host +
                ", idRegion=" + idRegion +
                ", distance=" + distance +
                ", descRegion=" + descRegion +
                ", suburbName=" + suburbName +
                ")";
    }

    /**
     * Stores each argument as given, with no validation and no defaults.
     */
    public Events(String eventTitle, String placeName, String description, String street, String dateInit, String timeInit, String dateEnd, String timeEnd, Double latitude, Double longitude, Integer idEvent, Integer postCode, String host, Integer idRegion, Double distance, String descRegion, String suburbName) {
        this.eventTitle = eventTitle;
        this.placeName = placeName;
        this.description = description;
        this.street = street;
        this.dateInit = dateInit;
        this.timeInit = timeInit;
        this.dateEnd = dateEnd;
        this.timeEnd = timeEnd;
        this.latitude = latitude;
        this.longitude = longitude;
        this.idEvent = idEvent;
        this.postCode = postCode;
        this.host = host;
        this.idRegion = idRegion;
        this.distance = distance;
        this.descRegion = descRegion;
        this.suburbName = suburbName;
    }

    /**
     * Mutating distance on an instance already stored in a HashSet or used as a HashMap key
     * changes its hash, so later lookups for that instance can miss.
     */
    public final void setDistance(Double distance) {
        this.distance = distance;
    }

    public final void setEventTitle(String eventTitle) {
        this.eventTitle = eventTitle;
    }

    public final void setHost(String host) {
        this.host = host;
    }

    public final void setIdEvent(Integer idEvent) {
        this.idEvent = idEvent;
    }

    public final void setIdRegion(Integer idRegion) {
        this.idRegion = idRegion;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public final void setPostCode(Integer postCode) {
        this.postCode = postCode;
    }

    public final void setStreet(String street) {
        this.street = street;
    }

    public final void setSuburbName(String suburbName) {
        this.suburbName = suburbName;
    }

    public final void setTimeEnd(String timeEnd) {
        this.timeEnd = timeEnd;
    }

    public final void setTimeInit(String timeInit) {
        this.timeInit = timeInit;
    }

    /**
     * Gives an instance with every field null; parcelling it writes eight null strings, four 0
     * flags, a null host, two 0 flags and two null strings.
     */
    public Events() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    // Each set bit in the mask replaces the matching argument with null
    public Events(String eventTitle, String placeName, String description, String street, String dateInit, String timeInit, String dateEnd, String timeEnd, Double latitude, Double longitude, Integer idEvent, Integer postCode, String host, Integer idRegion, Double distance, String descRegion, String suburbName, int i, DefaultConstructorMarker marker) {
        // Each field has its own bit from 1 to 65536, in parameter order. For example, i = 3 sets
        // bits 1 and 2 and nulls eventTitle and placeName, and i = 65536 nulls only suburbName.
        // The marker argument is never read.
        this((i & 1) != 0 ? null : eventTitle, (i & 2) != 0 ? null : placeName, (i & 4) != 0 ? null : description, (i & 8) != 0 ? null : street, (i & 16) != 0 ? null : dateInit, (i & 32) != 0 ? null : timeInit, (i & 64) != 0 ? null : dateEnd, (i & 128) != 0 ? null : timeEnd, (i & 256) != 0 ? null : latitude, (i & 512) != 0 ? null : longitude, (i & 1024) != 0 ? null : idEvent, (i & 2048) != 0 ? null : postCode, (i & 4096) != 0 ? null : host, (i & 8192) != 0 ? null : idRegion, (i & 16384) != 0 ? null : distance, (i & 32768) != 0 ? null : descRegion, (i & 65536) != 0 ? null : suburbName);
    }

    public final String getDateEnd() {
        return this.dateEnd;
    }

    public final String getDateInit() {
        return this.dateInit;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final String getEventTitle() {
        return this.eventTitle;
    }

    public final String getHost() {
        return this.host;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getPlaceName() {
        return this.placeName;
    }

    public final String getStreet() {
        return this.street;
    }

    public final String getSuburbName() {
        return this.suburbName;
    }

    public final String getTimeEnd() {
        return this.timeEnd;
    }

    public final String getTimeInit() {
        return this.timeInit;
    }

    public final void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public final void setDateInit(String dateInit) {
        this.dateInit = dateInit;
    }

    public final void setDescRegion(String descRegion) {
        this.descRegion = descRegion;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Compares fields with Intrinsics.areEqual, which treats two nulls as equal and otherwise uses
     * equals. For the Double fields this means Double.equals, so NaN equals NaN but 0.0 differs
     * from -0.0. It returns at the first field that differs.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Events)) {
            return false;
        }
        Events events = (Events) other;
        if (!Intrinsics.areEqual(this.eventTitle, events.eventTitle)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.placeName, events.placeName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, events.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.street, events.street)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateInit, events.dateInit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeInit, events.timeInit)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dateEnd, events.dateEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeEnd, events.timeEnd)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latitude, events.latitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.longitude, events.longitude)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idEvent, events.idEvent)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.postCode, events.postCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.host, events.host)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idRegion, events.idRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.distance, events.distance)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descRegion, events.descRegion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.suburbName, events.suburbName)) {
            return false;
        }
        return true;
    }

    /**
     * Uses the polynomial hash with multiplier 31, starting from the first field, and a null field
     * contributes 0. An instance with every field null hashes to 0. Arithmetic wraps on int
     * overflow, which is expected. The hash stays consistent with equals because both use the same
     * seventeen fields.
     */
    @Override
    public int hashCode() {
        String eventTitle = this.eventTitle;
        // i holds the last field's hash and stays 0 when suburbName is null.
        int i = 0;
        int hash1 = (eventTitle != null ? eventTitle.hashCode() : 0) * 31;
        String placeName = this.placeName;
        int hash2 = (hash1 + (placeName != null ? placeName.hashCode() : 0)) * 31;
        String description = this.description;
        int hash3 = (hash2 + (description != null ? description.hashCode() : 0)) * 31;
        String street = this.street;
        int hash4 = (hash3 + (street != null ? street.hashCode() : 0)) * 31;
        String dateInit = this.dateInit;
        int hash5 = (hash4 + (dateInit != null ? dateInit.hashCode() : 0)) * 31;
        String timeInit = this.timeInit;
        int hash6 = (hash5 + (timeInit != null ? timeInit.hashCode() : 0)) * 31;
        String dateEnd = this.dateEnd;
        int hash7 = (hash6 + (dateEnd != null ? dateEnd.hashCode() : 0)) * 31;
        String timeEnd = this.timeEnd;
        int hash8 = (hash7 + (timeEnd != null ? timeEnd.hashCode() : 0)) * 31;
        Double latitude = this.latitude;
        int hash9 = (hash8 + (latitude != null ? latitude.hashCode() : 0)) * 31;
        Double longitude = this.longitude;
        int hash10 = (hash9 + (longitude != null ? longitude.hashCode() : 0)) * 31;
        Integer idEvent = this.idEvent;
        int hash11 = (hash10 + (idEvent != null ? idEvent.hashCode() : 0)) * 31;
        Integer postCode = this.postCode;
        int hash12 = (hash11 + (postCode != null ? postCode.hashCode() : 0)) * 31;
        String host = this.host;
        int hash13 = (hash12 + (host != null ? host.hashCode() : 0)) * 31;
        Integer idRegion = this.idRegion;
        int hash14 = (hash13 + (idRegion != null ? idRegion.hashCode() : 0)) * 31;
        Double distance = this.distance;
        int hash15 = (hash14 + (distance != null ? distance.hashCode() : 0)) * 31;
        String descRegion = this.descRegion;
        int hash16 = (hash15 + (descRegion != null ? descRegion.hashCode() : 0)) * 31;
        String suburbName = this.suburbName;
        // The final field is added without a further multiply by 31, closing the polynomial.
        if (suburbName != null) {
            i = suburbName.hashCode();
        }
        return hash16 + i;
    }
}
