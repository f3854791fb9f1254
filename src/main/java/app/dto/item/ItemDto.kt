package app.dto.item

import com.google.gson.annotations.SerializedName
import offer.OfferVariant

/** The priced item behind an offer: its money and bonus prices and its variants. */
data class ItemDto(
    @SerializedName("id") val id: Int,
    @SerializedName("price_in_money") val priceInMoney: String?,
    @SerializedName("price_in_bonuses") val priceInBonuses: Long?,
    @SerializedName("old_price") val oldPrice: String?,
    @SerializedName("variants") val variants: List<OfferVariant>?,
)
