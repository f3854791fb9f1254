package offerinfo

/** The dates between which an offer is shown as new. */
data class NoveltyDatesRange(@JvmField val lower: String?, @JvmField val upper: String?)

/** What the consumer may do with an offer. */
data class OfferPermissions(@JvmField val preOrderAllowed: Boolean?, @JvmField val sharingAllowed: Boolean?, @JvmField val deliveryAllowed: Boolean? = null, @JvmField val dineInAllowed: Boolean? = null)
