/*
 * Fetches news pages and articles from ApiV2Shops. Reading an article returns the new bonus
 * balance, which is copied into the stored records and published as a WalletEvent.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.paging.PagingConfig
import api.ApiV2Shops
import app.events.WalletEvent
import app.repository.BannerRepository
import mapper.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase

/** The news feed; reading an article brings its bonuses, which update the stored balance. */
class NewsFeedInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val apiV2: ApiV2Shops,
    private val database: UployalDatabase,
) : BaseInteractor<WalletEvent>(errorsMapper), BannerRepository {

    override suspend fun loadBanner(bannerId: Int) = executeRequest { apiV2.loadArticle(bannerId).result }

    /**
     * A page size below 1, such as 0, is sent as 1.
     */
    override suspend fun loadBanners(categoryId: Int?, page: Int?, regionId: Int, pageSize: Int) =
        executeRequest { apiV2.loadNews(page, pageSize.coerceAtLeast(1)).result }

    /**
     * Each record is updated only if its row exists; the event is emitted either way, after both
     * writes.
     */
    override suspend fun loadBannerDetails(id: Int) = executeRequest { apiV2.readArticle(id).result }.onSuccess { balance ->
        balance ?: return@onSuccess
        val stats = database.statsDao()
        // copy keeps every other field of the record.
        stats.getLatestCountry()?.let { stats.updateCountry(it.copy(bonusesBalance = balance.bonusesBalance)) }
        // Home and the Card tab show the consumer's own record.
        stats.getLatestRegion()?.let { stats.updateRegion(it.copy(bonusesBalance = balance.bonusesBalance)) }
        events.emit(WalletEvent.BonusesBalanceEvent(balance.bonusesBalance))
    }

    override fun pageBanners(categoryId: Int?, page: Int?, regionId: Int, pageSize: Int, config: PagingConfig) =
        errorsMapper.pager(config) { p, size -> apiV2.loadNews(p, size).result }
}
