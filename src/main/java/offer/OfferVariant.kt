package offer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType

/** One sellable variant of an offer (size, portion), with its own price. */
data class OfferVariant(
    @JvmField @SerializedName("id") val id: Int,
    @JvmField @SerializedName("type") val type: OfferVariantType?,
    @JvmField @SerializedName("product_title") val productTitle: String?,
    @JvmField @SerializedName("product_label") val productLabel: String?,
    @JvmField @SerializedName("product_units") val productUnits: String?,
    @JvmField @SerializedName("trade_item_label") val tradeItemLabel: String?,
    @JvmField @SerializedName("discount_label") val discountLabel: String?,
    @JvmField @SerializedName("price") val price: String?,
    @JvmField @SerializedName("weight_amount") val weightAmount: String? = null,
    @JvmField @SerializedName("piece_amount") val pieceAmount: String? = null,
)
