/*
 * Plain data holder for one address, with suburb, state, postcode, phone, coordinates and region,
 * parsed from JSON through a Moshi-generated adapter and marked Serializable.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Address implements Serializable {
    /**
     * Every field is a wrapper or reference type, so any of them can be null when the JSON leaves
     * it out; latitude, longitude and postcode must be null-checked before unboxing.
     */
    private String address;
    private Long addressId;
    private Double latitude;
    private Double longitude;
    private String phone;
    private Long postcode;
    /**
     * The nested Region is held next to the plain regionId, and the setters do not keep the two in
     * step.
     */
    private Region region;
    private Integer regionId;
    private String state;
    private String suburb;

    public final String getAddress() {
        return this.address;
    }

    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getPhone() {
        return this.phone;
    }

    public final Long getPostcode() {
        return this.postcode;
    }

    public final Region getRegion() {
        return this.region;
    }

    public final String getSuburb() {
        return this.suburb;
    }

    public final void setAddress(String address) {
        this.address = address;
    }

    public final void setAddressId(Long addressId) {
        this.addressId = addressId;
    }

    public final void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public final void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public final void setPhone(String phone) {
        this.phone = phone;
    }

    public final void setPostcode(Long postcode) {
        this.postcode = postcode;
    }

    public final void setRegion(Region region) {
        this.region = region;
    }

    public final void setState(String state) {
        this.state = state;
    }

    public final void setSuburb(String suburb) {
        this.suburb = suburb;
    }
}
