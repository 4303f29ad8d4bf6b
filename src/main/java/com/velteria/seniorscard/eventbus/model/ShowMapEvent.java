/*
 * Parcelable value object that carries map request fields (business, category, chapter name and
 * id, sub post, and include and search flags) from sender to receiver. Besides the full
 * constructor, a bit-mask constructor fills in defaults, and the no-argument form uses it to set
 * every default at once. equals and hashCode compare all seven fields with null-safe checks.
 * writeToParcel and CREATOR must read and write the fields in exactly the same order, with a
 * presence marker in front of each nullable number or flag.
 */
package com.velteria.seniorscard.eventbus.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
* Parcelable event describing what should be shown on a map.
*/
public final class ShowMapEvent implements Parcelable {

    private String businessName;
    private String category;
    private String chapterName;
    private Long chapterId;
    private String subPost;
    private Boolean include;
    private Boolean search;

    public ShowMapEvent(String businessName, String category,
                        String chapterName, Long chapterId, String subPost,
                        Boolean include, Boolean search) {
        this.businessName = businessName;
        this.category = category;
        this.chapterName = chapterName;
        this.chapterId = chapterId;
        this.subPost = subPost;
        this.include = include;
        this.search = search;
    }

    public ShowMapEvent(String businessName, String category,
                        String chapterName, Long chapterId, String subPost,
                        Boolean include, Boolean search, int mask,
                        DefaultConstructorMarker defaultConstructorMarker) {
        // Each mask bit replaces one argument in parameter order: 1 businessName, 2 category, 4
        // chapterName, 8 chapterId becomes 0L, 16 subPost, 32 include becomes false, 64 search
        // becomes false; a clear bit keeps the argument passed in.
        this((mask & 1) != 0 ? null : businessName,
                (mask & 2) != 0 ? null : category,
                (mask & 4) != 0 ? null : chapterName,
                (mask & 8) != 0 ? Long.valueOf(0L) : chapterId,
                (mask & 16) != 0 ? null : subPost,
                (mask & 32) != 0 ? Boolean.FALSE : include,
                (mask & 64) != 0 ? Boolean.FALSE : search);
    }

    public ShowMapEvent() {
        // 127 sets all seven bits, so the strings start null, chapterId starts at 0 and both flags
        // start false.
        this(null, null, null, null, null,
                null, null, 127, null);
    }

    public final String getBusinessName() {
        return this.businessName;
    }

    public final String getCategory() {
        return this.category;
    }

    public final Long getChapterId() {
        return this.chapterId;
    }

    public final String getChapterName() {
        return this.chapterName;
    }

    public final Boolean getInclude() {
        return this.include;
    }

    public final Boolean getSearch() {
        return this.search;
    }

    public final String getSubPost() {
        return this.subPost;
    }

    public final void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public final void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public final void setInclude(Boolean include) {
        this.include = include;
    }

    public final void setSearch(Boolean search) {
        this.search = search;
    }

    public final void setSubPost(String subPost) {
        this.subPost = subPost;
    }

    @Override
    public String toString() {
        return "ShowMapEvent(businessName=" + businessName + ", " +
                "category=" + category + ", chapterName=" + chapterName + ", " +
                "chapterId=" + chapterId + ", subPost=" + subPost + ", " +
                "include=" + include + ", search=" + search + ")";
    }

    @Override
    public int hashCode() {
        // Null fields add 0 and each step multiplies by 31; with only search set to true the
        // result is 1231, because Boolean.TRUE hashes to 1231 and every earlier step stays 0.
        int result = businessName == null ? 0 : businessName.hashCode();
        result = result * 31 + (category == null ? 0 : category.hashCode());
        result = result * 31 + (chapterName == null ? 0 : chapterName.hashCode());
        result = result * 31 + (chapterId == null ? 0 : chapterId.hashCode());
        result = result * 31 + (subPost == null ? 0 : subPost.hashCode());
        result = result * 31 + (include == null ? 0 : include.hashCode());
        result = result * 31 + (search == null ? 0 : search.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowMapEvent)) return false;
        ShowMapEvent event = (ShowMapEvent) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // field matches only null.
        if (!Intrinsics.areEqual(businessName, event.businessName)) return false;
        if (!Intrinsics.areEqual(category, event.category)) return false;
        if (!Intrinsics.areEqual(chapterName, event.chapterName)) return false;
        if (!Intrinsics.areEqual(chapterId, event.chapterId)) return false;
        if (!Intrinsics.areEqual(subPost, event.subPost)) return false;
        if (!Intrinsics.areEqual(include, event.include)) return false;
        return Intrinsics.areEqual(search, event.search);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Strings are written directly because writeString can store null; the other fields need
        // an explicit marker.
        out.writeString(businessName);
        out.writeString(category);
        out.writeString(chapterName);
        // chapterId is written as 0 when absent, and as 1 followed by the long when present;
        // createFromParcel reads the long only after a nonzero marker.
        if (chapterId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(chapterId);
        }
        out.writeString(subPost);
        if (include == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // A flag takes two ints when present, for example true becomes 1 then 1 and false
            // becomes 1 then 0, while null takes a single 0.
            out.writeInt(include ? 1 : 0);
        }
        if (search == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(search ? 1 : 0);
        }
    }

    public static final Parcelable.Creator<ShowMapEvent> CREATOR = new Parcelable.Creator<ShowMapEvent>() {
        @Override
        public ShowMapEvent createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so these reads run in the same order
            // writeToParcel wrote them; each ternary reads its marker first and reads the value
            // only when the marker is nonzero.
            return new ShowMapEvent(
                    in.readString(),
                    in.readString(),
                    in.readString(),
                    in.readInt() == 0 ? null : in.readLong(),
                    in.readString(),
                    in.readInt() == 0 ? null : in.readInt() != 0,
                    in.readInt() == 0 ? null : in.readInt() != 0
            );
        }

        @Override
        public ShowMapEvent[] newArray(int size) {
            return new ShowMapEvent[size];
        }
    };
}
