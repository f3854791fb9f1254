package offer

import com.google.gson.annotations.SerializedName

/** One sellable variant of an offer (size, portion), with its own price. */
data class OfferVariant(
    @SerializedName("id") val id: Int,
    @SerializedName("type") val type: String?,
    @SerializedName("product_title") val productTitle: String?,
    @SerializedName("product_label") val productLabel: String?,
    @SerializedName("product_units") val productUnits: String?,
    @SerializedName("trade_item_label") val tradeItemLabel: String?,
    @SerializedName("discount_label") val discountLabel: String?,
    @SerializedName("price") val price: String?,
)
