package app.dto.promotion

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

/** The promotion an offer takes part in. */
data class PromotionDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("type") val type: PromotionTypeEnum?,
    @JvmField @SerializedName("value") val value: String?,
)
