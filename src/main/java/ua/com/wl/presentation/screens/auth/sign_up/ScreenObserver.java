/*
 * Routes each LiveData emission to a handler chosen by kind: kinds 0 to 13 each serve one screen,
 * and any other kind serves the social projects list. Both the stored fragment and the emitted
 * value are cast to the types that branch expects. Several branches only delegate to a fragment
 * method. The paging branches push the state into the view model's flow and use fragment flags to
 * scroll back to the top once after a refresh. The sign-up branch fills the city dropdown and
 * keeps one shopId observer per instance in shopIdObserver.
 */
package ua.com.wl.presentation.screens.auth.sign_up;

import android.content.Context;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.WorkInfo;

import binding.BookingsFragmentBinding;
import binding.FragmentSignUpBinding;
import binding.RanksFragmentBinding;
import binding.SearchOffersFragmentBinding;
import binding.ShopsFragmentBaseBinding;



import app.jobs.ExtensionUtils;

import java.util.Iterator;
import java.util.List;

import kotlin.reflect.p_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.model.Shop;

import app.orderreceipt.OrderReceiptDto;

import promotions.Promotion;

import rankstats.RankStatsUiModel;


import app.state.PagingUiState;
import app.state.ViewState;

import ua.com.wl.core.extensions.paging.AdapterExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.auth.splash.SplashFragment;
import ua.com.wl.presentation.screens.bookings.BookingsFragment;
import ua.com.wl.presentation.screens.bookings.BookingsFragmentVM;
import ua.com.wl.presentation.screens.bookings.book.BookFragment;
import ua.com.wl.presentation.screens.establishments.map.MapFragment;
import ua.com.wl.presentation.screens.establishments.map.MapFragmentVM;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragment;
import ua.com.wl.presentation.screens.establishments.shops.ShopsFragmentVM;
import ua.com.wl.presentation.screens.offers.search.SearchOffersFragment;
import ua.com.wl.presentation.screens.order.OrderFragment;
import ua.com.wl.presentation.screens.profile.ProfileFragment;
import ua.com.wl.presentation.screens.profile.ProfileEvent;
import ua.com.wl.presentation.screens.profile.delete_profile.DeleteAccountSecondStepFragment;
import ua.com.wl.presentation.screens.promotion.PromotionFragment;
import ua.com.wl.presentation.screens.ranks.RanksFragment;
import ua.com.wl.presentation.screens.referral.ReferralDialog;
import ua.com.wl.presentation.screens.shop.ShopFragment;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragment;
import ua.com.wl.presentation.screens.social_project.social_project_list.SocialProjectsListFragmentVM;
import ua.com.wl.presentation.views.adapters.LabelArrayAdapter;
import ua.com.wl.utils.DialogFactory;

/**
 * Observer shared by several screens; {@code kind} selects which screen's handler runs on {@code target}.
 */
public final class ScreenObserver implements Observer<Object>
{
    public final Object target;
    public final int kind;
    /**
     * Holds the SelectionObserver that kind 0 last attached to the sign-up view model's shopId, so
     * the next cities emission can remove it.
     */
    private Observer shopIdObserver;
    
    public ScreenObserver(final Fragment target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        // b and n are used only by the ranks branch: n is the index of the page being scanned, and
        // b starts true but that branch resets it before reading it.
        boolean b = true;
        int n = 0;
        switch (kind) {
            // Any kind outside 0 to 13 lands here; the paging state goes straight into the view
            // model's flow, or is dropped when the view model is null.
            default: {
                final SocialProjectsListFragment socialProjectsFragment = (SocialProjectsListFragment)this.target;
                final PagingUiState pagingUiState = (PagingUiState)o;
                final SocialProjectsListFragmentVM socialProjectsListFragmentVM = (SocialProjectsListFragmentVM)socialProjectsFragment.viewModel;
                MutableStateFlow<PagingUiState> socialProjectsState = null;
                if (socialProjectsListFragmentVM != null) {
                    socialProjectsState = socialProjectsListFragmentVM.socialProjectsState;
                }
                if (socialProjectsState != null) {
                    socialProjectsState.setValue(pagingUiState);
                }
                return;
            }
            case 13:
                ((ShopFragment)this.target).onShopChanged((Shop)o);
                return;
            case 12: {
                final ReferralDialog referralDialog = (ReferralDialog)this.target;
                final ViewState viewState = (ViewState)o;
                // Only Success and Failure act: success closes the dialog by navigating up, and
                // failure shows the error text as a toast. Loading and other states are ignored.
                if (viewState instanceof ViewState.Success) {
                    final NavController navController = NavHostFragment.findNavController(referralDialog);
                    navController.navigateUp();
                }
                else if (viewState instanceof ViewState.Failure) {
                    final String message = ((ViewState.Failure)viewState).getErrorMessage(referralDialog.requireContext());
                    // The returned toast is stored so that the next call receives it as the
                    // previous toast.
                    referralDialog.toast = toasts.ToastsKt.showToast(referralDialog.toast, referralDialog.requireContext(), message);
                }
                return;
            }
            case 11: {
                final RanksFragment ranksFragment = (RanksFragment)this.target;
                final List list = (List)o;
                // Whether any rank is the current one; otherwise the first matching fallback rank is shown
                b = false;
                final Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (((RankStatsUiModel)iterator.next()).isCurrent()) {
                        b = true;
                        break;
                    }
                }
                // This second pass picks the page. If a current rank exists, the pager moves to
                // its index; otherwise it moves to the first achieved rank. For [achieved,
                // achieved, current] it stops at n = 2. For [not achieved, achieved, achieved]
                // with none current, it stops at n = 1. If nothing matches, or the list is empty,
                // the pager keeps its page.
                for (final Object next : list) {
                    // n going negative means the index counter overflowed; the throw null line is
                    // reached only if throwIndexOverflow returns.
                    if (n < 0) {
                        ExtensionUtils.throwIndexOverflow();
                        throw null;
                    }
                    final RankStatsUiModel rankStatsUiModel = (RankStatsUiModel)next;
                    ViewPager2 viewPager2;
                    if (b && rankStatsUiModel.isCurrent()) {
                        final RanksFragmentBinding ranksBinding = (RanksFragmentBinding)ranksFragment.binding;
                        // With no binding the page is not changed, but the loop still stops at
                        // this rank.
                        if (ranksBinding != null) {
                            viewPager2 = ranksBinding.viewPager;
                        }
                        else {
                            viewPager2 = null;
                        }
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(n);
                        }
                        break;
                    }
                    if (!b) {
                        if (!rankStatsUiModel.isAchieved()) {
                            ++n;
                            continue;
                        }
                        final RanksFragmentBinding ranksBinding = (RanksFragmentBinding)ranksFragment.binding;
                        if (ranksBinding != null) {
                            viewPager2 = ranksBinding.viewPager;
                        }
                        else {
                            viewPager2 = null;
                        }
                        if (viewPager2 != null) {
                            viewPager2.setCurrentItem(n);
                        }
                        break;
                    }
                    else {
                        ++n;
                    }
                }
                return;
            }
            case 10:
                ((PromotionFragment)this.target).onPromotionChanged((Promotion)o);
                return;
            case 9: {
                final DeleteAccountSecondStepFragment deleteAccountFragment = (DeleteAccountSecondStepFragment)this.target;
                final ViewState viewState = (ViewState)o;
                // Every state dismisses the progress dialog, so a dialog left from Loading is
                // closed by whatever state follows it. Loading dismisses the old dialog before
                // showing a new one, so at most one dialog stays referenced, and Failure also
                // toasts the error.
                if (viewState instanceof ViewState.Failure) {
                    deleteAccountFragment.dismissProgress();
                    final String message = ((ViewState.Failure)viewState).getErrorMessage(deleteAccountFragment.requireContext());
                    deleteAccountFragment.toast = toasts.ToastsKt.showToast(deleteAccountFragment.toast, deleteAccountFragment.requireContext(), message);
                }
                else if (viewState instanceof ViewState.Loading) {
                    deleteAccountFragment.dismissProgress();
                    deleteAccountFragment.progressDialog = DialogFactory.showProgressDialog(deleteAccountFragment.requireContext(), null, deleteAccountFragment.getString(R.string.alert_wait), false, false, null, null, 122);
                }
                else {
                    deleteAccountFragment.dismissProgress();
                }
                return;
            }
            case 8: {
                final ProfileFragment profileFragment = (ProfileFragment)this.target;
                final ViewState viewState = (ViewState)o;
                // Idle re-renders the screen, Success shows a toast only when its data is a
                // ProfileOperation, and Failure opens an error dialog; Loading changes nothing.
                if (viewState instanceof ViewState.Idle) {
                    profileFragment.renderIdleState();
                }
                else if (viewState instanceof ViewState.Success) {
                    final ProfileEvent profileOperation = (ProfileEvent)((ViewState.Success)viewState).getData();
                    if (profileOperation instanceof ProfileEvent.ProfileOperation) {
                        profileFragment.toast = toasts.ToastsKt.showToast(profileFragment.toast, profileFragment.requireContext(), ((ProfileEvent.ProfileOperation)profileOperation).getMessage());
                    }
                }
                else if (viewState instanceof ViewState.Failure) {
                    profileFragment.showErrorDialog(profileFragment.getString(R.string.alert_error), ((ViewState.Failure)viewState).getErrorMessage(profileFragment.requireContext()));
                }
                return;
            }
            case 7:
                ((OrderFragment)this.target).onOrderChanged((OrderReceiptDto)o);
                return;
            case 6: {
                final SearchOffersFragment searchOffersFragment = (SearchOffersFragment)this.target;
                final Boolean isActive = (Boolean)o;
                final SearchOffersFragmentBinding searchBinding = (SearchOffersFragmentBinding)searchOffersFragment.binding;
                View view;
                if (searchBinding != null) {
                    view = searchBinding.emptyView;
                }
                else {
                    view = null;
                }
                if (view != null) {
                    // True shows the empty view, and false hides it with GONE so it takes no
                    // layout space; with no binding, the emission is ignored.
                    view.setVisibility(!isActive ? View.GONE : View.VISIBLE);
                }
                return;
            }
            case 5: {
                final ShopsFragment shopsFragment = (ShopsFragment)this.target;
                final PagingUiState pagingUiState = (PagingUiState)o;
                // The state reaches the view model's filter flow only once isInitialized is set,
                // which happens further down. Until then, only the refresh flag below is tracked.
                if (shopsFragment.isInitialized) {
                    final ShopsFragmentVM shopsFragmentVM = (ShopsFragmentVM)shopsFragment.viewModel;
                    kotlinx.coroutines.flow.MutableStateFlow<PagingUiState> filterState = null;
                    if (shopsFragmentVM != null) {
                        filterState = shopsFragmentVM.getFilterState();
                    }
                    if (filterState != null) {
                        filterState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    // A Loading state records whether it is a refresh, so that the next Loaded
                    // state knows whether to scroll.
                    shopsFragment.shouldRefresh = ((PagingUiState.Loading)pagingUiState).isRefreshing;
                }
                else if (pagingUiState instanceof PagingUiState.Loaded) {
                    // Scrolls to the top once per refresh, because the flag is cleared first.
                    // Example: Loading with isRefreshing true, then Loaded, scrolls to position 0;
                    // a second Loaded without a new refreshing Loading leaves the position alone.
                    if (shopsFragment.shouldRefresh && shopsFragment.isInitialized) {
                        shopsFragment.shouldRefresh = false;
                        final ShopsFragmentBaseBinding shopsBinding = (ShopsFragmentBaseBinding)shopsFragment.binding;
                        if (shopsBinding != null) {
                            final RecyclerView shopsList = shopsBinding.shopsList;
                            if (shopsList != null) {
                                shopsList.scrollToPosition(0);
                            }
                        }
                    }
                    // isInitialized is set only here: on a Loaded state while the adapter shows no
                    // items, and only when ExtensionUtils.hasValue reports a value for a LiveData
                    // built from the filter flow. A null view model passes null to hasValue.
                    if (AdapterExtKt.isEmpty(shopsFragment.adapter)) {
                        final ShopsFragmentVM shopsFragmentVM = (ShopsFragmentVM)shopsFragment.viewModel;
                        LiveData filterLiveData = null;
                        if (shopsFragmentVM != null) {
                            filterLiveData = FlowLiveDataConversions.asLiveData(shopsFragmentVM.getFilterState());
                        }
                        if (ExtensionUtils.hasValue(filterLiveData)) {
                            shopsFragment.isInitialized = true;
                        }
                    }
                }
                return;
            }
            case 4: {
                final MapFragment mapFragment = (MapFragment)this.target;
                final Integer cityId = (Integer)o;
                // The "city_id" navigation result is removed before the id is applied, and the id
                // goes to setFilteredCityId as it is, including null.
                navigation.NavigationExtKt.removeNavigationResult(mapFragment, "city_id");
                final MapFragmentVM mapFragmentVM = (MapFragmentVM)mapFragment.viewModel;
                if (mapFragmentVM != null) {
                    mapFragmentVM.setFilteredCityId(cityId);
                }
                return;
            }
            case 3:
                ((BookFragment)this.target).handleState((ViewState)o);
                return;
            case 2: {
                final BookingsFragment bookingsFragment = (BookingsFragment)this.target;
                final PagingUiState pagingUiState = (PagingUiState)o;
                // Follows the same pattern as kind 5, with isRefreshEnabled in place of
                // isInitialized and isFirstLoad in place of shouldRefresh.
                if (bookingsFragment.isRefreshEnabled) {
                    final BookingsFragmentVM bookingsFragmentVM = (BookingsFragmentVM)bookingsFragment.viewModel;
                    kotlinx.coroutines.flow.MutableStateFlow<PagingUiState> pagingState;
                    if (bookingsFragmentVM != null) {
                        pagingState = bookingsFragmentVM.pagingState;
                    }
                    else {
                        pagingState = null;
                    }
                    if (pagingState != null) {
                        pagingState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    bookingsFragment.isFirstLoad = ((PagingUiState.Loading)pagingUiState).isRefreshing;
                }
                else if (pagingUiState instanceof PagingUiState.Loaded) {
                    if (bookingsFragment.isFirstLoad && bookingsFragment.isRefreshEnabled) {
                        bookingsFragment.isFirstLoad = false;
                        final BookingsFragmentBinding bookingsBinding = (BookingsFragmentBinding)bookingsFragment.binding;
                        if (bookingsBinding != null) {
                            final RecyclerView bookingsList = bookingsBinding.bookingsList;
                            if (bookingsList != null) {
                                bookingsList.scrollToPosition(0);
                            }
                        }
                    }
                    if (AdapterExtKt.isEmpty(bookingsFragment.getAdapter())) {
                        final BookingsFragmentVM bookingsFragmentVM = (BookingsFragmentVM)bookingsFragment.viewModel;
                        LiveData pagingLiveData;
                        if (bookingsFragmentVM != null) {
                            // The third argument of asLiveData is its timeout in milliseconds,
                            // here 0.
                            pagingLiveData = FlowLiveDataConversions.asLiveData(bookingsFragmentVM.pagingState, p_2.S(bookingsFragmentVM), 0L);
                        }
                        else {
                            pagingLiveData = null;
                        }
                        if (ExtensionUtils.hasValue(pagingLiveData)) {
                            bookingsFragment.isRefreshEnabled = true;
                        }
                    }
                }
                return;
            }
            case 1:
                ((SplashFragment)this.target).handleWorkInfo((WorkInfo)o);
                return;
            case 0: {
                final SignUpFragment signUpFragment = (SignUpFragment)this.target;
                final List cities = (List)o;
                final FragmentSignUpBinding signUpBinding = (FragmentSignUpBinding)signUpFragment.binding;
                if (signUpBinding != null) {
                    final AutoCompleteTextView cityInput = signUpBinding.cityInput;
                    if (cityInput != null) {
                        LabelArrayAdapter citiesAdapter = null;
                        final Context context = signUpFragment.getContext();
                        if (context != null) {
                            // A new adapter is built on every emission; it labels each City by
                            // getName and holds all the emitted cities. With no context, the input
                            // gets a null adapter and offers no suggestions.
                            citiesAdapter = new LabelArrayAdapter<app.model.City>(context, app.model.City::getName);
                            citiesAdapter.addAll(cities);
                        }
                        cityInput.setAdapter(citiesAdapter);
                    }
                }
                final SignUpFragmentVM signUpFragmentVM = (SignUpFragmentVM)signUpFragment.viewModel;
                if (signUpFragmentVM != null) {
                    final LiveData shopId = signUpFragmentVM.shopId;
                    if (shopId != null) {
                        // Each cities emission replaces the previous SelectionObserver on shopId. The
                        // observer holds its own copy of this list, which it uses to resolve the
                        // preset city.
                        if (this.shopIdObserver != null) {
                            shopId.removeObserver(this.shopIdObserver);
                        }
                        this.shopIdObserver = new SelectionObserver(cities, signUpFragment, 0);
                        // Tied to the view lifecycle owner, so LiveData drops the observer when
                        // the fragment's view is destroyed.
                        shopId.observe(signUpFragment.getViewLifecycleOwner(), this.shopIdObserver);
                    }
                }
                return;
            }
        }
    }
}
