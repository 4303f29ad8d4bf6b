package app.response;

import b5.g_2;
import b5.k_2;

import e4.e_2;

/**
 * Value holder for one event. Every field is a nullable boxed type, and equals, hashCode and
 * toString each cover all fifteen fields, so a new field must be added to all three.
 */
public final class EventsResponse {
    @e_2(name = "Id")
    private Integer id;
    @e_2(name = "dateInit")
    private String dateInit;
    @e_2(name = "timeInit")
    private String timeInit;
    @e_2(name = "dateEnd")
    private String dateEnd;
    @e_2(name = "timeEnd")
    private String timeEnd;
    @e_2(name = "descEvento")
    private String descEvento;
    @e_2(name = "host")
    private String host;
    @e_2(name = "nameEvento")
    private String nameEvento;
    @e_2(name = "placename")
    private String placename;
    @e_2(name = "postalCode")
    private Integer postalCode;
    @e_2(name = "street")
    private String street;
    @e_2(name = "suburbName")
    private String suburbName;
    @e_2(name = "Latitude")
    private Double latitude;
    @e_2(name = "Longitude")
    private Double longitude;
    @e_2(name = "RegionId")
    private Integer regionId;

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
            g_2 marker) {
        // Bits follow parameter order, from 1 for id to 16384 (2^14) for regionId. id and regionId
        // default to 0, latitude and longitude to 0.0, and all others to null. Example: i = 4097
        // (1 + 4096) resets id and latitude and keeps the rest. Bits above 2^14 have no effect.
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

    /**
     * Getters return the stored boxed value, which the main constructor allows to be null.
     * Unboxing a null result throws NullPointerException.
     */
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

    public final Integer getId() {
        return this.id;
    }

    /**
     * The same instance is equal at once; null or any other type is unequal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof EventsResponse) {
                EventsResponse eventsResponse = (EventsResponse) obj;
                // Compares all fifteen fields in declaration order. hashCode must use the same
                // fields so that equal objects hash alike.
                return k_2.c(this.id, eventsResponse.id) && k_2.c(this.dateInit, eventsResponse.dateInit) && k_2
                        .c(this.timeInit, eventsResponse.timeInit) && k_2.c(this.dateEnd, eventsResponse.dateEnd) && k_2
                        .c(this.timeEnd, eventsResponse.timeEnd) && k_2.c(this.descEvento, eventsResponse.descEvento) && k_2
                        .c(this.host, eventsResponse.host) && k_2.c(this.nameEvento, eventsResponse.nameEvento) && k_2
                        .c(this.placename, eventsResponse.placename) && k_2.c(this.postalCode, eventsResponse.postalCode) && k_2
                        .c(this.street, eventsResponse.street) && k_2.c(this.suburbName, eventsResponse.suburbName) && k_2
                        .c(this.latitude, eventsResponse.latitude) && k_2.c(this.longitude, eventsResponse.longitude) && k_2
                        .c(this.regionId, eventsResponse.regionId);
            }
            return false;
        }
        return true;
    }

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
        // Folds the fields in declaration order as result = (result + h) × 31, with 0 for a null
        // field, and adds the last field without the multiply. int overflow wraps. Integer 0 and
        // Double 0.0 both hash to 0, so an instance from the no-arg constructor hashes to 0.
        Integer id = this.id;
        int i = 0;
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
        return result + i;
    }

    public final String getPlacename() {
        return this.placename;
    }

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

    /**
     * Null fields print as "null".
     */
    public String toString() {
        return "EventsResponse(id=" + this.id + ", dateInit=" + this.dateInit + ", timeInit=" + this.timeInit +
                ", dateEnd=" + this.dateEnd + ", timeEnd=" + this.timeEnd + ", descEvento=" + this.descEvento + ", host=" +
                this.host + ", nameEvento=" + this.nameEvento + ", placename=" + this.placename + ", postalCode=" + this.postalCode +
                ", street=" + this.street + ", suburbName=" + this.suburbName + ", latitude=" + this.latitude + ", longitude=" +
                this.longitude + ", regionId=" + this.regionId + ')';
    }

    /**
     * 32767 = 2^15 − 1 sets all fifteen bits, so every null passed here is replaced by its
     * default.
     */
    public EventsResponse() {
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, 32767, null);
    }
}
