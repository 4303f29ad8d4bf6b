/*
 * Holds one event record whose fields Moshi maps from the JSON keys named in each @Json
 * annotation, with equality, hashing and toString covering all fifteen fields. The plain
 * constructor stores its arguments directly, a second constructor takes a bitmask that swaps
 * chosen arguments for defaults, and the no-argument constructor goes through it with every bit
 * set. In the shown code, fields are assigned only in the constructor and are read back through
 * getters.
 */
package app.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class EventsResponse {
    @Json(name = "Id")
    private Integer id;
    @Json(name = "dateInit")
    private String dateInit;
    @Json(name = "timeInit")
    private String timeInit;
    @Json(name = "dateEnd")
    private String dateEnd;
    @Json(name = "timeEnd")
    private String timeEnd;
    @Json(name = "descEvento")
    private String descEvento;
    @Json(name = "host")
    private String host;
    @Json(name = "nameEvento")
    private String nameEvento;
    @Json(name = "placename")
    private String placename;
    @Json(name = "postalCode")
    private Integer postalCode;
    @Json(name = "street")
    private String street;
    @Json(name = "suburbName")
    private String suburbName;
    /**
     * The Latitude and Longitude keys are capitalised, unlike most keys here, and each
     * annotation's key has to match the JSON exactly.
     */
    @Json(name = "Latitude")
    private Double latitude;
    @Json(name = "Longitude")
    private Double longitude;
    @Json(name = "RegionId")
    private Integer regionId;

    /**
     * Stores every argument as given; any of them may be null, and none is checked.
     */
    public EventsResponse(
            Integer id,
            String dateInit,
            String timeInit,
            String dateEnd,
            String timeEnd,
            String descEvento,
            String host,
            String nameEvento,
            String placename,
            Integer postalCode,
            String street,
            String suburbName,
            Double latitude,
            Double longitude,
            Integer regionId) {
        this.id = id;
        this.dateInit = dateInit;
        this.timeInit = timeInit;
        this.dateEnd = dateEnd;
        this.timeEnd = timeEnd;
        this.descEvento = descEvento;
        this.host = host;
        this.nameEvento = nameEvento;
        this.placename = placename;
        this.postalCode = postalCode;
        this.street = street;
        this.suburbName = suburbName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.regionId = regionId;
    }

    /**
     * Defaults constructor: each set bit of {@code i} replaces the matching argument by its default.
     */
    public EventsResponse(
            Integer id,
            String dateInit,
            String timeInit,
            String dateEnd,
            String timeEnd,
            String descEvento,
            String host,
            String nameEvento,
            String placename,
            Integer postalCode,
            String street,
            String suburbName,
            Double latitude,
            Double longitude,
            Integer regionId,
            int i,
            DefaultConstructorMarker marker) {
        // Bit n of i selects argument n + 1. Bits 1 (id) and 16384 (regionId) default to 0, bits
        // 4096 and 8192 (latitude, longitude) default to 0.0, and the eleven bits between default
        // to null, postalCode included. For i = 5, id becomes 0 and timeInit null while the rest
        // pass through; the marker argument is never read.
        this((i & 1) != 0 ? Integer.valueOf(0) : id, (i & 2) != 0 ? null : dateInit, (i & 4) !=
                0 ? null : timeInit, (i & 8) != 0 ? null : dateEnd, (i & 16) != 0 ? null : timeEnd, (i &
                32) != 0 ? null : descEvento, (i & 64) != 0 ? null : host, (i & 128) != 0 ? null : nameEvento,
                (i &
                        256) != 0 ? null : placename, (i & 512) != 0 ? null : postalCode, (i & 1024) != 0 ?
                        null : street, (i & 2048) != 0 ? null : suburbName, (i & 4096) != 0 ?
                        Double.valueOf(0.0d) :
                        latitude, (i & 8192) != 0 ? Double.valueOf(0.0d) : longitude, (i & 16384) != 0 ? Integer.valueOf(0) :
                        regionId);
    }

    public final String getDateEnd() {
        return this.dateEnd;
    }

    public final String getDateInit() {
        return this.dateInit;
    }

    public final String getDescEvento() {
        return this.descEvento;
    }

    public final String getHost() {
        return this.host;
    }

    /**
     * Getters return the stored boxed values, which may be null, so unboxing one directly throws
     * NullPointerException.
     */
    public final Integer getId() {
        return this.id;
    }

    public boolean equals(Object obj) {
        // The identity check returns true at once; any object that is not an EventsResponse, null
        // included, gives false.
        if (this != obj) {
            if (obj instanceof EventsResponse) {
                EventsResponse eventsResponse = (EventsResponse) obj;
                // Fields are compared in declaration order with null-safe equality, so two nulls
                // match. Double fields follow Double.equals, so NaN equals NaN and 0.0 differs
                // from -0.0.
                return Intrinsics.areEqual(this.id, eventsResponse.id) && Intrinsics.areEqual(this.dateInit, eventsResponse.dateInit) && Intrinsics
                        .areEqual(this.timeInit, eventsResponse.timeInit) && Intrinsics.areEqual(this.dateEnd, eventsResponse.dateEnd) && Intrinsics
                        .areEqual(this.timeEnd, eventsResponse.timeEnd) && Intrinsics.areEqual(this.descEvento, eventsResponse.descEvento) && Intrinsics
                        .areEqual(this.host, eventsResponse.host) && Intrinsics.areEqual(this.nameEvento, eventsResponse.nameEvento) && Intrinsics
                        .areEqual(this.placename, eventsResponse.placename) && Intrinsics.areEqual(this.postalCode, eventsResponse.postalCode) && Intrinsics
                        .areEqual(this.street, eventsResponse.street) && Intrinsics.areEqual(this.suburbName, eventsResponse.suburbName) && Intrinsics
                        .areEqual(this.latitude, eventsResponse.latitude) && Intrinsics.areEqual(this.longitude, eventsResponse.longitude) && Intrinsics
                        .areEqual(this.regionId, eventsResponse.regionId);
            }
            return false;
        }
        return true;
    }

    /**
     * After the mask constructor, a latitude or longitude of 0.0 may be a default rather than a
     * received value.
     */
    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getNameEvento() {
        return this.nameEvento;
    }

    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        // Each field's hash is added and the sum is multiplied by 31, with null counting as 0 and
        // int overflow wrapping; the last field is added without a final multiply.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String dateInit = this.dateInit;
        result = (result + (dateInit == null ? 0 : dateInit.hashCode())) * 31;
        String timeInit = this.timeInit;
        result = (result + (timeInit == null ? 0 : timeInit.hashCode())) * 31;
        String dateEnd = this.dateEnd;
        result = (result + (dateEnd == null ? 0 : dateEnd.hashCode())) * 31;
        String timeEnd = this.timeEnd;
        result = (result + (timeEnd == null ? 0 : timeEnd.hashCode())) * 31;
        String descEvento = this.descEvento;
        result = (result + (descEvento == null ? 0 : descEvento.hashCode())) * 31;
        String host = this.host;
        result = (result + (host == null ? 0 : host.hashCode())) * 31;
        String nameEvento = this.nameEvento;
        result = (result + (nameEvento == null ? 0 : nameEvento.hashCode())) * 31;
        String placename = this.placename;
        result = (result + (placename == null ? 0 : placename.hashCode())) * 31;
        Integer postalCode = this.postalCode;
        result = (result + (postalCode == null ? 0 : postalCode.hashCode())) * 31;
        String street = this.street;
        result = (result + (street == null ? 0 : street.hashCode())) * 31;
        String suburbName = this.suburbName;
        result = (result + (suburbName == null ? 0 : suburbName.hashCode())) * 31;
        Double latitude = this.latitude;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
        Integer regionId = this.regionId;
        if (regionId != null) {
            i = regionId.hashCode();
        }
        // Integer 0 and Double 0.0 both hash to 0 and the other fields are null, so an instance
        // from the no-argument constructor hashes to 0.
        return result + i;
    }

    public final String getPlacename() {
        return this.placename;
    }

    /**
     * The mask constructor gives postalCode no numeric default, so it stays null there, unlike id
     * and regionId.
     */
    public final Integer getPostalCode() {
        return this.postalCode;
    }

    public final Integer getRegionId() {
        return this.regionId;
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

    public String toString() {
        // Every field is printed as name=value in declaration order, with nulls shown as null.
        return "EventsResponse(id=" + this.id + ", dateInit=" + this.dateInit + ", timeInit=" + this.timeInit +
                ", dateEnd=" + this.dateEnd + ", timeEnd=" + this.timeEnd + ", descEvento=" + this.descEvento + ", host=" +
                this.host + ", nameEvento=" + this.nameEvento + ", placename=" + this.placename + ", postalCode=" + this.postalCode +
                ", street=" + this.street + ", suburbName=" + this.suburbName + ", latitude=" + this.latitude + ", longitude=" +
                this.longitude + ", regionId=" + this.regionId + ')';
    }

    public EventsResponse() {
        // 32767 is 2^15 - 1, which sets all fifteen mask bits: id and regionId become 0, latitude
        // and longitude 0.0, and the rest null.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 32767, null);
    }
}
