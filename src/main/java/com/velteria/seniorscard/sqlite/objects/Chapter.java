/*
 * Serializable data holder for a chapter's id, name and count, parsed from JSON through a
 * Moshi-generated adapter.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Chapter implements Serializable {
    private Long chapterId;
    /**
     * A boxed Long, so callers must null-check it before using it as a number.
     */
    private Long count;
    private String name;

    public final Long getChapterId() {
        return this.chapterId;
    }

    public final Long getCount() {
        return this.count;
    }

    public final String getName() {
        return this.name;
    }

    public final void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public final void setCount(Long count) {
        this.count = count;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
