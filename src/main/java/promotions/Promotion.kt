package promotions

import app.dto.common.DatesRangeDto
import com.google.gson.annotations.SerializedName
import promotion.PromotionCriteria
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

/** A promotion with its conditions and the offers it covers. */
data class Promotion(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("short_description") val shortDescription: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("type") val type: PromotionTypeEnum?,
    @SerializedName("value") val value: String?,
    @SerializedName("date_range") val dateRange: DatesRangeDto?,
    @SerializedName("criteria") val criteria: PromotionCriteria?,
    @SerializedName("offers") val offers: List<Int>?,
)
