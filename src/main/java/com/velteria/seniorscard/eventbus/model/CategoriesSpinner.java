/*
 * Event object that pairs a selected flag with a category id; the no-argument constructor gives
 * selected false and id 0.
 */
package com.velteria.seniorscard.eventbus.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
* Event carrying a selection flag and a category id.
*/
public final class CategoriesSpinner {
    private Boolean selected;
    private Long categoryId;

    public CategoriesSpinner(Boolean selected, Long categoryId) {
        this.selected = selected;
        this.categoryId = categoryId;
    }

    public CategoriesSpinner(Boolean selected, Long categoryId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask replaces selected with false and bit 2 replaces categoryId with 0L, so
        // mask 3 from the no-argument constructor ignores both arguments.
        this((mask & 1) != 0 ? Boolean.FALSE : selected, (mask & 2) != 0 ? Long.valueOf(0L) : categoryId);
    }

    public CategoriesSpinner() {
        this(null, null, 3, null);
    }

    public final Long getCategoryId() {
        return this.categoryId;
    }

    public final Boolean getSelected() {
        return this.selected;
    }
}
