/*
 * Holds one outlet record of twenty-four fields that Moshi maps from the JSON keys named in the
 * @Json annotations. Mixed key styles such as Business_CreationDate, Region_id and isDeleted are
 * kept exactly as the payload must spell them. Equality, hashing and toString cover every field in
 * declaration order. The plain constructor stores its arguments unchecked, a second constructor
 * replaces masked arguments with defaults, and the no-argument constructor uses it with all bits
 * set.
 */
package app.response;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.Json;

public final class OutletsResponse {
    /**
     * Id is an Integer while OutletID and BusinessID are Strings, so the identifiers are not
     * interchangeable.
     */
    @Json(name = "Id")
    private Integer id;
    @Json(name = "OutletID")
    private String outletID;
    @Json(name = "BusinessID")
    private String businessID;
    /**
     * The numeric category and chapter ids sit beside the CategoryName and Chapter strings; the
     * mask constructor defaults the ids to 0 but the names to null.
     */
    @Json(name = "idCategory")
    private Integer idCategory;
    @Json(name = "idChapter")
    private Integer idChapter;
    /**
     * Creation and modification dates are kept as raw Strings, and nothing in this class parses
     * them.
     */
    @Json(name = "Business_CreationDate")
    private String businessCreationDate;
    @Json(name = "Business_LastModifyDate")
    private String businessLastModifyDate;
    @Json(name = "CategoryName")
    private String categoryName;
    @Json(name = "Chapter")
    private String chapter;
    /**
     * Discount is held as text, so any numeric use needs parsing by the caller.
     */
    @Json(name = "Discount")
    private String discount;
    @Json(name = "Latitude")
    private Double latitude;
    @Json(name = "Longitude")
    private Double longitude;
    @Json(name = "Outlet_CreationDate")
    private String outletCreationDate;
    /**
     * The key Outlet_ModifiyDate is matched exactly as written, and the field name follows the
     * same spelling.
     */
    @Json(name = "Outlet_ModifiyDate")
    private String outletModifiyDate;
    @Json(name = "OutletAddress")
    private String outletAddress;
    @Json(name = "OutletPhone")
    private String outletPhone;
    /**
     * The postcode is a String here, unlike the Integer postalCode of EventsResponse.
     */
    @Json(name = "OutletPostcode")
    private String outletPostcode;
    @Json(name = "OutletSuburb")
    private String outletSuburb;
    @Json(name = "RegionName")
    private String regionName;
    /**
     * Status is free text in this class, and no set of allowed values is enforced.
     */
    @Json(name = "Status")
    private String status;
    @Json(name = "TradingName")
    private String tradingName;
    @Json(name = "WebsiteURL")
    private String websiteURL;
    /**
     * Boxed, so the field can hold null as well as true or false.
     */
    @Json(name = "isDeleted")
    private Boolean isDeleted;
    /**
     * Region_id uses a different key style from RegionName; the two are read independently, and
     * nothing here checks that they agree.
     */
    @Json(name = "Region_id")
    private Integer regionId;

    /**
     * Assigns all twenty-four arguments as given, nulls included, with no checks or conversions.
     */
    public OutletsResponse(
            Integer id,
            String outletID,
            String businessID,
            Integer idCategory,
            Integer idChapter,
            String businessCreationDate,
            String businessLastModifyDate,
            String categoryName,
            String chapter,
            String discount,
            Double latitude,
            Double longitude,
            String outletCreationDate,
            String outletModifiyDate,
            String outletAddress,
            String outletPhone,
            String outletPostcode,
            String outletSuburb,
            String regionName,
            String status,
            String tradingName,
            String websiteURL,
            Boolean isDeleted,
            Integer regionId) {
        this.id = id;
        this.outletID = outletID;
        this.businessID = businessID;
        this.idCategory = idCategory;
        this.idChapter = idChapter;
        this.businessCreationDate = businessCreationDate;
        this.businessLastModifyDate = businessLastModifyDate;
        this.categoryName = categoryName;
        this.chapter = chapter;
        this.discount = discount;
        this.latitude = latitude;
        this.longitude = longitude;
        this.outletCreationDate = outletCreationDate;
        this.outletModifiyDate = outletModifiyDate;
        this.outletAddress = outletAddress;
        this.outletPhone = outletPhone;
        this.outletPostcode = outletPostcode;
        this.outletSuburb = outletSuburb;
        this.regionName = regionName;
        this.status = status;
        this.tradingName = tradingName;
        this.websiteURL = websiteURL;
        this.isDeleted = isDeleted;
        this.regionId = regionId;
    }

    /**
     * Defaults constructor: each set bit of {@code i} replaces the matching argument by its default.
     */
    public OutletsResponse(
            Integer id,
            String outletID,
            String businessID,
            Integer idCategory,
            Integer idChapter,
            String businessCreationDate,
            String businessLastModifyDate,
            String categoryName,
            String chapter,
            String discount,
            Double latitude,
            Double longitude,
            String outletCreationDate,
            String outletModifiyDate,
            String outletAddress,
            String outletPhone,
            String outletPostcode,
            String outletSuburb,
            String regionName,
            String status,
            String tradingName,
            String websiteURL,
            Boolean isDeleted,
            Integer regionId,
            int i,
            DefaultConstructorMarker marker) {
        // Each bit of i picks one argument in order, from 1 for id up to 8388608 (2^23) for
        // regionId. Selected id, idCategory, idChapter and regionId become 0, latitude and
        // longitude 0.0, isDeleted Boolean.FALSE, and the seventeen String arguments null. For i =
        // 1024 + 2048 = 3072, only the coordinates are replaced with 0.0; the marker argument is
        // never read.
        this((i & 1) != 0 ? Integer.valueOf(0) : id, (i & 2) != 0 ? null : outletID, (i & 4) != 0 ? null : businessID, (i &
                8) != 0 ? Integer.valueOf(0) : idCategory, (i & 16) != 0 ? Integer.valueOf(0) : idChapter, (i & 32) != 0 ? null : businessCreationDate, (i &
                64) != 0 ? null : businessLastModifyDate, (i & 128) != 0 ? null : categoryName, (i & 256) != 0 ? null : chapter,
                (i &
                        512) != 0 ? null : discount, (i & 1024) != 0 ? Double.valueOf(0.0d) : latitude, (i &
                        2048) != 0 ? Double.valueOf(0.0d) : longitude, (i & 4096) != 0 ? null : outletCreationDate,
                (i & 8192) != 0 ? null : outletModifiyDate, (i & 16384) != 0 ? null : outletAddress, (i & 32768) != 0 ?
                        null : outletPhone, (i & 65536) != 0 ? null : outletPostcode, (i & 131072) != 0 ? null :
                        outletSuburb, (i & 262144) != 0 ? null : regionName, (i & 524288) != 0 ? null : status,
                (i &
                        1048576) != 0 ? null : tradingName, (i & 2097152) != 0 ? null : websiteURL, (i &
                        4194304) != 0 ? Boolean.FALSE : isDeleted, (i & 8388608) != 0 ? Integer.valueOf(0) : regionId);
    }

    public final String getBusinessCreationDate() {
        return this.businessCreationDate;
    }

    public final String getBusinessID() {
        return this.businessID;
    }

    public final String getBusinessLastModifyDate() {
        return this.businessLastModifyDate;
    }

    public final String getCategoryName() {
        return this.categoryName;
    }

    public final String getChapter() {
        return this.chapter;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof OutletsResponse) {
                OutletsResponse outletsResponse = (OutletsResponse) obj;
                // Compares all fields with null-safe equality, so null equals null but differs
                // from a defaulted 0, 0.0 or false. Double fields follow Double.equals, which
                // makes NaN equal to NaN.
                return Intrinsics.areEqual(this.id, outletsResponse.id) && Intrinsics
                        .areEqual(this.outletID, outletsResponse.outletID) && Intrinsics
                        .areEqual(this.businessID, outletsResponse.businessID) && Intrinsics.areEqual(this.idCategory, outletsResponse.idCategory) && Intrinsics
                        .areEqual(this.idChapter, outletsResponse.idChapter) && Intrinsics
                        .areEqual(this.businessCreationDate, outletsResponse.businessCreationDate) && Intrinsics
                        .areEqual(this.businessLastModifyDate, outletsResponse.businessLastModifyDate) && Intrinsics.areEqual(this.categoryName, outletsResponse.categoryName) && Intrinsics
                        .areEqual(this.chapter, outletsResponse.chapter) && Intrinsics
                        .areEqual(this.discount, outletsResponse.discount) && Intrinsics
                        .areEqual(this.latitude, outletsResponse.latitude) && Intrinsics
                        .areEqual(this.longitude, outletsResponse.longitude) && Intrinsics
                        .areEqual(this.outletCreationDate, outletsResponse.outletCreationDate) && Intrinsics
                        .areEqual(this.outletModifiyDate, outletsResponse.outletModifiyDate) && Intrinsics
                        .areEqual(this.outletAddress, outletsResponse.outletAddress) && Intrinsics
                        .areEqual(this.outletPhone, outletsResponse.outletPhone) && Intrinsics
                        .areEqual(this.outletPostcode, outletsResponse.outletPostcode) && Intrinsics
                        .areEqual(this.outletSuburb, outletsResponse.outletSuburb) && Intrinsics
                        .areEqual(this.regionName, outletsResponse.regionName) && Intrinsics
                        .areEqual(this.status, outletsResponse.status) && Intrinsics
                        .areEqual(this.tradingName, outletsResponse.tradingName) && Intrinsics
                        .areEqual(this.websiteURL, outletsResponse.websiteURL) && Intrinsics
                        .areEqual(this.isDeleted, outletsResponse.isDeleted) && Intrinsics
                        .areEqual(this.regionId, outletsResponse.regionId);
            }
            // Any object that is not an OutletsResponse, null included, is unequal.
            return false;
        }
        return true;
    }

    public final String getDiscount() {
        return this.discount;
    }

    /**
     * Getters return the stored references directly, and give null wherever a constructor received
     * null.
     */
    public final Integer getId() {
        return this.id;
    }

    public final Integer getIdCategory() {
        return this.idCategory;
    }

    public int hashCode() {
        Integer id = this.id;
        int i = 0;
        // Folds the fields in the same order as equals: each hash is added, with null as 0, and
        // the sum is multiplied by 31, letting int overflow wrap. regionId is added last without
        // multiplying.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String outletID = this.outletID;
        result = (result + (outletID == null ? 0 : outletID.hashCode())) * 31;
        String businessID = this.businessID;
        result = (result + (businessID == null ? 0 : businessID.hashCode())) * 31;
        Integer idCategory = this.idCategory;
        result = (result + (idCategory == null ? 0 : idCategory.hashCode())) * 31;
        Integer idChapter = this.idChapter;
        result = (result + (idChapter == null ? 0 : idChapter.hashCode())) * 31;
        String businessCreationDate = this.businessCreationDate;
        result = (result + (businessCreationDate == null ? 0 : businessCreationDate.hashCode())) * 31;
        String businessLastModifyDate = this.businessLastModifyDate;
        result = (result + (businessLastModifyDate == null ? 0 : businessLastModifyDate.hashCode())) * 31;
        String categoryName = this.categoryName;
        result = (result + (categoryName == null ? 0 : categoryName.hashCode())) * 31;
        String chapter = this.chapter;
        result = (result + (chapter == null ? 0 : chapter.hashCode())) * 31;
        String discount = this.discount;
        result = (result + (discount == null ? 0 : discount.hashCode())) * 31;
        Double latitude = this.latitude;
        result = (result + (latitude == null ? 0 : latitude.hashCode())) * 31;
        Double longitude = this.longitude;
        result = (result + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String outletCreationDate = this.outletCreationDate;
        result = (result + (outletCreationDate == null ? 0 : outletCreationDate.hashCode())) * 31;
        String outletModifiyDate = this.outletModifiyDate;
        result = (result + (outletModifiyDate == null ? 0 : outletModifiyDate.hashCode())) * 31;
        String outletAddress = this.outletAddress;
        result = (result + (outletAddress == null ? 0 : outletAddress.hashCode())) * 31;
        String outletPhone = this.outletPhone;
        result = (result + (outletPhone == null ? 0 : outletPhone.hashCode())) * 31;
        String outletPostcode = this.outletPostcode;
        result = (result + (outletPostcode == null ? 0 : outletPostcode.hashCode())) * 31;
        String outletSuburb = this.outletSuburb;
        result = (result + (outletSuburb == null ? 0 : outletSuburb.hashCode())) * 31;
        String regionName = this.regionName;
        result = (result + (regionName == null ? 0 : regionName.hashCode())) * 31;
        String status = this.status;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        String tradingName = this.tradingName;
        result = (result + (tradingName == null ? 0 : tradingName.hashCode())) * 31;
        String websiteURL = this.websiteURL;
        result = (result + (websiteURL == null ? 0 : websiteURL.hashCode())) * 31;
        Boolean isDeleted = this.isDeleted;
        // Boolean.FALSE hashes to 1237 and TRUE to 1231, so the flag changes the hash even when
        // every other field is zero or null.
        result = (result + (isDeleted == null ? 0 : isDeleted.hashCode())) * 31;
        Integer regionId = this.regionId;
        if (regionId != null) {
            i = regionId.hashCode();
        }
        // For a no-argument instance, everything before isDeleted hashes to 0, so the result is
        // 1237 * 31 + 0 = 38347.
        return result + i;
    }

    public final Integer getIdChapter() {
        return this.idChapter;
    }

    /**
     * After the mask constructor, a coordinate of 0.0 may be a default rather than a received
     * value.
     */
    public final Double getLatitude() {
        return this.latitude;
    }

    public final Double getLongitude() {
        return this.longitude;
    }

    public final String getOutletAddress() {
        return this.outletAddress;
    }

    public final String getOutletCreationDate() {
        return this.outletCreationDate;
    }

    public final String getOutletID() {
        return this.outletID;
    }

    public final String getOutletModifiyDate() {
        return this.outletModifiyDate;
    }

    public final String getOutletPhone() {
        return this.outletPhone;
    }

    public final String getOutletPostcode() {
        return this.outletPostcode;
    }

    public final String getOutletSuburb() {
        return this.outletSuburb;
    }

    public final Integer getRegionId() {
        return this.regionId;
    }

    public final String getRegionName() {
        return this.regionName;
    }

    public String toString() {
        // Lists every field as name=value in declaration order, with nulls shown as null.
        return "OutletsResponse(id=" + this.id + ", outletID=" + this.outletID + ", businessID=" + this.businessID +
                ", idCategory=" + this.idCategory + ", idChapter=" + this.idChapter + ", businessCreationDate=" +
                this.businessCreationDate + ", businessLastModifyDate=" + this.businessLastModifyDate + ", categoryName=" + this.categoryName +
                ", chapter=" + this.chapter + ", discount=" + this.discount + ", latitude=" + this.latitude + ", " +
                "longitude=" + this.longitude + ", outletCreationDate=" + this.outletCreationDate + ", outletModifiyDate=" +
                this.outletModifiyDate + ", outletAddress=" + this.outletAddress + ", outletPhone=" + this.outletPhone +
                ", outletPostcode=" + this.outletPostcode + ", outletSuburb=" + this.outletSuburb + ", regionName=" +
                this.regionName + ", status=" + this.status + ", tradingName=" + this.tradingName + ", websiteURL=" +
                this.websiteURL + ", isDeleted=" + this.isDeleted + ", regionId=" + this.regionId + ')';
    }

    public final String getTradingName() {
        return this.tradingName;
    }

    public final String getWebsiteURL() {
        return this.websiteURL;
    }

    /**
     * Returns the boxed flag, which may be null; a caller that unboxes it to boolean without a
     * check gets a NullPointerException.
     */
    public final Boolean isDeleted() {
        return this.isDeleted;
    }

    public OutletsResponse() {
        // 16777215 is 2^24 - 1, which sets all twenty-four mask bits, so every field takes its
        // default from the mask constructor.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 16777215, null);
    }
}
