/*
 * Four variant types for stored offer entities, one per constant.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety

enum class OfferVariantType { PRODUCT, TRADE_ITEM, WEIGHT, PIECES }
