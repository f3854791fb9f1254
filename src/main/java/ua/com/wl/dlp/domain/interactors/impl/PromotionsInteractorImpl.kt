/*
 * Loads promotion lists and single promotions. The one-shot load and the pager share the private
 * load, so both send the same type filter. Page and page size are raised to at least 1, and status
 * and order are sent by their enum names.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import api.ApiV2Promotions
import app.events.AppEvent
import app.repository.PromoRepository
import mapper.ErrorsMapper
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoStatus
import ua.com.wl.dlp.domain.interactors.PromoType

/** Promotions by type (the overall type when none is given), status and order. */
class PromotionsInteractorImpl(errorsMapper: ErrorsMapper, private val apiV2: ApiV2Promotions) :
    BaseInteractor<AppEvent>(errorsMapper), PromoRepository {

    override suspend fun loadPromos(
        promoSource: PromoSource?, regionId: Int?, type: PromoType?, secondaryType: PromoType?, status: PromoStatus?,
        overallType: PromoOverallType?, orderBy: PromoOrderBy?, page: Int, pageSize: Int,
    ) = executeRequest { load(type, secondaryType, status, overallType, orderBy, page, pageSize) }

    override suspend fun loadPromo(id: Int) = executeRequest { apiV2.loadPromotion(id).result }

    override fun pagePromos(
        promoSource: PromoSource?, regionId: Int?, type: PromoType?, secondaryType: PromoType?, status: PromoStatus?,
        overallType: PromoOverallType?, orderBy: PromoOrderBy?, page: Int, pageSize: Int, config: PagingConfig,
    ) = errorsMapper.pager(config) { p, size -> load(type, secondaryType, status, overallType, orderBy, p, size) }

    private suspend fun load(
        type: PromoType?, secondaryType: PromoType?, status: PromoStatus?, overallType: PromoOverallType?, orderBy: PromoOrderBy?,
        page: Int, pageSize: Int,
    ) = apiV2.loadPromotions(types(type, secondaryType, overallType), page.coerceAtLeast(1), pageSize.coerceAtLeast(1),
        status?.name, orderBy?.name).result

    /**
     * Explicit types win, so with type or secondaryType set, overallType is ignored. Otherwise a
     * null or ALL overall type gives no types. Any other overall type picks every PromoType whose
     * name ends with the overall type's name, except those whose name contains "_AND_".
     */
    private fun types(type: PromoType?, secondaryType: PromoType?, overallType: PromoOverallType?): String? {
        val types = listOfNotNull(type, secondaryType).ifEmpty {
            if (overallType == null || overallType == PromoOverallType.ALL) emptyList()
            else PromoType.values().filter { it.name.endsWith(overallType.name) && "_AND_" !in it.name }
        }
        // An empty choice becomes null rather than an empty string; otherwise each type's query
        // value is joined with commas.
        return types.takeIf { it.isNotEmpty() }?.joinToString(",") { it.query }
    }
}
