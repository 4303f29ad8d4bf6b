/*
 * Pairs a region's Long id with its name; the name has a getter and a setter, while regionId can
 * only be set.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Region implements Serializable {
    private Long regionId;
    private String name;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setRegionId(Long regionId) {
        this.regionId = regionId;
    }
}
