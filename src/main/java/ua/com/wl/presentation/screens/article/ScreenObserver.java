/*
 * Routes LiveData updates for many screens through one Observer class. Each instance pairs an
 * owner object with an integer kind, and onChanged switches on that kind to cast the owner and the
 * incoming value to the types that branch expects. Most branches react to a ViewState or
 * PagingUiState by showing or dismissing dialogs and toasts, toggling views in the owner's
 * binding, or copying the value into a flow held by the owner's view model. The kind chosen at
 * construction must match both the owner and the observed value, because every branch casts
 * without checking and a mismatch throws ClassCastException.
 */
package ua.com.wl.presentation.screens.article;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.card.MaterialCardView;

import java.util.List;

import kotlin.reflect.p_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import binding.ChainsFragmentBinding;
import binding.CouponsFragmentBinding;
import binding.PreOrderFragmentBinding;
import binding.SearchOffersFragmentBinding;
import binding.SplashFragmentBinding;
import app.jobs.ExtensionUtils;
import app.databinding.filter.MainActivityBinding;
import app.model.CartStatus;
import app.model.Shop;
import navigation.NavigationExtKt;
import app.state.PagingUiState;
import app.state.ViewState;
import ua.com.wl.core.extensions.paging.AdapterExtKt;
import ua.com.wl.data.system.NetworkHelper;
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.AuthEffect;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpEffect;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment;
import ua.com.wl.presentation.screens.bookings.book.BookFragmentVM;
import ua.com.wl.presentation.screens.cart.CartFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.CartUiEvent;
import ua.com.wl.presentation.screens.cart.ordering.OrderingMessage;
import ua.com.wl.presentation.screens.chains.ChainsFragment;
import ua.com.wl.presentation.screens.chains.ChainsFragmentVM;
import ua.com.wl.presentation.screens.coupons.CouponsFragment;
import ua.com.wl.presentation.screens.coupons.CouponsFragmentVM;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.screens.feedback.FeedbackFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragment;
import ua.com.wl.presentation.screens.history.transactions.TransactionsHistoryFragmentVM;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.news.NewsFeedFragment;
import ua.com.wl.presentation.screens.news.NewsFeedFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.RubricsFragment;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragmentVM;
import ua.com.wl.presentation.screens.pre_order.PreOrderFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;
import ua.com.wl.presentation.screens.web_view.WayForPayWebView;
import ua.com.wl.presentation.views.adapters.DataListAdapter;
import ua.com.wl.utils.DialogFactory;

public final class ScreenObserver implements Observer {
    /**
     * Kinds 0 to 17, except 8, select a dedicated branch. Every other value, 8 included, falls
     * into the default branch, which treats the owner as an InviteFragment.
     */
    public final int kind;
    /**
     * The screen or view model that the branch acts on; its runtime class must be the one the
     * kind's branch casts to.
     */
    public final Object owner;

    public ScreenObserver(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        // z starts true and is read only by kind 17, which clears it when the receipt has no
        // items.
        boolean z = true;
        switch (i) {
            // Kind 0: an ArticleFragment follows a bonuses-collection side effect. Only
            // ViewState.SideEffect values carrying a BonusesCollectResult act; every other state
            // and side state is ignored.
            case 0:
                ArticleFragment articleFragment = (ArticleFragment) this.owner;
                ViewState viewState = (ViewState) obj;
                int i2 = ArticleFragment.defaultValue;
                if (viewState instanceof ViewState.SideEffect) {
                    Object bonusesCollectResult = ((ViewState.SideEffect) viewState).getSideState();
                    if (bonusesCollectResult instanceof BonusesCollectResult.Started) {
                        // The current dialog is dismissed before the field is overwritten, so the
                        // earlier dialog is not left open with no reference to it.
                        articleFragment.dismissDialog();
                        articleFragment.dialog = DialogFactory.showProgressDialog(articleFragment.requireContext(), null, articleFragment.getString(R.string.alert_wait), false, false, null, null, 122);
                        return;
                    } else if (!(bonusesCollectResult instanceof BonusesCollectResult.BonusesCollected)) {
                        return;
                    } else {
                        BonusesCollectResult.BonusesCollected finished = (BonusesCollectResult.BonusesCollected) bonusesCollectResult;
                        // Success only closes the progress dialog. Failure replaces it with an
                        // error dialog whose text comes from ErrorsKt.getErrorMessage for the
                        // result's error.
                        if (finished.isSuccess()) {
                            articleFragment.dismissDialog();
                            return;
                        }
                        String x = errors.ErrorsKt.getErrorMessage(finished.getError(), articleFragment.requireContext());
                        articleFragment.dismissDialog();
                        articleFragment.dialog = DialogFactory.showMessageDialog(articleFragment.requireContext(), articleFragment.getString(R.string.alert_error), x, false, false, null, null, articleFragment.getString(R.string.action_close), null, 376);
                        return;
                    }
                } else {
                    return;
                }
            // Kind 1 hands the String value straight to SignInFragment.onCodeChanged.
            case 1:
                ((SignInFragment) this.owner).onCodeChanged((String) obj);
                return;
            // Kind 2: SignUpFragment maps Idle to dismissing the dialog, Loading to the wait
            // dialog, Failure to an error dialog, and Success to an action chosen by the effect.
            case 2:
                SignUpFragment signUpFragment = (SignUpFragment) this.owner;
                ViewState viewState2 = (ViewState) obj;
                if (viewState2 instanceof ViewState.Idle) {
                    signUpFragment.dismissDialog();
                    return;
                } else if (viewState2 instanceof ViewState.Loading) {
                    signUpFragment.showWaitDialog();
                    return;
                } else if (viewState2 instanceof ViewState.Success) {
                    AuthEffect authEffect = (AuthEffect) ((ViewState.Success) viewState2).getData();
                    // A CodeSent effect only shows a toast, and SignUpEffect.Default starts the
                    // sync worker; any other effect does nothing. The returned toast is stored
                    // back on the fragment.
                    if (authEffect instanceof AuthEffect.CodeSent) {
                        String string = signUpFragment.getString(R.string.sign_up_alert_message_sms_code_sent);
                        signUpFragment.toast = toasts.ToastsKt.showToast(signUpFragment.toast, signUpFragment.requireContext(), string);
                        return;
                    } else if (!(authEffect instanceof SignUpEffect.Default)) {
                        return;
                    } else {
                        signUpFragment.enqueueSyncWorker();
                        return;
                    }
                } else if (viewState2 instanceof ViewState.Failure) {
                    signUpFragment.dismissDialog();
                    // The close action's callback does nothing beyond returning Unit.
                    signUpFragment.showErrorDialog(((ViewState.Failure) viewState2).getErrorMessage(signUpFragment.requireContext()), null, signUpFragment.getString(R.string.action_close), d -> kotlin.Unit.INSTANCE);
                    return;
                } else {
                    return;
                }
            // Kind 3: SplashFragment turns the network status into ordinal + 1, with null mapped
            // to -1, and handles three cases. A value of 1 (first enum constant) only hides the
            // error layout. A value of 2 (second constant) hides it and calls scheduleSplash. Any
            // other value, null included, calls setLoadingHidden(false). For example, a status
            // with ordinal 1 gives 2 and schedules the splash.
            case 3:
                SplashFragment splashFragment = (SplashFragment) this.owner;
                NetworkHelper.Status status = (NetworkHelper.Status) obj;
                int i4 = SplashFragment.DEFAULT_STATE;
                int i5 = status == null ? -1 : status.ordinal() + 1;
                if (i5 != 1) {
                    if (i5 != 2) {
                        splashFragment.setLoadingHidden(false);
                        return;
                    }
                    SplashFragmentBinding splashFragmentBinding = (SplashFragmentBinding) splashFragment.binding;
                    View view;
                    // The binding and its error layout may be null; then hiding is skipped, and in
                    // this case scheduleSplash still runs.
                    if (splashFragmentBinding != null && (view = splashFragmentBinding.errorLayout) != null) {
                        view.setVisibility(View.GONE);
                    }
                    splashFragment.scheduleSplash();
                    return;
                }
                SplashFragmentBinding splashFragmentBinding2 = (SplashFragmentBinding) splashFragment.binding;
                View view2;
                if (splashFragmentBinding2 != null && (view2 = splashFragmentBinding2.errorLayout) != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            // Kind 4: BookFragmentVM takes the shop's cartInfo as booking params. It falls back to
            // buildBookingParams when the shop or its cartInfo is null, so updateBookingParams is
            // called on every update.
            case 4:
                BookFragmentVM bookFragmentVM = (BookFragmentVM) this.owner;
                Shop shop = (Shop) obj;
                BookingParams bookingParams;
                if (shop == null || (bookingParams = shop.cartInfo) == null) {
                    bookingParams = bookFragmentVM.buildBookingParams();
                }
                bookFragmentVM.updateBookingParams(bookingParams);
                return;
            // Kind 5 passes the list straight to CartFragment.submitCartItems.
            case 5:
                ((CartFragment) this.owner).submitCartItems((List) obj);
                return;
            // Kind 6: OrderingFragment handles the order-placement ViewState: Idle, Loading,
            // Success with an optional message, and Failure.
            case 6:
                OrderingFragment orderingFragment = (OrderingFragment) this.owner;
                ViewState viewState3 = (ViewState) obj;
                if (viewState3 instanceof ViewState.Idle) {
                    orderingFragment.dismissDialog();
                    return;
                } else if (viewState3 instanceof ViewState.Loading) {
                    // Dismissing before showing keeps a single progress dialog in loadingDialog
                    // when Loading arrives twice in a row.
                    orderingFragment.dismissDialog();
                    orderingFragment.loadingDialog = DialogFactory.showProgressDialog(orderingFragment.requireContext(), null, orderingFragment.getString(R.string.alert_wait), false, false, null, null, 122);
                    return;
                } else if (viewState3 instanceof ViewState.Success) {
                    OrderingMessage orderingMessage = (OrderingMessage) ((ViewState.Success) viewState3).getData();
                    // A Success without a message has nothing to show. A Skip event is sent on the
                    // view model's uiEvents channel when both exist, and the screen closes either
                    // way.
                    if (orderingMessage == null) {
                        OrderingFragmentVM orderingFragmentVM = (OrderingFragmentVM) orderingFragment.viewModel;
                        if (orderingFragmentVM != null) {
                            kotlinx.coroutines.channels.Channel<CartUiEvent> uiEvents = orderingFragmentVM.uiEvents;
                            if (uiEvents != null) {
                                NavigationExtKt.sendEvent(uiEvents, CartUiEvent.Skip.INSTANCE);
                            }
                        }
                        orderingFragment.closeScreen();
                        return;
                    } else if (orderingMessage instanceof OrderingMessage.Alert) {
                        OrderingMessage.Alert alert = (OrderingMessage.Alert) orderingMessage;
                        String str = alert.getTitle();
                        OrderingFragment.showConfirmDialog(orderingFragment, str, alert.getMessage(), null, null, orderingFragment.getString(R.string.action_close), null);
                        return;
                    } else if (!(orderingMessage instanceof OrderingMessage.OnlinePayment)) {
                        return;
                    } else {
                        // OnlinePayment opens the payment web view through the fragment's
                        // paymentLauncher, passing the order id and payload, so the result comes
                        // back to that launcher's callback.
                        ActivityResultLauncher<Intent> paymentLauncher = orderingFragment.paymentLauncher;
                        OrderingMessage.OnlinePayment onlinePayment = (OrderingMessage.OnlinePayment) orderingMessage;
                        WayForPayWebView.start(paymentLauncher, orderingFragment, onlinePayment.getOrderId(), onlinePayment.getPayload());
                        return;
                    }
                } else if (viewState3 instanceof ViewState.Failure) {
                    // Failure shows the error text in a confirm dialog titled alert_error, with a
                    // close action.
                    OrderingFragment.showConfirmDialog(orderingFragment, orderingFragment.getString(R.string.alert_error), ((ViewState.Failure) viewState3).getErrorMessage(orderingFragment.requireContext()), null, null, orderingFragment.getString(R.string.action_close), null);
                    return;
                } else {
                    return;
                }
            // Kind 7: ChainsFragment tracks paging with two flags. shouldLoadOnStart records
            // whether the latest Loading was a refresh. shouldRefreshOnStart decides whether the
            // state is copied into the view model and whether the list scrolls to the top.
            case 7:
                ChainsFragment chainsFragment = (ChainsFragment) this.owner;
                PagingUiState pagingUiState = (PagingUiState) obj;
                int i8 = ChainsFragment.DEFAULT_CHAIN_ID;
                if (chainsFragment.shouldRefreshOnStart) {
                    ChainsFragmentVM chainsFragmentVM = (ChainsFragmentVM) chainsFragment.viewModel;
                    if (chainsFragmentVM != null) chainsFragmentVM.getPagingState().setValue(pagingUiState);
                }
                // Any open dialog is closed on every paging update, whatever the state.
                MaterialDialog materialDialog = chainsFragment.dialog;
                if (materialDialog != null) {
                    materialDialog.dismiss();
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    // Storing isRefreshing means a plain append load (false) never triggers the
                    // later scroll to the top.
                    chainsFragment.shouldLoadOnStart = ((PagingUiState.Loading) pagingUiState).isRefreshing;
                    return;
                } else if (pagingUiState instanceof PagingUiState.Loaded) {
                    // When a refresh finishes with both flags set, shouldLoadOnStart is cleared,
                    // so the list scrolls to position 0 once per refresh. For example,
                    // Loading(refreshing) then Loaded scrolls, but a second Loaded with no new
                    // Loading does not.
                    if (chainsFragment.shouldLoadOnStart && chainsFragment.shouldRefreshOnStart) {
                        chainsFragment.shouldLoadOnStart = false;
                        ChainsFragmentBinding chainsFragmentBinding = (ChainsFragmentBinding) chainsFragment.binding;
                        RecyclerView recyclerView;
                        if (chainsFragmentBinding != null && (recyclerView = chainsFragmentBinding.recyclerView) != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                    // An empty adapter sets shouldRefreshOnStart again only when
                    // ExtensionUtils.isNullValue is true for the LiveData built from the view
                    // model's paging state, or for null when there is no view model.
                    if (AdapterExtKt.isEmptyAdapter(chainsFragment.pagingAdapter)) {
                        ChainsFragmentVM chainsFragmentVM2 = (ChainsFragmentVM) chainsFragment.viewModel;
                        if (!ExtensionUtils.isNullValue(chainsFragmentVM2 != null ? FlowLiveDataConversions.asLiveData(chainsFragmentVM2.getPagingState()) : null)) {
                            return;
                        }
                        chainsFragment.shouldRefreshOnStart = true;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Kind 9: CouponsFragment follows the kind 7 scheme, with initialized and
            // pendingRefresh in place of shouldLoadOnStart and shouldRefreshOnStart. It copies
            // nothing into its view model and closes no dialog.
            case 9:
                CouponsFragment couponsFragment = (CouponsFragment) this.owner;
                PagingUiState pagingUiState2 = (PagingUiState) obj;
                if (couponsFragment.pendingRefresh) {
                    CouponsFragmentVM couponsFragmentVM = (CouponsFragmentVM) couponsFragment.viewModel;
                }
                if (pagingUiState2 instanceof PagingUiState.Loading) {
                    couponsFragment.initialized = ((PagingUiState.Loading) pagingUiState2).isRefreshing;
                    return;
                } else if (pagingUiState2 instanceof PagingUiState.Loaded) {
                    if (couponsFragment.initialized && couponsFragment.pendingRefresh) {
                        couponsFragment.initialized = false;
                        CouponsFragmentBinding couponsFragmentBinding = (CouponsFragmentBinding) couponsFragment.binding;
                        RecyclerView recyclerView2;
                        if (couponsFragmentBinding != null && (recyclerView2 = couponsFragmentBinding.recyclerView) != null) {
                            recyclerView2.scrollToPosition(0);
                        }
                    }
                    // Here the LiveData passed to isNullValue is built from an empty flow with
                    // p_2.S of the view model, not from a paging state.
                    if (AdapterExtKt.isEmptyAdapter(couponsFragment.adapter)) {
                        CouponsFragmentVM couponsFragmentVM2 = (CouponsFragmentVM) couponsFragment.viewModel;
                        if (!ExtensionUtils.isNullValue(couponsFragmentVM2 != null ? FlowLiveDataConversions.asLiveData(kotlinx.coroutines.flow.FlowKt.emptyFlow(), p_2.S(couponsFragmentVM2), 0L) : null)) {
                            return;
                        }
                        couponsFragment.pendingRefresh = true;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Kind 10: ShopsFragment receives a selected city id, possibly null. It removes the
            // city_id navigation result before handing the id to setFilteredCityId, so the stored
            // result is consumed rather than left in place.
            case 10:
                ShopsFragment shopsFragment = (ShopsFragment) this.owner;
                Integer num = (Integer) obj;
                int i11 = ShopsFragment.DEFAULT_POSITION;
                NavigationExtKt.removeNavigationResult(shopsFragment, "city_id");
                ShopsFragmentVM shopsFragmentVM = (ShopsFragmentVM) shopsFragment.viewModel;
                if (shopsFragmentVM != null) {
                    shopsFragmentVM.setFilteredCityId(num);
                    return;
                }
                return;
            // Kind 11 passes the whole ViewState to FeedbackFragment.handleState.
            case 11:
                ((FeedbackFragment) this.owner).handleState((ViewState) obj);
                return;
            // Kind 12 copies the paging state into the view model's pagingState flow; without a
            // view model the update is dropped.
            case 12:
                TransactionsHistoryFragment transactionsHistoryFragment = (TransactionsHistoryFragment) this.owner;
                PagingUiState pagingUiState3 = (PagingUiState) obj;
                int i12 = TransactionsHistoryFragment.DEFAULT_VALUE;
                TransactionsHistoryFragmentVM transactionsHistoryFragmentVM = (TransactionsHistoryFragmentVM) transactionsHistoryFragment.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow pagingState = transactionsHistoryFragmentVM != null ? transactionsHistoryFragmentVM.pagingState : null;
                if (pagingState != null) {
                    pagingState.setValue(pagingUiState3);
                    return;
                }
                return;
            // Kind 13: MainActivity shows the cart card only when the cart has offers and
            // navigation is shown. For example, a cart with offers but showsNavigation false still
            // hides it. The hasOffers result is then passed to postOrSetValue for cartHasOffers.
            case 13:
                MainActivity mainActivity = (MainActivity) this.owner;
                CartStatus cartStatus = (CartStatus) obj;
                int i13 = MainActivity.ZERO;
                boolean hasOffers = cartStatus.hasOffers();
                if (hasOffers) {
                    MainActivityBinding mainActivityBinding = (MainActivityBinding) mainActivity.binding;
                    MaterialCardView materialCardView = mainActivityBinding != null ? mainActivityBinding.cartCard : null;
                    if (materialCardView != null) {
                        materialCardView.setVisibility(mainActivity.showsNavigation ? View.VISIBLE : View.GONE);
                    }
                } else if (!hasOffers) {
                    MainActivityBinding mainActivityBinding2 = (MainActivityBinding) mainActivity.binding;
                    View view3 = mainActivityBinding2 != null ? mainActivityBinding2.cartCard : null;
                    if (view3 != null) {
                        view3.setVisibility(View.GONE);
                    }
                }
                ExtensionUtils.postOrSetValue(mainActivity.cartHasOffers, cartStatus.hasOffers());
                return;
            // Kind 14 writes the paging state into the view model's shopState flow when a view
            // model exists; otherwise nothing happens.
            case 14:
                NewsFeedFragment newsFeedFragment = (NewsFeedFragment) this.owner;
                PagingUiState pagingUiState4 = (PagingUiState) obj;
                int i14 = NewsFeedFragment.DEFAULT_VALUE;
                NewsFeedFragmentVM newsFeedFragmentVM = (NewsFeedFragmentVM) newsFeedFragment.viewModel;
                kotlinx.coroutines.flow.MutableStateFlow shopState = newsFeedFragmentVM != null ? newsFeedFragmentVM.shopState : null;
                if (shopState != null) {
                    shopState.setValue(pagingUiState4);
                    return;
                }
                return;
            // Kind 15 passes the Boolean to RubricsFragment.handleLoginWithoutRegistration.
            case 15:
                ((RubricsFragment) this.owner).handleLoginWithoutRegistration((Boolean) obj);
                return;
            // Kind 16: SearchOffersFragment uses the kind 7 scheme with isFirstLoad and
            // isFirstSearch. It pushes the state into the view model's uiState only while
            // isFirstSearch is set.
            case 16:
                SearchOffersFragment searchOffersFragment = (SearchOffersFragment) this.owner;
                PagingUiState pagingUiState5 = (PagingUiState) obj;
                int i15 = SearchOffersFragment.defaultValue;
                if (searchOffersFragment.isFirstSearch) {
                    SearchOffersFragmentVM searchOffersFragmentVM = (SearchOffersFragmentVM) searchOffersFragment.viewModel;
                    MutableStateFlow uiState = searchOffersFragmentVM != null ? searchOffersFragmentVM.getUiState() : null;
                    if (uiState != null) {
                        uiState.setValue(pagingUiState5);
                    }
                }
                if (pagingUiState5 instanceof PagingUiState.Loading) {
                    searchOffersFragment.isFirstLoad = ((PagingUiState.Loading) pagingUiState5).isRefreshing;
                    return;
                } else if (pagingUiState5 instanceof PagingUiState.Loaded) {
                    if (searchOffersFragment.isFirstLoad && searchOffersFragment.isFirstSearch) {
                        searchOffersFragment.isFirstLoad = false;
                        SearchOffersFragmentBinding searchOffersFragmentBinding = (SearchOffersFragmentBinding) searchOffersFragment.binding;
                        RecyclerView recyclerView3;
                        if (searchOffersFragmentBinding != null && (recyclerView3 = searchOffersFragmentBinding.recyclerView) != null) {
                            recyclerView3.scrollToPosition(0);
                        }
                    }
                    // With an empty adapter, isFirstSearch is set again when isNullValue holds for
                    // the LiveData built from uiState with p_2.S of the view model, or for null
                    // when there is no view model.
                    if (AdapterExtKt.isEmptyAdapter(searchOffersFragment.getAdapter())) {
                        SearchOffersFragmentVM searchOffersFragmentVM2 = (SearchOffersFragmentVM) searchOffersFragment.viewModel;
                        if (!ExtensionUtils.isNullValue(searchOffersFragmentVM2 != null ? FlowLiveDataConversions.asLiveData(searchOffersFragmentVM2.getUiState(), p_2.S(searchOffersFragmentVM2), 0L) : null)) {
                            return;
                        }
                        searchOffersFragment.isFirstSearch = true;
                        return;
                    }
                    return;
                } else {
                    return;
                }
            // Kind 17: PreOrderFragment shows the receipt list only when the order, its receipt
            // and its item list are all present and the list is non-empty. For example, a receipt
            // with zero items clears z and hides the list without touching the adapter's previous
            // items.
            case 17:
                PreOrderFragment preOrderFragment = (PreOrderFragment) this.owner;
                preorder.PreOrderDto order = (preorder.PreOrderDto) obj;
                int i16 = PreOrderFragment.defaultIndex;
                List<?> items = order != null && order.getReceipt() != null ? order.getReceipt().getItems() : null;
                if (items == null || items.isEmpty()) {
                    z = false;
                }
                RecyclerView recyclerView4;
                if (z) {
                    preOrderFragment.receiptAdapter.setItems((List<Object>) items, false);
                    PreOrderFragmentBinding preOrderFragmentBinding = (PreOrderFragmentBinding) preOrderFragment.binding;
                    recyclerView4 = preOrderFragmentBinding != null ? preOrderFragmentBinding.itemsList : null;
                    if (recyclerView4 != null) {
                        recyclerView4.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                PreOrderFragmentBinding preOrderFragmentBinding2 = (PreOrderFragmentBinding) preOrderFragment.binding;
                recyclerView4 = preOrderFragmentBinding2 != null ? preOrderFragmentBinding2.itemsList : null;
                if (recyclerView4 != null) {
                    recyclerView4.setVisibility(View.GONE);
                    return;
                }
                return;
            // Kind 8 and any kind outside 0 to 17 land here. InviteFragment shows a toast with the
            // error text for Failure states and ignores all other states, storing the returned
            // toast on the fragment.
            default:
                InviteFragment inviteFragment = (InviteFragment) this.owner;
                ViewState viewState4 = (ViewState) obj;
                int i17 = InviteFragment.DEFAULT_FLAGS;
                if (viewState4 instanceof ViewState.Failure) {
                    String message = ((ViewState.Failure) viewState4).getErrorMessage(inviteFragment.requireContext());
                    inviteFragment.toast = toasts.ToastsKt.showToast(inviteFragment.toast, inviteFragment.requireContext(), message);
                }
                return;
        }
    }
}
