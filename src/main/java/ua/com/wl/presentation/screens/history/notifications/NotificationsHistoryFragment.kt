package ua.com.wl.presentation.screens.history.notifications

import adapters.LoadStateFooterAdapter
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import annotations.FragmentScreen
import app.ui.BaseBindingFragment
import app.ui.BaseViewModel
import com.facebook.internal.e_2
import binding.NotificationsHistoryFragmentBinding
import decorations.DateHeaderDecoration
import javax.inject.Inject
import kotlin.reflect.p_2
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
import ua.com.wl.core.extensions.paging.bindLoadState
import ua.com.wl.core.extensions.paging.refreshAndAwait
import ua.com.wl.data.extensions.NotificationOverallType
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum.*
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers

@FragmentScreen
class NotificationsHistoryFragment : BaseBindingFragment(), ToolbarContentHost {

    companion object {
        /**
         * Shop id passed to offer and promo actions when no current shop is known.
         */
        const val INITIAL_VALUE = 0
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var adapter: NotificationsHistoryAdapter

    var toast: Toast? = null

    var hasMorePages = true
    var isPageLoadEnabled = true

    /**
     * Null until the base class has created the view model, hence the safe calls throughout.
     */
    private val vm get() = viewModel as NotificationsHistoryFragmentVM?

    override val toolbarContent: ToolbarContent
        get() = e_2.w0 {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentBackStackEntry?.destinationLabel }
            navigationClickListener { View.OnClickListener { findNavController().l() } }
        }

    override fun getViewModelId() = 8

    override fun getLayoutResId() = R.layout.fragment_notifications_history

    override fun <VM : BaseViewModel> createViewModel(bundle: Bundle?, binding: ViewDataBinding): VM {
        binding as NotificationsHistoryFragmentBinding

        return ViewModelProvider(this, viewModelFactory).get(NotificationsHistoryFragmentVM::class.java) as VM
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fragmentBinding = binding as NotificationsHistoryFragmentBinding?

        fragmentBinding?.apply {
            swipeRefresh?.setOnRefreshListener(::onRefresh)
        }

        with(adapter) {
            onItemClick = { notification ->
                e_2.G(this@NotificationsHistoryFragment).o {
                    // Push types not listed here fall back to the event code; anything still
                    // unmatched maps to null, so no action is built and the click does nothing.
                    val type = when (notification.payload.pushType) {
                        TRANSACTION, TRANSACTION_NOT_REGISTERED, TRANSACTION_CONFIRM, TRANSACTION_DECLINE -> NotificationOverallType.TRANSACTIONS_HISTORY
                        GROUP_INVITE -> NotificationOverallType.FRIEND_INVITATION
                        INTERACT_TO_OFFER -> NotificationOverallType.OFFER
                        INTERACT_TO_PROMO_ACTION -> NotificationOverallType.PROMO
                        INTERACT_TO_ARTICLES -> NotificationOverallType.ARTICLE
                        INTERACT_TO_NORMAL_COUPON -> NotificationOverallType.COUPON
                        INTERACT_TO_RANK -> NotificationOverallType.RANK
                        INTERACT_TO_OUTLET -> NotificationOverallType.SHOP
                        INTERACT_TO_BOOKING -> NotificationOverallType.BOOKING
                        INTERACT_TO_PREORDER -> NotificationOverallType.PRE_ORDER
                        INTERACT_TO_SHOP_ORDER -> NotificationOverallType.ORDER_RATE
                        else -> when (notification.eventCode) {
                            "notify_consumer_was_blocked", "notify_consumer_was_unblocked" -> NotificationOverallType.CARD
                            "notify_pre_order_was_payment_online" -> NotificationOverallType.PRE_ORDER
                            else -> null
                        }
                    }

                    val action = when (type) {
                        NotificationOverallType.FRIEND_INVITATION -> NotificationsHistoryActions.friendInvitationAction()
                        NotificationOverallType.CARD -> NotificationsHistoryActions.cardAction(isActive = true)
                        NotificationOverallType.TRANSACTIONS_HISTORY -> NotificationsHistoryActions.transactionsHistoryAction()
                        NotificationOverallType.RANK -> NotificationsHistoryActions.ranksAction()
                        NotificationOverallType.SHOP -> NotificationsHistoryActions.shopAction(notification.payload.shopId!!)
                        NotificationOverallType.OFFER -> NotificationsHistoryActions.offerAction(
                            offerId = notification.payload.offerId!!,
                            shopId = vm?.getCurrentShop()?.id ?: INITIAL_VALUE,
                            isFavourite = true,
                            isOnline = true
                        )
                        NotificationOverallType.PROMO -> NotificationsHistoryActions.promoAction(
                            promoId = notification.payload.promoId!!,
                            shopId = vm?.getCurrentShop()?.id ?: INITIAL_VALUE,
                            isFavourite = true,
                            isOnline = true
                        )
                        NotificationOverallType.COUPON -> NotificationsHistoryActions.couponAction(notification.payload.couponId!!)
                        NotificationOverallType.ARTICLE -> NotificationsHistoryActions.articleAction(notification.payload.articleId!!)
                        NotificationOverallType.BOOKING -> NotificationsHistoryActions.bookingAction(orderId = notification.payload.bookingId!!, false)
                        NotificationOverallType.PRE_ORDER -> NotificationsHistoryActions.preOrderAction(preOrderId = notification.payload.preOrderId!!)
                        NotificationOverallType.ORDER_RATE -> NotificationsHistoryActions.rateOrderAction(orderId = notification.payload.orderId!!)
                        else -> null
                    }

                    // When no destination applies, neither the network check nor the read request
                    // runs.
                    action?.let { directions ->
                        val onNavigate: () -> Unit = {
                            findNavControllerOrNull(R.id.notificationsHistoryFragment)?.navigate(directions)
                        }

                        // A null vm or a network state that is not yet known counts as offline, so
                        // the click shows the error toast instead of navigating.
                        if (vm?.networkAvailable?.value == true) {
                            p_2.R(this@NotificationsHistoryFragment).launch {
                                // An already-read notification navigates at once without sending a
                                // read request.
                                if (notification.isRead) {
                                    onNavigate()
                                } else {
                                    // Only this one notification is marked as read.
                                    val request = NotificationsReadRequest(mutableListOf(notification.id))
                                    val responseRead = vm?.markNotificationAsRead(request)

                                    // Navigation waits for the server to confirm the read mark; a
                                    // false or null response, including when vm is null, leaves
                                    // the user on the list and the item stays unread.
                                    if (responseRead?.data == true) {
                                        e.f.d?.c()
                                        onNavigate()
                                    }
                                }
                            }
                        } else {
                            // The returned toast is kept so the next call receives the previous
                            // one.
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

        // Decorations, the adapter and the paging collection are set up only on a fresh binding,
        // so a reused view does not get them added a second time.
        if (!isBindingRestored) {
            fragmentBinding?.recyclerView?.apply {
                val stickyListHeadersHorizontalMargin =
                    p_2.o0(requireContext(), R.dimen.unit_dp_16)

                addItemDecoration(
                    DateHeaderDecoration(
                        recyclerView = this,
                        leftMargin = stickyListHeadersHorizontalMargin,
                        true
                    ) {
                        // Sticky date headers are drawn only for positions whose view type is the
                        // date separator layout.
                        this@NotificationsHistoryFragment.adapter.getItemViewType(it) == R.layout.item_list_separator_date
                    }
                )
            }

            fragmentBinding?.recyclerView?.apply {
                e_2.d(
                    this,
                    p_2.o0(requireContext(), R.dimen.unit_dp_16),
                    p_2.o0(requireContext(), R.dimen.unit_dp_16),
                    p_2.o0(requireContext(), R.dimen.unit_dp_16)
                )
            }

            fragmentBinding?.recyclerView?.apply {
                e_2.e(
                    this,
                    R.drawable.shape_divider_small,
                    1,
                    p_2.o0(requireContext(), R.dimen.unit_dp_16),
                    false,
                    8
                )
            }

            fragmentBinding?.recyclerView?.adapter = adapter.F(LoadStateFooterAdapter())

            // Any load-state update stops the swipe-refresh spinner, whether it came from a pull
            // or an initial load.
            adapter.bindLoadState(p_2.N(this)).observe(viewLifecycleOwner, Observer {
                fragmentBinding?.swipeRefresh?.isRefreshing = false
            })

            // Paging data is collected off the main thread, but each emission is submitted on the
            // main dispatcher; collectLatest drops a pending submit when a newer PagingData
            // arrives.
            e_2.G(this).launch(CoroutineDispatchers.io) {
                vm?.notificationsPagingData?.collectLatest {
                    withContext(CoroutineDispatchers.main.immediate) {
                        adapter.submitData(it)
                    }
                }
            }
        }
    }

    /**
     * The spinner is not cleared here; the load-state observer clears it.
     */
    private fun onRefresh() {
        p_2.R(this).launch { adapter.refreshAndAwait() }
    }
}
