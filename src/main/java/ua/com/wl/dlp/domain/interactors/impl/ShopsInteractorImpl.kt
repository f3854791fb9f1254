/*
 * Serves the project repository with cities, shops, chains and the current shop. Every shop any
 * path loads is converted by toModel and put in the shops cache. A listed summary never overwrites
 * a kept copy that has permissions, which only detail loads produce. The current shop lives in a
 * state flow set by submit or load. Forms set through updateProject are held in two maps and
 * attached to every shop converted afterwards. Shop lists per city are kept until clearCache or a
 * forced refresh.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import api.ApiV2Shops2
import app.dto.shop.ShopDetail
import app.events.AnalyticsEvent
import app.events.ShopEvent
import app.model.Chain
import app.model.City
import app.model.Shop
import app.model.ShopChain
import app.permissions.ShopInfo
import app.repository.ProjectRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import mapper.ErrorsMapper
import network.responses.PagedResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsCenter

/**
 * Cities (kept in the database, the selected one as native), shops (the last loaded copies in memory) and the current
 * shop, whose changes go to the events center.
 */
class ShopsInteractorImpl(
    errorsMapper: ErrorsMapper,
    center: EventsCenter<AnalyticsEvent>,
    private val apiV2: ApiV2Shops2,
    private val database: UployalDatabase,
    private val keysDataStore: PagingKeysDataStore,
) : BaseInteractor<ShopEvent>(errorsMapper), ProjectRepository {

    /**
     * eventsCenter belongs to the base class; submit publishes through it, so it is set before any
     * call can be made.
     */
    init {
        eventsCenter = center
    }

    /**
     * Null until a shop is selected or loaded; observe returns this flow itself, so observers also
     * see it go back to null.
     */
    private val current = MutableStateFlow<ShopChain?>(null)
    private val shops = MemoryCache<Shop> { it.id }
    /** Each shop's pre-order and booking forms, kept with the shop as its stored copy keeps them. */
    private val preOrderParams = mutableMapOf<Int, ShopPreOrderParams?>()
    /**
     * Filled only by updateProject; a shop with no entry gets null.
     */
    private val bookingParams = mutableMapOf<Int, BookingParams?>()
    /**
     * Shop lists per city id, where null is a key of its own; refreshShops fills it and clearCache
     * empties it.
     */
    private val cityShops = MutableStateFlow(mapOf<Int?, List<Shop>>())
    private val cities get() = database.cityDao()

    /**
     * Only a ShopDetail carries about, permissions and services. A summary gets null for them,
     * which is how loadShops and getShop tell a summary from a detail copy.
     */
    private fun app.dto.shop.Shop.toModel(): Shop {
        val detail = this as? ShopDetail
        // This is null both for a summary and for a detail with no schedule; the same value fills
        // three ShopInfo fields, while delivery is true only for a non-empty price list.
        val preOrder = detail?.preOrderSchedule?.isNotEmpty()
        val permissions = detail?.let { ShopInfo(preOrder, !it.deliveryPrices.isNullOrEmpty(), preOrder, preOrder, it.paymentOptions, it.isOnlinePaymentAvailable, it.preOrderSchedule,
            deliveryPrices = it.deliveryPrices?.map { p -> shop.schedule.ShopPreOrderDeliveryPricesRange(p.price, p.totalPriceFrom, null) },
            reservationConfiguration = it.reservationConfiguration) }
        // workingHours and cartInfo come from the updateProject maps, not the server, so a reload
        // keeps the forms a screen set. thumbImage fills both image slots and is the only gallery
        // entry.
        return Shop(id, name, detail?.about, address, location?.let { ShopLocation(it.latitude, it.longitude) }, schedule, contacts, false, permissions,
            thumbImage, thumbImage, listOfNotNull(thumbImage), detail?.availableServices, null).also { it.workingHours = preOrderParams[id]; it.cartInfo = bookingParams[id] }
    }

    /** A listed shop is a summary: a kept copy with the shop's details (its permissions) stays. */
    private suspend fun loadShops(cityId: Int?, chainId: Int?, page: Int?, pageSize: Int?) =
        apiV2.loadShops(cityId, chainId, page, pageSize).result.let { it.withItems<Shop>(shops.put(it.items.map { s -> shops[s.id]?.takeIf { k -> k.permissions != null } ?: s.toModel() })) }

    // Cities

    override suspend fun getCoupons() = executeRequest {
        // Read before the list loads, so each city row is written with its native flag matching
        // the city selected before.
        val native = cities.getNativeCity()?.id
        apiV2.loadCities().items.map { City(it.id, it.name, it.id == native) }.onEach { cities.insert(it) }
    }

    override fun getCouponsPaged(pageSize: Int, config: PagingConfig) = flow {
        // Its result is ignored; the pager reads the table, which this call has just refreshed
        // when it succeeded.
        getCoupons()
        emitAll(Pager(config) { cities.pagingCities() }.flow)
    }

    override suspend fun getCoupon() = executeRequest { cities.getNativeCity() }

    override fun getCouponsFlow(): Flow<City> = cities.observeNativeCity()

    override suspend fun getCouponPage(pageNumber: Int, pageSize: Int) = getCoupons().map { all ->
        val list = all.orEmpty()
        // Pages the whole city list in memory. With 25 cities and pageSize 10, page 3 drops 20 and
        // takes 5, and the page count is (25 + 9) / 10 = 3. A null list gives an empty page.
        PagedResponse(list.drop((pageNumber - 1) * pageSize).take(pageSize), pageNumber, pageSize, (list.size + pageSize - 1) / pageSize, list.size, null, null)
    }

    /** Selects the city. */
    override suspend fun createProject(project: City) {
        // Inserted before resetNative is called with its id, so the city row exists by then.
        cities.insert(project)
        cities.resetNative(project.id)
    }

    // The current shop

    override suspend fun submit(shopId: Int?, remote: Boolean, saveCache: Boolean) = executeRequest {
        // remote true calls setCurrentShop and false calls loadShop; either detail goes to select.
        // A null shopId loads nothing and clears the current shop.
        val detail = shopId?.let { if (remote) apiV2.setCurrentShop(it).result else apiV2.loadShop(it).result }
        select(detail)
        // Published after select has set the state, so a listener that reads the current shop sees
        // the new one; NoShop is sent when nothing was selected.
        eventsCenter.publish(detail?.let { ShopEvent.CurrentShopEvent(it.id) } ?: ShopEvent.NoShop)
    }

    /**
     * Also caches the detail as a model with permissions, so getShop can later serve it without a
     * request.
     */
    private fun select(detail: ShopDetail?) = detail?.let { ShopChain(it.id, it.cityId, it.chainId, false, true, null) }
        .also { shops.put(detail?.toModel()); current.value = it }

    override suspend fun load(clearCache: Boolean, saveCache: Boolean) = executeRequest {
        if (clearCache) current.value = null
        // A current shop is returned without a request. With saveCache false the loaded shop is
        // returned but is neither cached nor made current, so the next call requests again.
        current.value ?: apiV2.loadCurrentShop().result.let { if (saveCache) select(it) else ShopChain(it.id, it.cityId, it.chainId, false, true, null) }
    }

    /**
     * Always requests, because the current shop is cleared first, and keeps what loads.
     */
    override suspend fun fetch() = load(true, true)

    /**
     * The shops cache and the city table stay as they are.
     */
    override suspend fun clearCache() {
        current.value = null
        cityShops.value = emptyMap()
    }

    /**
     * Emits null while no shop is current, including before the first load.
     */
    override fun observe(clearCache: Boolean, saveCache: Boolean): Flow<ShopChain?> = current

    // Shops

    override suspend fun loadProject(projectId: Int) = executeRequest { shops.put(apiV2.loadShop(projectId).result.toModel()) }

    /** The kept copy of the shop, which holds its pre-order form, or the shop loaded. */
    override suspend fun getShop(shopId: Int) =
        executeRequest { shops[shopId]?.takeIf { it.permissions != null } ?: shops.put(apiV2.loadShop(shopId).result.toModel()) }

    /**
     * Returns the raw detail and caches its model on the way.
     */
    override suspend fun loadProjectStats(shopId: Int) = executeRequest { apiV2.loadShop(shopId).result.also { shops.put(it.toModel()) } }

    /** regionId is the city, lon the chain; lat shows pending shops too (they are not kept apart here). */
    override suspend fun loadProjectList(regionId: Int?, lon: Int?, lat: Boolean, categoryId: Int, radius: Int) =
        executeRequest { loadShops(regionId, lon, categoryId, radius) }

    override suspend fun searchProjects(
        regionId: Int?, lon: Int?, lat: Boolean, categoryId: Int, radius: Int, page: String?, pageSize: String?, query: String?, member: Boolean,
    ) = executeRequest {
        // page and pageSize arrive as strings, and a non-number becomes null. The query filters
        // only the returned page, so a page may hold fewer matches than pageSize, or none.
        loadShops(regionId, lon, page?.toIntOrNull(), pageSize?.toIntOrNull()).named(query)
    }

    /**
     * Matches a case-insensitive substring of the name. A null or blank query keeps every item,
     * and a shop with no name is kept only by such a query.
     */
    private fun PagedResponse<Shop>.named(query: String?) = withItems(items.filter { query.isNullOrBlank() || it.name.orEmpty().contains(query, true) })

    /**
     * The forms are stored before changed is called, so any later toModel attaches them; changed
     * then re-emits the shop even when it equals the cached copy.
     */
    override suspend fun updateProject(project: Shop) = executeRequest {
        preOrderParams[project.id] = project.workingHours
        bookingParams[project.id] = project.cartInfo
        shops.changed(project)
    }

    override suspend fun refreshShops(cityId: Int?, needConvertCoordinates: Boolean, forceUpdate: Boolean) = executeRequest {
        // A kept list, even an empty one, is reused unless forceUpdate is set; otherwise only the
        // first 100 shops of page 1 are fetched and stored.
        cityShops.value[cityId]?.takeUnless { forceUpdate } ?: loadShops(cityId, null, 1, 100).items.also { list ->
            cityShops.update { it + (cityId to list) }
        }
    }

    /**
     * Silent until refreshShops stores a list for regionId; it re-emits this city's list whenever
     * any city's entry is updated.
     */
    override fun observeProjects(regionId: Int?, categoryId: Int?, isOpen: Boolean): Flow<List<Shop>> =
        cityShops.map { it[regionId] }.filterNotNull()

    override fun observeProject(projectId: Int) = shops.observe(projectId)

    /** Pages the shops of a city (regionId) and chain (geoPoint) whose names hold the query. */
    override fun pageProjects(
        regionId: Int?, geoPoint: Int?, query: String?, categoryId: String?, page: String?, coordinates: Boolean, latitude: Boolean,
        longitude: Int, config: PagingConfig,
    ) = errorsMapper.pager(config) { p, size -> loadShops(regionId, geoPoint, p, size).named(query) }

    /**
     * The page key and size are ignored: each load fetches every chain of the city.
     */
    override fun pageChains(cityId: Int?, config: PagingConfig) = errorsMapper.pager(config) { _, _ ->
        val all = apiV2.loadChains(cityId).items.map { Chain(it.id, it.name, it.description, it.contacts, it.image, it.thumbPhotos?.firstOrNull(), it.thumbPhotos) }
        // Built like getCouponPage's response: page 1 of 1, holding every chain.
        PagedResponse(all, 1, all.size, 1, all.size, null, null)
    }

    override suspend fun loadChain(chainId: Int) = executeRequest { apiV2.loadChain(chainId).result }
}
