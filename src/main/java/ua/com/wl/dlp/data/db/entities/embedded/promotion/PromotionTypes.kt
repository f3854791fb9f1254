/*
 * PromotionType pairs a scope (offer, receipt, category, category tree) with discount or cash
 * back; PromotionOverallType has four coarser values.
 */
package ua.com.wl.dlp.data.db.entities.embedded.promotion

enum class PromotionType {
    OFFER_DISCOUNT, OFFER_CASH_BACK, RECEIPT_DISCOUNT, RECEIPT_CASH_BACK,
    CATEGORY_DISCOUNT, CATEGORY_CASH_BACK, CATEGORY_TREE_DISCOUNT, CATEGORY_TREE_CASH_BACK
}

enum class PromotionOverallType { ALL, CASH_BACK, DISCOUNT, UNDEFINED }
