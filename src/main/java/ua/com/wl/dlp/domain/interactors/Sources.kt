package ua.com.wl.dlp.domain.interactors

/** Whose offers a list shows: the current shop's or all (favourites, search over the chain). */
enum class OffersSource { SHOP, ALL }

enum class PromoSource { ALL, SHOP }

/** A promotion type filter; the combined values ask for two server types at once. */
enum class PromoType {
    OFFER_DISCOUNT, OFFER_CASH_BACK, RECEIPT_DISCOUNT, RECEIPT_CASH_BACK, CATEGORY_DISCOUNT, CATEGORY_CASH_BACK,
    CATEGORY_DISCOUNT_AND_CATEGORY_TREE_DISCOUNT, CATEGORY_CASH_BACK_AND_CATEGORY_TREE_CASH_BACK;

    val query: String get() = name.replace("_AND_", ",")
}

enum class PromoStatus { ACTIVE, FINISHED }

enum class PromoOverallType { ALL, CASH_BACK, DISCOUNT }

enum class PromoOrderBy { ACTIVE_DATE, PERCENT_DESC }

enum class SocialProjectStatus { ACTIVE, FINISHED }
