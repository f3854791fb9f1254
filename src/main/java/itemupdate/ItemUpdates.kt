package itemupdate

// Partial rows of the offers table for ItemDao's updates, each applied to every row of the offer id.

/** How many of the offer are in the cart (the offer's sequence). */
data class ItemAmountUpdate(val id: Int, val amount: Int)

data class ItemFlagsUpdate(val id: Int, val isFavourite: Boolean?)

/** Whether the offer's bonuses per view are collected. */
data class ItemStatusUpdate(val id: Int, val isBonusesPerViewCollected: Boolean?)

/** The texts the offer's details bring. */
data class ItemDetailsUpdate(val id: Int, val description: String?, val ingredients: String?, val outcome: String?)

/** The offer's rank. */
data class ItemOrderUpdate(val id: Int, val rank: Float)
