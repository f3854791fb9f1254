package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import app.dto.promotion.PromotionDto
import itemupdate.ItemFlagsUpdate
import network.responses.PagedResponse
import offer.OfferVariant
import offerinfo.NoveltyDatesRange
import offerinfo.OfferPermissions
import offerpromotion.OfferPromotions
import offers.OfferItem
import offers.ProductOffer
import offers2.Offer
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

/** Where loaded offers go: a listing of the offers table (shop or 0, rubric or 0), or the in-memory search results. */
enum class OffersDestination { RUBRIC, PROMOS, SEARCH }

/** Writes server offers into the offers tables, keeping each offer's cart count. */
class OffersAssistant(private val database: UployalDatabase, private val inMemoryDatabase: UployalDatabase) {

    /** The first page of a listing replaces it; later pages append in server order. */
    suspend fun saveOffers(destination: OffersDestination, source: PagedResponse<OfferItem>, sourceId: Int = 0, rubricId: Int = 0) {
        val search = destination == OffersDestination.SEARCH
        val db = if (search) inMemoryDatabase else database
        val dao = db.itemDao()
        // One transaction: a reader or a cancelled pager never sees or leaves a listing half replaced, and a count
        // changed before the rewrite is the one kept.
        db.withTransaction {
            val amounts = database.itemDao().getAllItems().associate { it.id to it.amount }
            if (source.currentPage <= 1) if (search) dao.deleteAll() else dao.deleteListing(sourceId, rubricId)
            source.items.forEach { item ->
                dao.insertItem(item.toOffer().also { it.sourceId = sourceId; it.rubricId = rubricId; it.sequence = amounts[item.id] ?: 0 })
            }
        }
    }

    suspend fun updateFavourite(offerId: Int, isFavourite: Boolean) {
        database.itemDao().updateFlags(ItemFlagsUpdate(offerId, isFavourite))
    }
}

private fun PromotionDto.overallType() = if (type?.name.orEmpty().endsWith("CASH_BACK")) PromotionOverallType.CASH_BACK else PromotionOverallType.DISCOUNT

fun OfferItem.toOffer(): Offer {
    val details = this as? ProductOffer
    val overall = promotion?.overallType()
    return Offer(
        id, name, shortDescription, image, thumbImage, outcome, details?.ingredients, details?.description,
        publicationStartDate, publicationEndDate, isNew, noveltyDateRange?.let { NoveltyDatesRange(it.lower, it.upper) },
        isInFavorite, isHidePrice, item?.run { variants?.firstOrNull()?.copy(price = priceInMoney) ?: OfferVariant(id, null, null, null, null, null, null, priceInMoney) },
        OfferPromotions(promotion != null, overall, promotion.takeIf { overall == PromotionOverallType.CASH_BACK },
            promotion.takeIf { overall == PromotionOverallType.DISCOUNT }),
        permissions?.let { OfferPermissions(it.isPreOrderAllowed, it.isSharingAllowed) }, details?.perViewAmount,
        details?.isGivesBonusesPerView, details?.isPayedPerView, isWeight, weightUnit,
    )
}
