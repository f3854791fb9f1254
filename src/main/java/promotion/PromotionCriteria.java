/*
 * Holds a date range and a receipt total price string from JSON, exposed through getters and
 * compared by value over both fields.
 */
package promotion;

import app.dto.common.DatesRangeDto;

import com.facebook.appevents.ml.e_2;

import com.google.gson.annotations.SerializedName;

public final class PromotionCriteria {

    /**
     * Gson reads the JSON keys date_range and receipt_total_price into these private fields.
     */
    @SerializedName("date_range")
    private DatesRangeDto dateRange;

    @SerializedName("receipt_total_price")
    private String receiptTotalPrice;

    public final DatesRangeDto getDateRange() {
        return this.dateRange;
    }

    public final String getReceiptTotalPrice() {
        return this.receiptTotalPrice;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PromotionCriteria)) {
            return false;
        }
        PromotionCriteria promotionCriteria = (PromotionCriteria) obj;
        return e_2.c(this.dateRange, promotionCriteria.dateRange) && e_2.c(this.receiptTotalPrice, promotionCriteria.receiptTotalPrice);
    }

    @Override
    public final int hashCode() {
        DatesRangeDto datesRangeDto = this.dateRange;
        // Either field may be null and then adds 0; the date range hash is scaled by 31 before the
        // price hash is added.
        int hashCode = (datesRangeDto == null ? 0 : datesRangeDto.hashCode()) * 31;
        String totalPrice = this.receiptTotalPrice;
        return hashCode + (totalPrice != null ? totalPrice.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints under the PromotionCriteriaDto label, with dateRange shown as datesRange.
        return "PromotionCriteriaDto(datesRange=" + this.dateRange + ", receiptTotalPrice=" + this.receiptTotalPrice + ")";
    }
}
