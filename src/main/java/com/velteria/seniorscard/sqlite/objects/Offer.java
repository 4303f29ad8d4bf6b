/*
 * Holds an offer's discount text, is Serializable, and has a generated Moshi adapter; offerId has
 * no getter or setter in this class.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Offer implements Serializable {

    private Long offerId;
    private String discount;

    public final String getDiscount() {
        return this.discount;
    }

    public final void setDiscount(String discount) {
        this.discount = discount;
    }
}
