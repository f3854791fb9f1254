/*
 * Lists the promotion kinds that Gson maps from JSON strings. Each constant's @SerializedName text
 * and its stored value are the same as the constant's own name, so a parsed constant and getValue
 * agree.
 */
package ua.com.wl.dlp.data.api.responses.embedded.promotion;

import com.google.gson.annotations.SerializedName;

public enum PromotionTypeEnum {

    @SerializedName("OFFER_DISCOUNT") OFFER_DISCOUNT("OFFER_DISCOUNT"),
    @SerializedName("OFFER_CASH_BACK") OFFER_CASH_BACK("OFFER_CASH_BACK"),
    @SerializedName("RECEIPT_DISCOUNT") RECEIPT_DISCOUNT("RECEIPT_DISCOUNT"),
    @SerializedName("RECEIPT_CASH_BACK") RECEIPT_CASH_BACK("RECEIPT_CASH_BACK"),
    @SerializedName("CATEGORY_DISCOUNT") CATEGORY_DISCOUNT("CATEGORY_DISCOUNT"),
    @SerializedName("CATEGORY_CASH_BACK") CATEGORY_CASH_BACK("CATEGORY_CASH_BACK"),
    @SerializedName("CATEGORY_TREE_DISCOUNT") CATEGORY_TREE_DISCOUNT("CATEGORY_TREE_DISCOUNT"),
    @SerializedName("CATEGORY_TREE_CASH_BACK") CATEGORY_TREE_CASH_BACK("CATEGORY_TREE_CASH_BACK");

    /**
     * Matches the JSON name given to the same constant by its annotation.
     */
    private final String value;

    PromotionTypeEnum(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

}
