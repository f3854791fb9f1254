/*
 * Backs a booking form for the selected shop. It finds the shop through ProjectRepository, keeps
 * the shop's stored BookingParams (its cartInfo) in step with form input, and sends bookings
 * through CatalogRepository. Form input arrives as BookingFormEvent values on uiEvents, and one
 * coroutine started in onStart reads them. Each event either rewrites the stored params, clears
 * them, or checks and submits them. Handlers reload the shop with fetchShop rather than caching
 * it, so the repository holds the shared state, while bookingState carries loading, alert, failure
 * and result states to the screen.
 */
package ua.com.wl.presentation.screens.bookings.book

import android.app.Application
import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.play.core.assetpacks.c1_2
import app.jobs.postOrSetValue
import app.repository.CatalogRepository
import app.repository.ProjectRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.model.Shop
import bookinginfo.FreeSlot
import app.state.ViewState
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.copy
import ua.com.wl.dlp.data.db.entities.embedded.shop.toRequest
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.utils.compareDateTime
import ua.com.wl.utils.convertTimeZone
import ua.com.wl.utils.ioDispatcher
import ua.com.wl.utils.nowDate

/**
 * The configurator supplies both the shop-list filters passed to every shop lookup and the time
 * zone used to check a booking's start time.
 */
class BookFragmentVM(
    application: Application,

    val configurator: Configurator,
    val shopsInteractor: ProjectRepository,
    val bookingInteractor: CatalogRepository
) : StatelessFragmentViewModel(application) {

    /**
     * The buffer queues events sent before onStart begins collecting, or while a handler is
     * suspended, instead of making the sender wait at once.
     */
    val uiEvents = Channel<BookingFormEvent>(Channel.BUFFERED)

    /**
     * flatMapLatest drops the previous shop's stream whenever the selection changes; a null
     * selection emits nothing new, so the LiveData keeps its last value.
     */
    val shop = shopsInteractor.observe(configurator.showAllShops, configurator.showPendingShops)
        .flatMapLatest { if (it == null) emptyFlow() else shopsInteractor.observeProject(it.shopId) }
        .asLiveData(kotlin.reflect.p_2.L(this))
    val mutableShop = MutableLiveData<Shop?>()
    /**
     * Holds Loading, a SideEffect alert, Failure, or the result of a created booking carrying its
     * id.
     */
    val bookingState = MutableLiveData<ViewState<BookingEffect>>()

    val shopObserver: Observer<Any?> = ScreenObserver(this, 4)

    private var eventsJob: Job? = null

    init {
        viewModelScope.launch {
            // Within this class this is the only write, so it is a snapshot taken at creation and
            // later edits do not refresh it.
            mutableShop.value = fetchShop()
        }
        // observeForever keeps the flow collected without a lifecycle owner; onCleared must remove
        // the observer or it outlives the view model.
        shop.observeForever(shopObserver)
    }

    override fun onStart(owner: LifecycleOwner) {
        // Only one collector may run: consumeAsFlow can be collected once, and a second collect on
        // a later onStart would throw.
        if (eventsJob?.isActive == true) return
        eventsJob = viewModelScope.launch {
            uiEvents.consumeAsFlow().collect { event ->
                when (event) {
                    is BookingFormEvent.Submit -> viewModelScope.launch {
                        // Submit runs in its own coroutine, so the collector keeps taking events
                        // while the shop loads and the request is sent.
                        fetchShop()?.let { shop ->
                            shop.cartInfo?.let { bookingParams ->
                                val context: Context = getApplication<Application>()
                                // validate booking params
                                val dateTime = "${bookingParams.date} " +
                                        "${bookingParams.timeFrom?.convertTimeZone(configurator.timeZone)}"
                                // The stored date and the start time, converted to
                                // configurator.timeZone, are joined into one "yyyy-MM-dd HH:mm"
                                // string and compared with the current time.
                                val comparison = compareDateTime("yyyy-MM-dd HH:mm", dateTime, nowDate())
                                // If the string cannot be parsed, the submit ends silently, with
                                // no alert and no request.
                                if (!comparison.error()) {
                                    // A start time already in the past shows an error alert
                                    // instead of sending the request.
                                    if (comparison.before()) {
                                        val title = context.getString(R.string.dlp_error_title)
                                        val message = context.getString(R.string.dlp_error_booking_400)
                                        c1_2.M(bookingState)
                                        try {
                                            val state = c1_2.B(bookingState)
                                            if (state != null) {
                                                bookingState.postOrSetValue(
                                                    ViewState.SideEffect(state, BookingEffect.Alert(title, message))
                                                )
                                            }
                                        } finally {
                                            c1_2.u(bookingState)
                                        }
                                    } else {
                                        // Loading(false) is posted first, then the request runs on
                                        // ioDispatcher and the chained callbacks handle its
                                        // result.
                                        viewModelScope.launch {
                                            bookingState.postOrSetValue(ViewState.Loading(false))
                                            withContext(ioDispatcher) {
                                                bookingInteractor.findItems(
                                                    bookingParams.toRequest(shop, configurator)
                                                )
                                            }.onComplete {
                                                c1_2.M(bookingState)
                                            }.onSuccess { item ->
                                                c1_2.s0(bookingState, item?.let { BookingEffect.Created(it.id) })
                                            }.onError {
                                                // An error replaces the state with Failure carrying
                                                // that error.
                                                bookingState.postOrSetValue(ViewState.Failure(it))
                                            }.onComplete {
                                                c1_2.u(bookingState)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    is BookingFormEvent.Cancel -> {
                        // Cancel stores fresh defaults rather than removing the params; Dismiss is
                        // the event that clears them.
                        updateBookingParams(buildBookingParams())
                    }
                    is BookingFormEvent.Dismiss -> {
                        // Clearing goes through the repository, so the shop observed in shop sees
                        // cartInfo become null.
                        deleteBooking()
                    }
                    else -> {
                        // Other events patch a copy of the stored params. If the shop or its
                        // params are missing, or the event is not listed, defaults are stored
                        // instead. For example, a Date event with no stored params saves the
                        // defaults and the date is not applied.
                        val cartInfo = fetchShop()?.cartInfo
                        updateBookingParams(
                            when (event) {
                                is BookingFormEvent.Date -> {
                                    cartInfo?.copy(date = event.date)
                                }
                                is BookingFormEvent.TimeFrom -> {
                                    cartInfo?.copy(timeFrom = null)
                                }
                                is BookingFormEvent.DateAndTimeFrom -> {
                                    cartInfo?.copy(date = event.date, timeFrom = event.time)
                                }
                                is BookingFormEvent.TimeUntil -> {
                                    cartInfo?.copy(timeUntil = null)
                                }
                                is BookingFormEvent.GuestsCount -> {
                                    cartInfo?.copy(guestsCount = event.count)
                                }
                                is BookingFormEvent.ChildGuestsCount -> {
                                    cartInfo?.copy(childGuestsCount = "0")
                                }
                                is BookingFormEvent.SmokingPlace -> {
                                    cartInfo?.copy(isSmokingPlaceNeeds = false)
                                }
                                is BookingFormEvent.Comment -> {
                                    cartInfo?.copy(comment = event.comment)
                                }
                                else -> null
                            } ?: buildBookingParams()
                        )
                    }
                }
            }
        }
    }

    public override fun onCleared() {
        // Pairs with observeForever in init.
        shop.removeObserver(shopObserver)
        // Cancelling the channel also ends the consumeAsFlow collection started in onStart.
        uiEvents.cancel()
    }

    fun buildBookingParams(): BookingParams {
        // The guest count starts at the shop's reservation minimum. For example, minGuestsCount 2
        // gives guestsCount "2", and with no loaded shop or configuration it is "1". The null
        // childGuestsCount becomes "0" once updateBookingParams stores it.
        val minGuests = shop.value?.permissions?.reservationConfiguration?.minGuestsCount ?: 1
        return BookingParams().copy(
            isSingleTable = true,
            guestsCount = minGuests.toString(),
            childGuestsCount = null
        )
    }

    // Clears the booking params stored for the current shop.
    suspend fun deleteBooking() {
        // The loaded Shop is changed in place and then written back, because the repository stores
        // the whole project.
        fetchShop()?.apply {
            cartInfo = null
            shopsInteractor.updateProject(this)
        }
    }

    /** The selected shop's free slots on [date] for [guests] guests; none when the shop or the server can't say. */
    suspend fun freeSlots(date: String, guests: Int): List<FreeSlot> =
        fetchShop()?.let { bookingInteractor.findFreeSlots(it.id, date, guests).getOrNull() }.orEmpty()

    /**
     * There are two lookups: first the selected shop entry under the configured filters, then the
     * full project by its shopId. A failure or null at either step returns null.
     */
    suspend fun fetchShop(): Shop? {
        val shopChain =
            shopsInteractor.load(configurator.showAllShops, configurator.showPendingShops).getOrNull() ?: return null
        return shopsInteractor.loadProject(shopChain.shopId).getOrNull()
    }

    fun updateBookingParams(bookingParams: BookingParams) {
        // Each call starts its own coroutine and returns at once, so the caller does not wait for
        // the write.
        viewModelScope.launch {
            fetchShop()?.let { shop ->
                var newBookingParams = bookingParams
                // The defaults filled in here mean stored params always carry isSingleTable and
                // childGuestsCount.
                if (newBookingParams.isSingleTable == null) newBookingParams = newBookingParams.copy(isSingleTable = true)
                if (newBookingParams.childGuestsCount == null) newBookingParams = newBookingParams.copy(childGuestsCount = "0")
                // Relies on BookingParams equality to skip writing params that did not change.
                if (newBookingParams != shop.cartInfo)
                    shop.run {
                        cartInfo = newBookingParams
                        shopsInteractor.updateProject(this)
                    }
            }
        }
    }
}
