/*
 * Serializable data holder for a category's id and name, parsed from JSON through a
 * Moshi-generated adapter.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Category implements Serializable {
    /**
     * Null when the JSON leaves it out.
     */
    private Long categoryId;
    private String name;

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
