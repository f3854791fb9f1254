package rubric

/** A promotion's progress on an order: its title and the percent reached. */
data class RubricProgressData(
    val id: Int, val title: String?, val percent: String?,
    val period: periods.PercentAndDates? = null,
    val style: ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType? = null,
)
