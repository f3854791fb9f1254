/*
 * Routes LiveData updates to screen-specific reactions. One Observer class holds a target object
 * and an integer kind, and onChanged switches on the kind to cast both the target and the emitted
 * value to the types that branch expects. Paging branches copy load state into view-model flows,
 * toggle loading views and scroll lists back to the top after a refresh. Other branches open or
 * close dialogs, navigate between destinations, or pass data on to adapters and view models. The
 * kind must match both the target's type and the observed value's type, because a mismatch only
 * shows up as a ClassCastException when a value arrives.
 */
package ua.com.wl.core;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import news.NewsArticle;

import binding.ChainFragmentBinding;
import binding.ShopSelectorBinding;
import binding.FragmentSignInBinding;
import binding.FragmentSignUpBinding;
import binding.NoveltyOffersFragmentBinding;
import binding.NotificationsHistoryFragmentBinding;
import binding.OrdersFragmentBinding;
import binding.RubricOffersBinding;

import app.databinding.filter.FragmentHomeBinding;
import app.databinding.filter.FragmentPromotionsBinding;


import java.util.Collection;
import java.util.List;


import kotlin.Pair;
import kotlin.reflect.p_2;
import kotlin.text.m_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.jobs.ExtensionUtils;

import app.model.Shop;

import navigation.NavigationExtKt;

import org.jsoup.select.Elements;

import socialproject.ProjectDetailsUi;

import app.state.PagingUiState;
import app.state.ViewState;


import ua.com.wl.core.extensions.paging.AdapterExtKt;
import ua.com.wl.data.system.NetworkHelper;
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.article.ArticleFragment;
import ua.com.wl.presentation.screens.auth.authentication.AuthState;
import ua.com.wl.presentation.screens.auth.authentication.AuthenticationFragment;
import ua.com.wl.presentation.screens.auth.sign_in.SignInFragment;
import ua.com.wl.presentation.screens.auth.sign_up.SignUpFragment;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment;
import ua.com.wl.presentation.screens.bookings.booking.RejectResult;
import app.state.ProjectActionState;
import ua.com.wl.presentation.screens.bookings.booking.BookingFragment;
import ua.com.wl.presentation.screens.cart.CartFragmentVM;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragment;
import ua.com.wl.presentation.screens.cart.ordering.OrderingFragmentVM;
import ua.com.wl.presentation.screens.chain.ChainFragment;
import ua.com.wl.presentation.screens.establishments.map.MapFragment;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragment;
import ua.com.wl.presentation.screens.history.notifications.NotificationsHistoryFragmentVM;
import ua.com.wl.presentation.screens.home.HomeFragment;
import ua.com.wl.presentation.screens.main.MainActivity;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragmentVM;
import ua.com.wl.presentation.screens.other.OtherFragment;
import ua.com.wl.presentation.screens.other.OtherFragmentVM;
import ua.com.wl.presentation.screens.promotion.PromotionFragment;
import ua.com.wl.presentation.screens.promotion.PromotionFragmentVM;
import ua.com.wl.presentation.screens.promotions.PromotionsFragment;
import ua.com.wl.presentation.screens.promotions.PromotionsFragmentVM;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragment;
import ua.com.wl.presentation.screens.purchases.orders.OrdersFragmentVM;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragment;
import ua.com.wl.presentation.screens.shop_selector.ShopSelectorFragmentVM;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.ToParticipateInSocialProjectFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter;
import ua.com.wl.utils.DialogFactory;

/* Shared observer; the kind selects which screen's handler runs on the target. */
public final class ObserverDispatcher implements Observer {
    /**
     * Selects the switch branch in onChanged and is fixed at construction. Kinds 0 to 22 each have
     * their own case, and any other number falls through to the default social-project-detail
     * branch rather than being rejected.
     */
    public final int kind;
    /**
     * The object that reacts to updates, such as a fragment, view model, activity or the App. Each
     * branch casts it to its own expected type, so it must agree with kind.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second. Nothing checks that the two agree; a wrong
     * pairing fails only inside onChanged.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        // Each case casts value to the type its LiveData emits. Most cases first reach for binding
        // or viewModel and do nothing when it is null, so updates that arrive while the fragment
        // has no view are silently dropped.
        switch (this.kind) {
            // Home screen: the paging state decides, through PagingUiState.toVisibility, whether
            // the frame container is shown. A null binding means there is no view to update, so
            // the branch exits.
            case 13: {
                HomeFragment homeFragment = (HomeFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                FragmentHomeBinding dataBindingBase = (FragmentHomeBinding) homeFragment.binding;
                ViewGroup viewGroup = dataBindingBase != null ? dataBindingBase.frameContainer : null;
                if (viewGroup == null) {
                    break;
                } else {
                    viewGroup.setVisibility(PagingUiState.toVisibility(pagingUiState));
                    break;
                }
            }
            // Cart view model: the loading flag is true when the list is null or empty and false
            // otherwise. For example, a list of three items sets it to false and an empty list
            // sets it to true.
            case 7: {
                CartFragmentVM cartViewModel = (CartFragmentVM) this.target;
                List list = (List) value;
                ExtensionUtils.postOrSetValue(cartViewModel.loading, list == null || list.isEmpty());
                break;
            }
            case 15: {
                NoveltyOffersFragment noveltyOffersFragment = (NoveltyOffersFragment) this.target;
                Boolean isActive = (Boolean) value;
                NoveltyOffersFragmentBinding noveltyBinding = (NoveltyOffersFragmentBinding) noveltyOffersFragment.binding;
                View progressBar = noveltyBinding != null ? noveltyBinding.progressBar : null;
                if (progressBar == null) {
                    break;
                } else {
                    // A true value makes the progress bar visible (0) and false makes it gone (8),
                    // using the standard Android View visibility constants.
                    progressBar.setVisibility(isActive.booleanValue() ? 0 : 8);
                    break;
                }
            }
            // Map screen: the list is handed to the fragment's own shopsObserver, so all shop list
            // handling stays in that observer.
            case 11: {
                MapFragment mapFragment = (MapFragment) this.target;
                mapFragment.shopsObserver.onChanged((List) value);
                break;
            }
            // Promotions list: mirrors the paging state into the view model and scrolls back to
            // the top once after each refresh completes.
            case 19: {
                PromotionsFragment promotionsFragment = (PromotionsFragment) this.target;
                PagingUiState uiState = (PagingUiState) value;
                PromotionsFragmentVM promotionsFragmentVM = (PromotionsFragmentVM) promotionsFragment.viewModel;
                // The state is copied into shopState only when the view model exists, so nothing
                // downstream sees states that arrive before it is set.
                MutableStateFlow<PagingUiState> mutableStateFlow = promotionsFragmentVM != null ? promotionsFragmentVM.shopState : null;
                if (mutableStateFlow != null) {
                    mutableStateFlow.setValue(uiState);
                }
                // Every Loading state overwrites isFirstLoad with its refreshing flag. A refresh
                // (true) arms the scroll, and a later non-refreshing load (false) disarms it
                // before any Loaded state arrives.
                if (uiState instanceof PagingUiState.Loading) {
                    promotionsFragment.isFirstLoad = ((PagingUiState.Loading) uiState).isRefreshing;
                    break;
                } else if ((uiState instanceof PagingUiState.Loaded) && promotionsFragment.isFirstLoad) {
                    promotionsFragment.isFirstLoad = false;
                    FragmentPromotionsBinding fragmentPromotionsBinding = (FragmentPromotionsBinding) promotionsFragment.binding;

                    RecyclerView recyclerView = fragmentPromotionsBinding != null ? fragmentPromotionsBinding.recyclerPromotions : null;
                    if (recyclerView == null) {
                        break;
                    } else {
                        recyclerView.scrollToPosition(0);
                        break;
                    }
                } else {
                    break;
                }
            }
            // Ordering screen: when the observed list becomes null or empty, the screen navigates
            // up and leaves. A non-empty list returns without doing anything.
            case 8: {
                OrderingFragment orderingFragment = (OrderingFragment) this.target;
                List list2 = (List) value;
                if (list2 == null || list2.isEmpty()) {
                    NavController findNavController = NavHostFragment.findNavController(orderingFragment);
                    findNavController.navigateUp();
                    break;
                } else {
                    return;
                }
            }
            // Ordering view model: uses the shop's workingHours when there is a shop and it has
            // them. Otherwise, including when the shop is null, it falls back to
            // defaultPreOrderParams, so updatePreOrderParams never receives null from this branch.
            case 9: {
                OrderingFragmentVM orderingViewModel = (OrderingFragmentVM) this.target;
                Shop shop = (Shop) value;
                ShopPreOrderParams shopPreOrderParams = shop == null ? null : shop.workingHours;
                if (shopPreOrderParams == null) {
                    shopPreOrderParams = orderingViewModel.defaultPreOrderParams();
                }
                orderingViewModel.updatePreOrderParams(false, shopPreOrderParams);
                break;
            }
            // App: relays each network status into the app's network status holder, which other
            // code reads.
            case 0: {
                App app = (App) this.target;
                NetworkHelper.Status status = (NetworkHelper.Status) value;
                app.getNetworkStatus().setValue(status);
                break;
            }
            // Article screen: each emitted article is passed directly to showArticle.
            case 1: {
                ((ArticleFragment) this.target).showArticle((NewsArticle) value);
                break;
            }
            // Authentication screen: Idle, Loading, Success and Failure each lead to a different
            // action. Other ViewState kinds are ignored.
            case 2: {
                AuthenticationFragment authenticationFragment = (AuthenticationFragment) this.target;
                ViewState authViewState = (ViewState) value;
                // Idle only dismisses whatever dialog is currently showing.
                if (authViewState instanceof ViewState.Idle) {
                    authenticationFragment.dismissDialog();
                } else if (authViewState instanceof ViewState.Loading) {
                    // The old dialog is dismissed before the progress dialog is created, so
                    // setDialog always holds the one dialog on screen and no earlier dialog stays
                    // open.
                    authenticationFragment.dismissDialog();
                    authenticationFragment.setDialog(DialogFactory.showProgressDialog(authenticationFragment.requireContext(), null,
                            authenticationFragment.getString(R.string.alert_wait), false, false, null, null, 122));
                } else if (authViewState instanceof ViewState.Success) {
                    // The success data must be an AuthState. AuthWayState opens sign-in and
                    // PhoneState opens sign-up. Any other AuthState leaves the screen unchanged.
                    AuthState authState = (AuthState) ((ViewState.Success) authViewState).getData();
                    if (authState instanceof AuthState.AuthWayState) {
                        // The controller is looked up through the authentication destination id.
                        // When it is null, no navigation happens and the screen stays as it is.
                        NavController navController = NavigationExtKt.findNavController(authenticationFragment, R.id.authentication);
                        if (navController != null) {
                            AuthState.AuthWayState signIn = (AuthState.AuthWayState) authState;
                            // The enum constant's name is passed as a string under auth_way, so
                            // the sign-in screen must turn that exact name back into the enum.
                            // Renaming a constant breaks that link.
                            String authWay = signIn.getAuthWay().name();
                            String phoneNumber = signIn.getPhoneNumber();
                            Bundle bundle = new Bundle();
                            bundle.putString("auth_way", authWay);
                            bundle.putString("phone_number", phoneNumber);
                            navController.navigate(R.id.signInFragment, bundle);
                        }
                    } else if (authState instanceof AuthState.PhoneState) {
                        NavController navController = NavigationExtKt.findNavController(authenticationFragment, R.id.authentication);
                        if (navController != null) {
                            // Sign-up receives only phone_number. No auth_way is put in this
                            // bundle.
                            String phoneNumber = authState.getPhoneNumber();
                            Bundle bundle = new Bundle();
                            bundle.putString("phone_number", phoneNumber);
                            navController.navigate(R.id.signUpFragment, bundle);
                        }
                    }
                } else if (authViewState instanceof ViewState.Failure) {
                    // The error text comes from the throwable through getErrorMessage. The current
                    // dialog is replaced by a message dialog with an error title and a close
                    // button.
                    ViewState.Failure errorState = (ViewState.Failure) authViewState;
                    String message = errors.ErrorsKt.getErrorMessage(errorState.getThrowable(), authenticationFragment.requireContext());
                    authenticationFragment.dismissDialog();
                    authenticationFragment.setDialog(DialogFactory.showMessageDialog(authenticationFragment.requireContext(),
                            authenticationFragment.getString(R.string.alert_error), message, false, false, null, null,
                            authenticationFragment.getString(R.string.action_close), null, 376));
                }
                break;
            }
            // Sign-in: when the code string, passed through m_2.n1, comes out empty, the password
            // field is made focusable by touch and the keyboard is opened on it so the user can
            // type.
            case 3: {
                SignInFragment signInFragment = (SignInFragment) this.target;
                String code = (String) value;
                if (m_2.n1(code).toString().length() == 0) {
                    FragmentSignInBinding signInBinding = (FragmentSignInBinding) signInFragment.binding;
                    if (signInBinding != null) {
                        EditText codeInput = signInBinding.passwordField;
                        if (codeInput != null) {
                            codeInput.setFocusableInTouchMode(true);
                            // getContext is null while the fragment is detached. In that case the
                            // field stays focusable, but no keyboard is requested.
                            Context context = signInFragment.getContext();
                            if (context != null) {
                                app.helpers.AppUtils.showKeyboard(context, codeInput);
                            }
                        }
                    }
                }
                break;
            }
            // Sign-up does the same as the sign-in case, but targets the SMS code field.
            case 4: {
                SignUpFragment signUpFragment = (SignUpFragment) this.target;
                String code = (String) value;
                if (m_2.n1(code).toString().length() == 0) {
                    FragmentSignUpBinding signUpBinding = (FragmentSignUpBinding) signUpFragment.binding;
                    if (signUpBinding != null) {
                        EditText codeInput = signUpBinding.smsCodeField;
                        if (codeInput != null) {
                            codeInput.setFocusableInTouchMode(true);
                            Context context = signUpFragment.getContext();
                            if (context != null) {
                                app.helpers.AppUtils.showKeyboard(context, codeInput);
                            }
                        }
                    }
                }
                break;
            }
            // Splash screen: success starts the sync worker. Failure either hides the loader and
            // stays on the splash screen, or moves to authentication.
            case 5: {
                SplashFragment splashFragment = (SplashFragment) this.target;
                ViewState splashState = (ViewState) value;
                if (splashState instanceof ViewState.Success) {
                    splashFragment.enqueueSyncWorker();
                } else if (splashState instanceof ViewState.Failure) {
                    // For example, a failure whose message is "TOKEN_REQUIRED" falls through to
                    // navigation. A failure with any other message hides the loader and returns.
                    Throwable error = ((ViewState.Failure) splashState).getThrowable();
                    if (error != null) {
                        String message = error.getMessage();
                        // Only token problems send the user back to authentication
                        boolean isAuthError = "ERROR_JWT_EXPIRED".equals(message)
                                || "TOKEN_REQUIRED".equals(message)
                                || "ERROR_JWT_INVALID".equals(message);
                        if (!isAuthError) {
                            splashFragment.setLoadingHidden(true);
                            return;
                        }
                    }
                    // This is also reached when the failure has no throwable at all, so a failure
                    // without a cause is sent to authentication as well.
                    NavController navController = NavigationExtKt.findNavController(splashFragment, R.id.splashFragment);
                    if (navController != null) {
                        navController.navigate(R.id.authentication, new Bundle());
                    }
                }
                break;
            }
            // Booking screen: only SideEffect states are handled. The payload either shows a
            // progress dialog or reports the result of a rejection.
            case 6: {
                BookingFragment bookingFragment = (BookingFragment) this.target;
                ViewState bookingState = (ViewState) value;
                if (bookingState instanceof ViewState.SideEffect) {
                    Object payload = ((ViewState.SideEffect) bookingState).getSideState();
                    if (payload instanceof ProjectActionState.Load) {
                        // The previous dialog is dismissed first, so the field always refers to
                        // the single progress dialog being shown.
                        bookingFragment.dismissDialog();
                        bookingFragment.dialog = DialogFactory.showProgressDialog(bookingFragment.requireContext(), null,
                                bookingFragment.getString(R.string.alert_wait), false, false, null, null, 122);
                    } else if (payload instanceof RejectResult.Rejected) {
                        RejectResult.Rejected result = (RejectResult.Rejected) payload;
                        // A successful rejection only dismisses the dialog. A failed one shows an
                        // error alert whose text comes from the result's error.
                        if (result.isSuccess()) {
                            bookingFragment.dismissDialog();
                        } else {
                            BookingFragment.showAlert(bookingFragment, bookingFragment.getString(R.string.alert_error),
                                    errors.ErrorsKt.getErrorMessage(result.getError(), bookingFragment.requireContext()), null, null,
                                    bookingFragment.getString(R.string.action_close), null);
                        }
                    }
                }
                break;
            }
            // Chain screen: the paging state decides, through PagingUiState.toVisibility, whether
            // the bottom loading layout is shown. Nothing happens while the binding is null.
            case 10: {
                ChainFragment chainFragment = (ChainFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                ChainFragmentBinding chainBinding = (ChainFragmentBinding) chainFragment.binding;
                ViewGroup loadingLayout = chainBinding != null ? chainBinding.bottomLayout : null;
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(PagingUiState.toVisibility(pagingUiState));
                }
                break;
            }
            // Notifications history uses the same pattern as promotions, but hasMorePages is the
            // scroll-to-top flag and isPageLoadEnabled gates mirroring into the view model's
            // pagingState.
            case 12: {
                NotificationsHistoryFragment notificationsFragment = (NotificationsHistoryFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                // States are only copied into the view model once page loading has been enabled
                // further down. Until then the view model's pagingState is not written by this
                // branch.
                if (notificationsFragment.isPageLoadEnabled()) {
                    NotificationsHistoryFragmentVM notificationsViewModel = (NotificationsHistoryFragmentVM) notificationsFragment.viewModel;
                    MutableStateFlow<PagingUiState> pagingState = notificationsViewModel != null ? notificationsViewModel.getPagingState() : null;
                    if (pagingState != null) {
                        pagingState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    notificationsFragment.setHasMorePages(((PagingUiState.Loading) pagingUiState).isRefreshing);
                } else if (pagingUiState instanceof PagingUiState.Loaded) {
                    // Scrolling to the top needs both an armed refresh and enabled page loading.
                    // So on the very first load, while page loading is still off, the list is not
                    // scrolled.
                    if (notificationsFragment.getHasMorePages() && notificationsFragment.isPageLoadEnabled()) {
                        notificationsFragment.setHasMorePages(false);
                        NotificationsHistoryFragmentBinding notificationsBinding = (NotificationsHistoryFragmentBinding) notificationsFragment.binding;
                        if (notificationsBinding != null) {
                            RecyclerView recyclerView = notificationsBinding.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                    // Page loading is switched on once the adapter has items and hasValue holds
                    // for the view model's pagingState, which is wrapped as LiveData by asLiveData
                    // with a zero timeout. Trace: Loading(refresh) arms the flag, Loaded with
                    // items enables loading, and the next refresh is mirrored and scrolls.
                    if (AdapterExtKt.hasItems(notificationsFragment.adapter)) {
                        NotificationsHistoryFragmentVM notificationsViewModel = (NotificationsHistoryFragmentVM) notificationsFragment.viewModel;
                        if (ExtensionUtils.hasValue(notificationsViewModel != null
                                ? FlowLiveDataConversions.asLiveData(notificationsViewModel.getPagingState(), p_2.S(notificationsViewModel), 0L)
                                : null)) {
                            notificationsFragment.setPageLoadEnabled(true);
                        }
                    }
                }
                break;
            }
            // Main activity: every emission opens the global shop selector, whatever the value is.
            // Passing nav_back_supported as false tells the selector that back navigation is not
            // supported.
            case 14: {
                MainActivity mainActivity = (MainActivity) this.target;
                LiveData<NavController> navControllerData = mainActivity.getNavControllerData();
                // Both the LiveData and its current controller may be null, for example before
                // navigation is set up. In either case no navigation happens.
                if (navControllerData != null) {
                    NavController navController = navControllerData.getValue();
                    if (navController != null) {
                        Pair[] pairs = new Pair[1];
                        pairs[0] = new Pair<>("nav_back_supported", Boolean.FALSE);
                        navController.navigate(R.id.action_global_select_shop, androidx.core.os.BundleKt.bundleOf(pairs));
                    }
                }
                break;
            }
            // Rubric offers: syncState gates copying states into offersState, and scrollToTop is
            // armed by a refreshing Loading and used up by the next Loaded while syncState is on.
            case 16: {
                RubricOffersFragment rubricOffersFragment = (RubricOffersFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                if (rubricOffersFragment.syncState) {
                    RubricOffersFragmentVM rubricViewModel = (RubricOffersFragmentVM) rubricOffersFragment.viewModel;
                    MutableStateFlow<PagingUiState> pagingState = rubricViewModel != null ? rubricViewModel.getOffersState() : null;
                    if (pagingState != null) {
                        pagingState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    rubricOffersFragment.scrollToTop = ((PagingUiState.Loading) pagingUiState).isRefreshing;
                } else if (pagingUiState instanceof PagingUiState.Loaded) {
                    if (rubricOffersFragment.scrollToTop && rubricOffersFragment.syncState) {
                        rubricOffersFragment.scrollToTop = false;
                        RubricOffersBinding rubricBinding = (RubricOffersBinding) rubricOffersFragment.binding;
                        if (rubricBinding != null) {
                            RecyclerView recyclerView = rubricBinding.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                    // syncState becomes true only after the adapter has items and hasValue holds
                    // for the wrapped offersState. States before that point are not mirrored.
                    if (AdapterExtKt.hasItems(rubricOffersFragment.offersAdapter)) {
                        RubricOffersFragmentVM rubricViewModel = (RubricOffersFragmentVM) rubricOffersFragment.viewModel;
                        if (ExtensionUtils.hasValue(rubricViewModel != null
                                ? FlowLiveDataConversions.asLiveData(rubricViewModel.getOffersState(), p_2.S(rubricViewModel), 0L)
                                : null)) {
                            rubricOffersFragment.syncState = true;
                        }
                    }
                }
                break;
            }
            // Other screen: only Failure states are handled. The saving flag is reset to false,
            // then an error dialog replaces any open dialog.
            case 17: {
                OtherFragment otherFragment = (OtherFragment) this.target;
                ViewState otherState = (ViewState) value;
                if (otherState instanceof ViewState.Failure) {
                    OtherFragmentVM otherViewModel = (OtherFragmentVM) otherFragment.viewModel;
                    // The flag is cleared before the dialog is shown, so any saving indicator
                    // stops even if building the message fails later.
                    MutableStateFlow<Boolean> loading = otherViewModel != null ? otherViewModel.isSaving() : null;
                    if (loading != null) {
                        loading.setValue(Boolean.FALSE);
                    }
                    String title = otherFragment.getString(R.string.alert_error);
                    ViewState.Failure errorState = (ViewState.Failure) otherState;
                    String message = errors.ErrorsKt.getErrorMessage(errorState.getThrowable(), otherFragment.requireContext());
                    String closeText = otherFragment.getString(R.string.action_close);
                    otherFragment.dismissDialog();
                    otherFragment.dialog = DialogFactory.showMessageDialog(otherFragment.requireContext(), title, message, false, false, null, null,
                            closeText, null, 24);
                }
                break;
            }
            // Promotion detail: syncState gates mirroring into promotionState. It is switched on
            // once the paging adapter has items and hasValue holds for the wrapped state.
            case 18: {
                PromotionFragment promotionFragment = (PromotionFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                if (promotionFragment.syncState) {
                    PromotionFragmentVM promotionViewModel = (PromotionFragmentVM) promotionFragment.viewModel;
                    MutableStateFlow<PagingUiState> pagingState = promotionViewModel != null ? promotionViewModel.promotionState : null;
                    if (pagingState != null) {
                        pagingState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    promotionFragment.scrollToTop = ((PagingUiState.Loading) pagingUiState).isRefreshing;
                } else if (pagingUiState instanceof PagingUiState.Loaded) {
                    if (promotionFragment.scrollToTop && promotionFragment.syncState) {
                        promotionFragment.scrollToTop = false;
                    }
                    if (AdapterExtKt.hasItems(promotionFragment.getPagingAdapter())) {
                        PromotionFragmentVM promotionViewModel = (PromotionFragmentVM) promotionFragment.viewModel;
                        if (ExtensionUtils.hasValue(promotionViewModel != null
                                ? FlowLiveDataConversions.asLiveData(promotionViewModel.promotionState, p_2.S(promotionViewModel), 0L)
                                : null)) {
                            promotionFragment.syncState = true;
                        }
                    }
                }
                break;
            }
            // Orders: same sync pattern. ordersState is mirrored once syncState is on, and the
            // recycler scrolls to the top after an armed refresh finishes loading.
            case 20: {
                OrdersFragment ordersFragment = (OrdersFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                if (ordersFragment.syncState) {
                    OrdersFragmentVM ordersViewModel = (OrdersFragmentVM) ordersFragment.viewModel;
                    MutableStateFlow<PagingUiState> pagingState = ordersViewModel != null ? ordersViewModel.getOrdersState() : null;
                    if (pagingState != null) {
                        pagingState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    ordersFragment.scrollToTop = ((PagingUiState.Loading) pagingUiState).isRefreshing;
                } else if (pagingUiState instanceof PagingUiState.Loaded) {
                    if (ordersFragment.scrollToTop && ordersFragment.syncState) {
                        ordersFragment.scrollToTop = false;
                        OrdersFragmentBinding ordersBinding = (OrdersFragmentBinding) ordersFragment.binding;
                        if (ordersBinding != null) {
                            RecyclerView recyclerView = ordersBinding.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                    if (AdapterExtKt.hasItems(ordersFragment.getOrdersAdapter())) {
                        OrdersFragmentVM ordersViewModel = (OrdersFragmentVM) ordersFragment.viewModel;
                        if (ExtensionUtils.hasValue(ordersViewModel != null
                                ? FlowLiveDataConversions.asLiveData(ordersViewModel.getOrdersState(), p_2.S(ordersViewModel), 0L)
                                : null)) {
                            ordersFragment.syncState = true;
                        }
                    }
                }
                break;
            }
            // Shop selector: same sync pattern, using pagingState. The first Loaded after a
            // refresh scrolls the recycler to the top while syncState is on.
            case 21: {
                ShopSelectorFragment shopSelectorFragment = (ShopSelectorFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) value;
                if (shopSelectorFragment.syncState) {
                    ShopSelectorFragmentVM shopSelectorViewModel = (ShopSelectorFragmentVM) shopSelectorFragment.viewModel;
                    MutableStateFlow<PagingUiState> pagingState = shopSelectorViewModel != null ? shopSelectorViewModel.pagingState : null;
                    if (pagingState != null) {
                        pagingState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    shopSelectorFragment.scrollToTop = ((PagingUiState.Loading) pagingUiState).isRefreshing;
                } else if (pagingUiState instanceof PagingUiState.Loaded) {
                    if (shopSelectorFragment.scrollToTop && shopSelectorFragment.syncState) {
                        shopSelectorFragment.scrollToTop = false;
                        ShopSelectorBinding shopSelectorBinding = (ShopSelectorBinding) shopSelectorFragment.binding;
                        if (shopSelectorBinding != null) {
                            RecyclerView recyclerView = shopSelectorBinding.recyclerView;
                            if (recyclerView != null) {
                                recyclerView.scrollToPosition(0);
                            }
                        }
                    }
                    if (AdapterExtKt.hasItems(shopSelectorFragment.adapter)) {
                        ShopSelectorFragmentVM shopSelectorViewModel = (ShopSelectorFragmentVM) shopSelectorFragment.viewModel;
                        if (ExtensionUtils.hasValue(shopSelectorViewModel != null
                                ? FlowLiveDataConversions.asLiveData(shopSelectorViewModel.pagingState, p_2.S(shopSelectorViewModel), 0L)
                                : null)) {
                            shopSelectorFragment.syncState = true;
                        }
                    }
                }
                break;
            }
            // Social project participation: a failure shows a toast, loading shows a progress
            // dialog, and every other state dismisses the dialogs. Success with a sum also returns
            // that sum to the previous screen.
            case 22: {
                ToParticipateInSocialProjectFragment participateFragment = (ToParticipateInSocialProjectFragment) this.target;
                ViewState participateState = (ViewState) value;
                if (participateState instanceof ViewState.Failure) {
                    participateFragment.dismissDialogs();
                    ViewState.Failure errorState = (ViewState.Failure) participateState;
                    String message = errors.ErrorsKt.getErrorMessage(errorState.getThrowable(), participateFragment.requireContext());
                    // showToast receives the previously stored toast and returns the new one. The
                    // field is overwritten each time, so the next call gets the toast shown last.
                    participateFragment.errorToast = toasts.ToastsKt.showToast(participateFragment.errorToast, participateFragment.requireContext(), message);
                } else if (participateState instanceof ViewState.Loading) {
                    participateFragment.dismissDialogs();
                    participateFragment.progressDialog = DialogFactory.showProgressDialog(participateFragment.requireContext(), null,
                            participateFragment.getString(R.string.alert_wait), false, false, null, null, 122);
                } else {
                    // This branch also catches Idle and any other non-Failure, non-Loading state.
                    // Those only dismiss the dialogs and never navigate.
                    boolean isSuccess = participateState instanceof ViewState.Success;
                    participateFragment.dismissDialogs();
                    if (isSuccess) {
                        Long donationSum = (Long) ((ViewState.Success) participateState).getData();
                        // When the success carries no sum, the dialogs are dismissed but the sheet
                        // stays open.
                        if (donationSum != null) {
                            long sum = donationSum.longValue();
                            NavController navController = NavHostFragment.findNavController(participateFragment);
                            // Hand the donation sum back to the screen below before closing
                            NavBackStackEntry backStackEntry = navController.getPreviousBackStackEntry();
                            if (backStackEntry != null) {
                                SavedStateHandle savedStateHandle = backStackEntry.getSavedStateHandle();
                                if (savedStateHandle != null) {
                                    // The sum is written before navigateUp, so the screen below
                                    // can read donation_sum from its saved state handle when it
                                    // returns to the front. When there is no previous entry,
                                    // nothing is written but the sheet still closes.
                                    savedStateHandle.set("donation_sum", sum);
                                }
                            }
                            NavController closeController = NavHostFragment.findNavController(participateFragment);
                            closeController.navigateUp();
                        }
                    }
                }
                break;
            }
            // Social project detail, which is also the branch for any unrecognized kind: the
            // adapter's items are replaced with the project's parsed HTML content elements.
            default: {
                SocialProjectDetailFragment projectDetailFragment = (SocialProjectDetailFragment) this.target;
                ProjectDetailsUi projectDetails = (ProjectDetailsUi) value;
                Elements elements = projectDetails.getContentElements();
                // Null elements leave whatever content the adapter already shows unchanged.
                if (elements != null) {
                    HtmlContentAdapter contentAdapter = projectDetailFragment.contentAdapter;
                    // Clearing before addAll makes the list hold exactly the new elements. Without
                    // it, each update would append a copy of the content after the old one.
                    contentAdapter.getItems().clear();
                    contentAdapter.getItems().addAll(elements);
                    // Notify observers that the whole data set changed
                    contentAdapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
