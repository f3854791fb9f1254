/*
 * Models one coupon as read from JSON through Gson field annotations, with value-based equality,
 * hashing and a debug string over all fifteen fields. Callers decide whether a coupon can be
 * redeemed through isUsable, which combines the used flag, the ACTIVE status and
 * isDateRangeExpired. The date check runs only when the first two conditions pass. Instances have
 * no setters, so their state comes from deserialization.
 */
package app.coupon;

import androidx.activity.result.d;

import com.facebook.appevents.ml.e_2;

import java.util.Date;
import java.util.List;

import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponStatusEnum;
import ua.com.wl.dlp.data.api.responses.embedded.coupon.CouponTypeEnum;

import app.dto.common.DatesRangeDto;

import dates.DateUtils;

import offers.OfferItem;

import com.google.gson.annotations.SerializedName;

import app.dto.shop.Shop;

public final class CouponResponse {
    /**
     * Fields are private and have no setters; Gson fills them by these JSON keys, and a key absent
     * from the payload leaves the Java default (0, false or null).
     */
    @SerializedName(value = "id")
    private int id;
    @SerializedName(value = "type")
    private CouponTypeEnum type;
    @SerializedName(value = "status")
    private CouponStatusEnum status;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "barcode")
    private String barcode;
    @SerializedName(value = "image")
    private String imageUrl;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "used")
    private boolean used;
    @SerializedName(value = "count_used")
    private int countUsed;
    /**
     * Money amounts are kept as strings, so any numeric parsing or formatting is up to the caller.
     */
    @SerializedName(value = "money_spent")
    private String moneySpent;
    /**
     * Boxed Integer, unlike countUsed, so an absent or null count_available stays null rather than
     * becoming 0; hashCode counts that null as 0.
     */
    @SerializedName(value = "count_available")
    private Integer countAvailable;
    @SerializedName(value = "monetary_available")
    private String moneyAvailable;
    @SerializedName(value = "date_range")
    private DatesRangeDto datesRange;
    @SerializedName(value = "offer")
    private OfferItem relatedOffer;
    @SerializedName(value = "shops")
    private List<Shop> relatedShops;

    public final int getId() {
        return id;
    }

    public final boolean isActive() {
        // Enum constants are singletons, so the identity comparison is exact; a null status counts
        // as not active.
        return status == CouponStatusEnum.ACTIVE;
    }

    /**
     * Compares the end of the date range with today's date.
     */
    public final boolean isDateRangeExpired() {
        DatesRangeDto datesRange = this.datesRange;
        boolean expired;
        // No date range means no end limit, so the coupon is treated as unexpired.
        if (datesRange == null) {
            expired = false;
        } else {
            String endDate = datesRange.getUpper();
            // Today goes through format and parse with the same pattern as upper, so both dates
            // are compared by day: an end day equal to today is not before it and stays valid,
            // while an end day of yesterday is expired.
            Date now = DateUtils.currentCalendar().getTime();
            e_2.g(now, "calendar.time");
            expired = DateUtils.parseDates("yyyy-MM-dd", endDate).before(
                    DateUtils.parseDates("yyyy-MM-dd", DateUtils.formatDate("yyyy-MM-dd", now)));
        }
        return expired;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final boolean isUsed() {
        return used;
    }

    public final boolean isUsable() {
        // All three conditions must hold; short-circuiting means the date parsing in
        // isDateRangeExpired runs only for coupons that are unused and ACTIVE.
        return !used && isActive() && !isDateRangeExpired();
    }

    /**
     * The no-argument constructor lets Gson create the instance before it sets the fields.
     */
    public CouponResponse() {
        super();
    }

    /**
     * Compares all fifteen fields in declaration order and stops at the first difference; enums
     * and primitives use ==, the rest go through e_2.c. Any field added to the class must be added
     * here and in hashCode, or equal coupons could hash differently.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponResponse)) {
            return false;
        }
        CouponResponse response = (CouponResponse) other;
        if (id != response.id) {
            return false;
        }
        if (type != response.type) {
            return false;
        }
        if (status != response.status) {
            return false;
        }
        if (!e_2.c(name, response.name)) {
            return false;
        }
        if (!e_2.c(barcode, response.barcode)) {
            return false;
        }
        if (!e_2.c(imageUrl, response.imageUrl)) {
            return false;
        }
        if (!e_2.c(description, response.description)) {
            return false;
        }
        if (used != response.used) {
            return false;
        }
        if (countUsed != response.countUsed) {
            return false;
        }
        if (!e_2.c(moneySpent, response.moneySpent)) {
            return false;
        }
        if (!e_2.c(countAvailable, response.countAvailable)) {
            return false;
        }
        if (!e_2.c(moneyAvailable, response.moneyAvailable)) {
            return false;
        }
        if (!e_2.c(datesRange, response.datesRange)) {
            return false;
        }
        if (!e_2.c(relatedOffer, response.relatedOffer)) {
            return false;
        }
        if (!e_2.c(relatedShops, response.relatedShops)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, multiplying by 31 between them; for
        // example id 2 starts the sum at 62 before type is added.
        int result = id * 31;
        result = (result + (type == null ? 0 : type.hashCode())) * 31;
        result = (result + (status == null ? 0 : status.hashCode())) * 31;
        result = d.a(name, result, 31);
        result = d.a(barcode, result, 31);
        result = (result + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        result = d.a(description, result, 31);
        // used contributes 1 or 0; with running result r, used true and countUsed 3, this step
        // yields ((r + 1) * 31 + 3) * 31.
        result = ((result + (used ? 1 : 0)) * 31 + countUsed) * 31;
        result = d.a(moneySpent, result, 31);
        result = (result + (countAvailable == null ? 0 : countAvailable.hashCode())) * 31;
        result = (result + (moneyAvailable == null ? 0 : moneyAvailable.hashCode())) * 31;
        result = (result + (datesRange == null ? 0 : datesRange.hashCode())) * 31;
        result = ((relatedOffer == null ? 0 : relatedOffer.hashCode()) + result) * 31;
        return (relatedShops == null ? 0 : relatedShops.hashCode()) + result;
    }

    @Override
    public String toString() {
        // The debug text labels used as isUsed and countUsed as usedCount, so log searches must
        // use those labels rather than the field names.
        StringBuilder builder = new StringBuilder();
        builder.append("CouponResponse(id=");
        builder.append(id);
        builder.append(", type=");
        builder.append(type);
        builder.append(", status=");
        builder.append(status);
        builder.append(", name=");
        builder.append(name);
        builder.append(", barcode=");
        d.p(builder, barcode, ", imageUrl=", imageUrl, ", description=");
        return builder.append(description).append(", isUsed=").append(used).append(", usedCount=").append(countUsed)
                .append(", moneySpent=").append(moneySpent).append(", countAvailable=").append(countAvailable)
                .append(", moneyAvailable=").append(moneyAvailable).append(", datesRange=").append(datesRange)
                .append(", relatedOffer=").append(relatedOffer).append(", relatedShops=").append(relatedShops)
                .append(")").toString();
    }

    public final String getName() {
        return name;
    }

    public final String getBarcode() {
        return barcode;
    }

    public final String getDescription() {
        return description;
    }
}
