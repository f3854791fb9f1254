package offerpromotion

import app.dto.promotion.PromotionDto
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/** The promotions an offer takes part in and the kind they add up to. */
data class OfferPromotions(
    @JvmField val active: Boolean?,
    val overallType: PromotionOverallType?,
    @JvmField val cashBack: PromotionDto?,
    @JvmField val discount: PromotionDto?,
)
