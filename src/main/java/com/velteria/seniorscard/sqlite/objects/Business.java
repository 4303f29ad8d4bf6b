/*
 * Serializable data holder for a business's id, name and url, parsed from JSON through a
 * Moshi-generated adapter.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Business implements Serializable {
    /**
     * Boxed, so it stays null when the JSON has no id.
     */
    private Long businessId;
    private String name;
    private String url;

    public final Long getBusinessId() {
        return this.businessId;
    }

    public final String getName() {
        return this.name;
    }

    public final void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
