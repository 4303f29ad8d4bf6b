/*
 * Links one outlet to its business, category, chapter, address and offer, keeping each nested
 * object alongside its Long id. The two are separate fields, and nothing here keeps an id in step
 * with its object. The class supports Java serialization, a generated Moshi adapter, and shallow
 * copying through clone. markerId starts at 0 rather than null.
 */
package com.velteria.seniorscard.sqlite.objects;

import com.squareup.moshi.JsonClass;

import java.io.Serializable;

@JsonClass(generateAdapter = true)
public final class Outlet implements Serializable, Cloneable {
    private Long businessId;
    private Category category;
    private Long categoryId;
    private Long chapterId;
    private String outletId;
    private Business business;
    private Chapter chapter;
    private Address address;
    private Offer offer;
    private Long addressId;
    private Long offerId;
    /**
     * Defaults to 0, so getMarkerId returns 0, not null, until a setter changes it.
     */
    private Integer markerId = 0;
    private Double distance;

    /**
     * Object.clone makes a shallow copy: the copy shares the same Address, Business, Chapter,
     * Category and Offer instances, so changing a nested object through one Outlet shows through
     * the other. Replacing a reference with a setter affects only that copy. The Cloneable
     * interface is what stops super.clone from throwing CloneNotSupportedException.
     */
    @Override
    public Outlet clone() throws CloneNotSupportedException {
        return (Outlet) super.clone();
    }

    public final Address getAddress() {
        return this.address;
    }

    public final Business getBusiness() {
        return this.business;
    }

    public final Chapter getChapter() {
        return this.chapter;
    }

    public final Long getChapterId() {
        return this.chapterId;
    }

    public final Double getDistance() {
        return this.distance;
    }

    public final Integer getMarkerId() {
        return this.markerId;
    }

    public final Offer getOffer() {
        return this.offer;
    }

    public final String getOutletId() {
        return this.outletId;
    }

    public final void setAddress(Address address) {
        this.address = address;
    }

    public final void setBusiness(Business business) {
        this.business = business;
    }

    public final void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public final void setCategory(Category category) {
        this.category = category;
    }

    public final void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public final void setChapter(Chapter chapter) {
        this.chapter = chapter;
    }

    public final void setChapterId(Long chapterId) {
        this.chapterId = chapterId;
    }

    public final void setDistance(Double distance) {
        this.distance = distance;
    }

    public final void setMarkerId(Integer markerId) {
        this.markerId = markerId;
    }

    public final void setOffer(Offer offer) {
        this.offer = offer;
    }

    public final void setOutletId(String outletId) {
        this.outletId = outletId;
    }
}
