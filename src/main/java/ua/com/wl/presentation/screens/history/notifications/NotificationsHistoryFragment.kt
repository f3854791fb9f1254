/*
 * Shows the user's notification history as a paged list and turns a tap on an entry into
 * navigation. The injected adapter receives paging data from the view model's
 * notificationsPagingData flow, and each of its load states stops the swipe-to-refresh spinner. A
 * tap maps the push type, or else the event type, to a NotificationOverallType and then to
 * navigation directions. An unread entry is marked read through the view model before navigating,
 * and nothing is attempted while the network is not reported available.
 */
package ua.com.wl.presentation.screens.history.notifications

import loadstate.LoadStateFooterAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import app.decor.SpacingFactory
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import injection.Injectable
import app.ui.BaseBindingFragment
import binding.NotificationsHistoryFragmentBinding
import decoration.SeparatorItemDecoration as DateHeaderDecoration
import javax.inject.Inject
import kotlin.reflect.p_2
import androidx.recyclerview.widget.DividerItemDecoration
import android.graphics.drawable.InsetDrawable
import androidx.core.content.ContextCompat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import requests.NotificationsReadRequest
import toasts.showToast
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.data.extensions.NotificationOverallType
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum.*
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class NotificationsHistoryFragment : BaseBindingFragment<NotificationsHistoryFragmentBinding, NotificationsHistoryFragmentVM>(), ToolbarContentHost {

    companion object {
        /**
         * Shop id passed to offer and promotion screens when the view model has no current shop,
         * so those screens receive 0.
         */
        const val INITIAL_VALUE = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapter: NotificationsHistoryAdapter

    /**
     * Keeps the last shown toast so that each offline tap hands it back to showToast.
     */
    var toast: Toast? = null

    var hasMorePages = true
    var isPageLoadEnabled = true

    /**
     * The base class holds the view model untyped; the cast is nullable, so every use below goes
     * through a safe call.
     */
    private val vm get() = viewModel as NotificationsHistoryFragmentVM?

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            // The title is the label of the current back-stack destination; the back arrow
            // navigates up.
            title { currentBackStackEntry?.destinationLabel }
            navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
        }

    override fun getViewModelId() = 8

    override fun getLayoutResId() = R.layout.fragment_notifications_history

    /**
     * The view model comes from the injected factory scoped to this fragment, so it survives
     * configuration changes.
     */
    override fun createViewModel(bundle: Bundle?, binding: NotificationsHistoryFragmentBinding?): NotificationsHistoryFragmentVM {
        return ViewModelProvider(this, viewModelFactory).get(NotificationsHistoryFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentBinding = binding as NotificationsHistoryFragmentBinding?

        fragmentBinding?.apply {
            swipeRefresh?.setOnRefreshListener(::onRefresh)
        }

        with(adapter) {
            // launchWhenStarted runs the handler only while the fragment is at least started.
            onItemClick = { notification ->
                lifecycleScope.launchWhenStarted {
                    // Push type wins. For example, BONUSES_REWARD, CASH_BACK_ACCRUED, SHOP_REWARD
                    // and BIRTHDAY_REWARD all open the transactions history. An unmatched or
                    // missing push type falls back to the event type, and anything else gives
                    // null, so the tap does nothing.
                    val type = when (notification.data?.pushType) {
                        BONUSES_REWARD, CASH_BACK_ACCRUED, SHOP_REWARD, BIRTHDAY_REWARD -> NotificationOverallType.TRANSACTIONS_HISTORY
                        FRIEND_INVITATION -> NotificationOverallType.FRIEND_INVITATION
                        OFFER -> NotificationOverallType.OFFER
                        PROMOTION -> NotificationOverallType.PROMO
                        ARTICLE -> NotificationOverallType.ARTICLE
                        COUPON -> NotificationOverallType.COUPON
                        RANK -> NotificationOverallType.RANK
                        SHOP -> NotificationOverallType.SHOP
                        BOOKING -> NotificationOverallType.BOOKING
                        PRE_ORDER -> NotificationOverallType.PRE_ORDER
                        ORDER -> NotificationOverallType.ORDER_RATE
                        else -> when (notification.eventType) {
                            "notify_consumer_was_blocked", "notify_consumer_was_unblocked" -> NotificationOverallType.CARD
                            "notify_pre_order_was_payment_online" -> NotificationOverallType.PRE_ORDER
                            else -> null
                        }
                    }

                    // Each type that needs an id expects the matching id in notification.data to
                    // be present. CARD, FRIEND_INVITATION, TRANSACTIONS_HISTORY and RANK need no
                    // id.
                    val action = when (type) {
                        NotificationOverallType.FRIEND_INVITATION -> ActionOnlyNavDirections(R.id.invite)
                        NotificationOverallType.CARD -> NotificationsHistoryActions.Card(true)
                        NotificationOverallType.TRANSACTIONS_HISTORY -> ActionOnlyNavDirections(R.id.transactionsHistory)
                        NotificationOverallType.RANK -> ActionOnlyNavDirections(R.id.ranks)
                        NotificationOverallType.SHOP -> NotificationsHistoryActions.Shop(notification.data.shopId!!)
                        // Offer and promotion screens also get the current shop id, falling back
                        // to INITIAL_VALUE.
                        NotificationOverallType.OFFER -> NotificationsHistoryActions.Offer(
                            notification.data.offerId!!,
                            vm?.getCurrentShop()?.shopId ?: INITIAL_VALUE,
                            true,
                            true
                        )
                        NotificationOverallType.PROMO -> NotificationsHistoryActions.Promo(
                            notification.data.promotionId!!,
                            vm?.getCurrentShop()?.shopId ?: INITIAL_VALUE,
                            true,
                            true
                        )
                        NotificationOverallType.COUPON -> NotificationsHistoryActions.Coupon(notification.data.couponId!!)
                        NotificationOverallType.ARTICLE -> NotificationsHistoryActions.Article(notification.data.articleId!!)
                        NotificationOverallType.BOOKING -> NotificationsHistoryActions.Booking(notification.data.bookingId!!, false)
                        NotificationOverallType.PRE_ORDER -> NotificationsHistoryActions.PreOrder(notification.data.preOrderId!!)
                        NotificationOverallType.ORDER_RATE -> NotificationsHistoryActions.RateOrder(notification.data.orderId!!)
                        else -> null
                    }

                    // Navigation is looked up through the controller for this destination. If it
                    // cannot be found, onNavigate does nothing.
                    action?.let { directions ->
                        val onNavigate: () -> Unit = {
                            findNavControllerOrNull(R.id.notificationsHistoryFragment)?.navigate(directions)
                        }

                        // A null or false availability value counts as offline and shows the
                        // connection error toast instead.
                        if (vm?.networkAvailable?.value == true) {
                            lifecycleScope.launch {
                                // Already-read entries navigate at once; unread ones navigate only
                                // after the server confirms the read.
                                if (notification.isRead) {
                                    onNavigate()
                                } else {
                                    // The request carries a one-element list holding this
                                    // notification's id.
                                    val request = NotificationsReadRequest(mutableListOf(notification.id))
                                    val responseRead = vm?.markNotificationAsRead(request)

                                    // A failed result or a false answer leaves the user on this
                                    // screen without a message.
                                    if (responseRead?.getOrNull() == true) {
                                        onNavigate()
                                    }
                                }
                            }
                        } else {
                            toast = showToast(
                                toast,
                                requireContext(),
                                getString(R.string.alert_network_connection_error)
                            )
                        }
                    }
                }
            }
        }

        // Decorations, adapter and observers are set up only for a fresh binding. Repeating this
        // on a restored binding would stack decorations and add duplicate collectors.
        if (!isBindingRestored) {
            fragmentBinding?.recyclerView?.apply {
                val stickyListHeadersHorizontalMargin =
                    p_2.o0(requireContext(), R.dimen.unit_dp_16)

                // Sticky date headers are drawn for positions whose view type is the date
                // separator layout. The adapter uses layout ids as view types.
                addItemDecoration(
                    DateHeaderDecoration(
                        recyclerView = this,
                        leftMargin = stickyListHeadersHorizontalMargin,
                        true
                    ) {
                        this@NotificationsHistoryFragment.adapter.getItemViewType(it) == R.layout.item_list_separator_date
                    }
                )
            }

            fragmentBinding?.recyclerView?.apply {
                addItemDecoration(SpacingFactory(1,
                    p_2.o0(requireContext(), R.dimen.unit_dp_16).toFloat(),
                    p_2.o0(requireContext(), R.dimen.unit_dp_16).toFloat(),
                    p_2.o0(requireContext(), R.dimen.unit_dp_16).toFloat()).createItemDecoration(this))
            }

            fragmentBinding?.recyclerView?.apply {
                // The orientation 1 is DividerItemDecoration.VERTICAL. The divider drawable is
                // inset on the left only, by the same margin as the headers.
                addItemDecoration(DividerItemDecoration(context, 1).apply {
                    setDrawable(InsetDrawable(ContextCompat.getDrawable(context, R.drawable.shape_divider_small),
                    p_2.o0(requireContext(), R.dimen.unit_dp_16), 0, 0, 0))
                })
            }

            // The adapter is wrapped so a load-state footer follows the list.
            fragmentBinding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())

            // Each load-state emission ends the spinner, including those caused by onRefresh.
            adapter.loadStateLiveData(p_2.N(this)).observe(this, Observer {
                fragmentBinding?.swipeRefresh?.isRefreshing = false
            })

            // Collection starts on the IO dispatcher, but each PagingData is submitted on the main
            // dispatcher. collectLatest cancels a pending submission when a newer PagingData
            // arrives.
            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                vm?.notificationsPagingData?.collectLatest {
                    withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                        adapter.submitData(it)
                    }
                }
            }
        }
    }

    /**
     * Started by the swipe gesture. The spinner it shows is cleared by the load-state observer set
     * up in onViewCreated.
     */
    private fun onRefresh() {
        p_2.R(this).launch { adapter.awaitRefresh() }
    }
}
