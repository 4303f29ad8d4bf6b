/*
 * Holds a place's name, phone number, address, offer and marker id, and is Serializable with a
 * generated Moshi adapter. phoneNumber and offer can be set but have no getter in this class.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Place implements Serializable {
    private String name;
    private String phoneNumber;
    private Address address;
    private Offer offer;
    /**
     * Unlike Outlet, markerId has no default and stays null until setMarkerId is called.
     */
    private Integer markerId;

    public final Address getAddress() {
        return this.address;
    }

    public final Integer getMarkerId() {
        return this.markerId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setMarkerId(Integer markerId) {
        this.markerId = markerId;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

}
