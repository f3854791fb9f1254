/*
 * Routes one observed value to one of several screens, choosing the screen by the integer kind
 * fixed at construction and casting both the stored fragment and the incoming value to the types
 * that kind expects. Three paging cases share a pattern. While a refresh flag is set, they mirror
 * each new paging state into the view model's state flow. A Loading state records whether it is a
 * refresh, and the first Loaded state after a refresh scrolls the list back to the top. Other
 * cases forward the value to a fragment method, set an adapter flag, swap dialogs, fill pager
 * adapters or open a bottom sheet, and any kind without its own case runs the social project
 * branch.
 */
package ua.com.wl.presentation.screens.cart;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import binding.CitiesFilterFragmentBinding;
import binding.FragmentPreOrdersBinding;
import binding.NoveltyOffersFragmentBinding;
import binding.SocialProjectBottomSheetBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.google.android.material.bottomsheet.BottomSheetDialog;


import java.util.List;

import kotlin.reflect.KProperty;
import kotlin.reflect.p_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import ui.BottomNavigationController;

import app.state.PagingUiState;
import app.state.ProjectActionState;
import app.state.ViewState;

import app.jobs.ExtensionUtils;

import ua.com.wl.core.extensions.paging.AdapterExtKt;
import ua.com.wl.dongustavo.R;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragment;
import ua.com.wl.presentation.screens.establishments.filter.CitiesFilterFragmentVM;
import ua.com.wl.presentation.screens.offers.OffersAdapter;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragment;
import ua.com.wl.presentation.screens.offers.novelty.NoveltyOffersFragmentVM;
import ua.com.wl.presentation.screens.offers.rubrics.rubric.RubricOffersFragment;
import ua.com.wl.presentation.screens.order.rate.OrderRateFragment;
import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;
import ua.com.wl.presentation.screens.promotions.PromotionsFragment;
import ua.com.wl.presentation.screens.promotions.filter.PromotionsFilter;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragment;
import ua.com.wl.presentation.screens.purchases.pre_orders.PreOrdersFragmentVM;
import ua.com.wl.presentation.screens.ranks.RanksFragment;
import ua.com.wl.presentation.screens.ranks.RanksViewPagerAdapter;
import ua.com.wl.presentation.screens.referral.invite.InviteFragment;
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.BottomSheetClickListener;
import ua.com.wl.presentation.screens.social_project.bottom_sheet.BrandColorAnimationListener;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragment;
import ua.com.wl.presentation.screens.social_project.social_project_detail.SocialProjectDetailFragmentVM;
import ua.com.wl.presentation.views.adapters.DataListAdapter;
import ua.com.wl.utils.DialogFactory;

/**
 * One instance serves one fragment, and kind and target must agree, because onChanged casts target
 * to the fragment class its kind selects and a mismatch fails with a ClassCastException on the
 * first value.
 */
public final class FragmentObserver implements Observer {
    /**
     * Values 0 and 3 through 11 have their own cases; every other value, including 1 and 2, runs
     * the default branch.
     */
    public final int kind;
    public final Object target;

    /**
     * No check here ties the fragment's class to kind; a mismatch only shows up when the first
     * value is delivered.
     */
    public FragmentObserver(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both locals are declared above the switch because all cases share one scope; empty is
        // used only by the ranks case and inviteState only by the invite case.
        int empty = 0;
        MutableStateFlow<PagingUiState> inviteState = null;
        switch (this.kind) {
            case 0:
                CartFragment cartFragment = (CartFragment) this.target;
                CartState cartState = (CartState) obj;
                int initialState = CartFragment.INITIAL_STATE;
                if (cartState instanceof CartState.Empty) {
                    // The host may be null, for example before the fragment is attached, in which
                    // case an empty cart is simply ignored.
                    BottomNavigationController bottomNavigationController = cartFragment.host;
                    if (bottomNavigationController != null) {
                        bottomNavigationController.selectBottomNavItem(R.id.nav_item_offers, true);
                    }
                }
                return;
            case 3:
                CitiesFilterFragment citiesFragment = (CitiesFilterFragment) this.target;
                PagingUiState pagingUiState = (PagingUiState) obj;
                // The state is mirrored into the view model only while needsRefresh is set; the
                // flag is set again further down after a Loaded state leaves the adapter empty and
                // ExtensionUtils.isNullValue accepts the view model's state as live data.
                if (citiesFragment.needsRefresh) {
                    CitiesFilterFragmentVM citiesViewModel = (CitiesFilterFragmentVM) citiesFragment.viewModel;
                    MutableStateFlow<PagingUiState> citiesState = citiesViewModel != null ? citiesViewModel.getState() : null;
                    if (citiesState != null) {
                        citiesState.setValue(pagingUiState);
                    }
                }
                if (pagingUiState instanceof PagingUiState.Loading) {
                    // A refresh load sets firstAttach and so arms the scroll-to-top step for the
                    // next Loaded state, while a non-refresh load such as appending a page clears
                    // it.
                    citiesFragment.firstAttach = ((PagingUiState.Loading) pagingUiState).isRefreshing;
                    return;
                } else {
                    if (pagingUiState instanceof PagingUiState.Loaded) {
                        // Clearing firstAttach makes the scroll happen once per refresh; for
                        // example, Loading(isRefreshing=true), Loaded, Loaded scrolls only on the
                        // first Loaded.
                        if (citiesFragment.firstAttach && citiesFragment.needsRefresh) {
                            citiesFragment.firstAttach = false;
                            CitiesFilterFragmentBinding citiesFilterFragmentBinding = (CitiesFilterFragmentBinding) citiesFragment.binding;
                            RecyclerView citiesList;
                            // The binding can be null once the view is gone, and then the scroll
                            // is skipped rather than failing.
                            if (citiesFilterFragmentBinding != null && (citiesList = citiesFilterFragmentBinding.citiesList) != null) {
                                citiesList.scrollToPosition(0);
                            }
                        }
                        if (AdapterExtKt.isEmpty(citiesFragment.adapter)) {
                            CitiesFilterFragmentVM citiesViewModelForCheck = (CitiesFilterFragmentVM) citiesFragment.viewModel;
                            // If the view model is null, null itself is passed to isNullValue, so
                            // the result then depends only on how that helper treats null.
                            if (ExtensionUtils.isNullValue(citiesViewModelForCheck != null ? FlowLiveDataConversions.asLiveData(citiesViewModelForCheck.getState()) : null)) {
                                citiesFragment.needsRefresh = true;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            // This case follows the same steps as the cities case.
            case 4:
                NoveltyOffersFragment noveltyFragment = (NoveltyOffersFragment) this.target;
                PagingUiState noveltyPagingState = (PagingUiState) obj;
                if (noveltyFragment.needsRefresh) {
                    NoveltyOffersFragmentVM noveltyViewModel = (NoveltyOffersFragmentVM) noveltyFragment.viewModel;
                    MutableStateFlow<PagingUiState> offersState = noveltyViewModel != null ? noveltyViewModel.offersState : null;
                    if (offersState != null) {
                        offersState.setValue(noveltyPagingState);
                    }
                }
                if (noveltyPagingState instanceof PagingUiState.Loading) {
                    noveltyFragment.firstAttach = ((PagingUiState.Loading) noveltyPagingState).isRefreshing;
                    return;
                } else {
                    if (noveltyPagingState instanceof PagingUiState.Loaded) {
                        if (noveltyFragment.firstAttach && noveltyFragment.needsRefresh) {
                            noveltyFragment.firstAttach = false;
                            NoveltyOffersFragmentBinding noveltyOffersFragmentBinding = (NoveltyOffersFragmentBinding) noveltyFragment.binding;
                            RecyclerView offersList;
                            if (noveltyOffersFragmentBinding != null && (offersList = noveltyOffersFragmentBinding.recyclerView) != null) {
                                offersList.scrollToPosition(0);
                            }
                        }
                        if (AdapterExtKt.isEmpty(noveltyFragment.getAdapter())) {
                            NoveltyOffersFragmentVM noveltyViewModelForCheck = (NoveltyOffersFragmentVM) noveltyFragment.viewModel;
                            // Unlike the cities case, asLiveData here also receives the result of
                            // p_2.S applied to the view model.
                            if (ExtensionUtils.isNullValue(noveltyViewModelForCheck != null ? FlowLiveDataConversions.asLiveData(noveltyViewModelForCheck.offersState, p_2.S(noveltyViewModelForCheck)) : null)) {
                                noveltyFragment.needsRefresh = true;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 5:
                RubricOffersFragment rubricFragment = (RubricOffersFragment) this.target;
                Boolean enabled = (Boolean) obj;
                OffersAdapter adapter = rubricFragment.getOffersAdapter();
                // Only the adapter field is assigned here; the observed flag is passed through
                // unchanged.
                adapter.enabled = enabled;
                return;
            case 6:
                OrderRateFragment.handleState((OrderRateFragment) this.target, (ViewState) obj);
                return;
            case 7:
                PersonalInfoDialog personalInfoDialog = (PersonalInfoDialog) this.target;
                ViewState viewState = (ViewState) obj;
                int defaultState = PersonalInfoDialog.DEFAULT_STATE;
                // Idle only closes whatever dialog the screen is currently holding.
                if (viewState instanceof ViewState.Idle) {
                    personalInfoDialog.dismissLoadingDialog();
                    return;
                }
                if (viewState instanceof ViewState.Loading) {
                    // Closing first means repeated Loading states replace the progress dialog
                    // instead of stacking a second one, and keeping the new dialog in
                    // loadingDialog lets a later state close it.
                    personalInfoDialog.dismissLoadingDialog();
                    personalInfoDialog.loadingDialog = DialogFactory.showProgressDialog(personalInfoDialog.requireContext(), null, personalInfoDialog.getString(R.string.alert_wait), false, false, null, null, 122);
                    return;
                }
                if (viewState instanceof ViewState.Success) {
                    p_2.K(personalInfoDialog);
                    return;
                }
                if (viewState instanceof ViewState.Failure) {
                    // The message and button strings are read while the fragment is known to have
                    // a context, then the progress dialog is closed and the error dialog is stored
                    // in the same loadingDialog field.
                    String errorMessage = ((ViewState.Failure) viewState).getErrorMessage(personalInfoDialog.requireContext());
                    String closeText = personalInfoDialog.getString(R.string.action_close);
                    personalInfoDialog.dismissLoadingDialog();
                    Context dialogContext = personalInfoDialog.requireContext();
                    String errorTitle = personalInfoDialog.getString(R.string.alert_error);
                    personalInfoDialog.loadingDialog = DialogFactory.showMessageDialog(dialogContext, errorTitle, errorMessage, false, false, null, null, closeText, null, 88);
                    return;
                }
                return;
            case 8:
                ((PromotionsFragment) this.target).onFilterChanged((PromotionsFilter) obj);
                return;
            case 9:
                PreOrdersFragment preOrdersFragment = (PreOrdersFragment) this.target;
                PagingUiState preOrdersPagingState = (PagingUiState) obj;
                int defaultPageIndex = PreOrdersFragment.DEFAULT_PAGE_INDEX;
                // The same pattern as the cities case, except that isFirstLoad gates mirroring
                // into the view model and isFirstStart arms the scroll to the top.
                if (preOrdersFragment.isFirstLoad) {
                    PreOrdersFragmentVM preOrdersViewModel = (PreOrdersFragmentVM) preOrdersFragment.viewModel;
                    MutableStateFlow<PagingUiState> preOrdersState = preOrdersViewModel != null ? preOrdersViewModel.state : null;
                    if (preOrdersState != null) {
                        preOrdersState.setValue(preOrdersPagingState);
                    }
                }
                if (preOrdersPagingState instanceof PagingUiState.Loading) {
                    preOrdersFragment.isFirstStart = ((PagingUiState.Loading) preOrdersPagingState).isRefreshing;
                    return;
                } else {
                    if (preOrdersPagingState instanceof PagingUiState.Loaded) {
                        // Both flags must hold, so a Loaded state after a non-refresh load, or
                        // after mirroring has stopped, leaves the scroll position alone.
                        if (preOrdersFragment.isFirstStart && preOrdersFragment.isFirstLoad) {
                            preOrdersFragment.isFirstStart = false;
                            FragmentPreOrdersBinding fragmentPreOrdersBinding = (FragmentPreOrdersBinding) preOrdersFragment.binding;
                            RecyclerView ordersList;
                            if (fragmentPreOrdersBinding != null && (ordersList = fragmentPreOrdersBinding.recycler) != null) {
                                ordersList.scrollToPosition(0);
                            }
                        }
                        if (AdapterExtKt.isEmpty(preOrdersFragment.adapter)) {
                            PreOrdersFragmentVM preOrdersViewModelForCheck = (PreOrdersFragmentVM) preOrdersFragment.viewModel;
                            if (ExtensionUtils.isNullValue(preOrdersViewModelForCheck != null ? FlowLiveDataConversions.asLiveData(preOrdersViewModelForCheck.state) : null)) {
                                // Re-enables mirroring so that the next states reach the view
                                // model again after an empty result.
                                preOrdersFragment.isFirstLoad = true;
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            case 10:
                RanksFragment ranksFragment = (RanksFragment) this.target;
                List list = (List) obj;
                int firstPageIndex = RanksFragment.FIRST_PAGE_INDEX;
                // A null or empty list leaves both adapters untouched, so the pager keeps the
                // pages it already shows instead of being cleared.
                if (list == null || list.isEmpty()) {
                    empty = 1;
                }
                if (empty == 0) {
                    RanksViewPagerAdapter ranksViewPagerAdapter = ranksFragment.getTitleAdapter();
                    // Title and content adapters get the same list, which keeps each tab aligned
                    // with its page.
                    ranksViewPagerAdapter.setItems(list, false);
                    ranksFragment.getContentAdapter().setItems(list, false);
                    return;
                }
                return;
            case 11:
                InviteFragment inviteFragment = (InviteFragment) this.target;
                // The adapter's CombinedLoadStates and its current item count are converted into
                // one PagingUiState, which is pushed to the view model only when a view model and
                // its flow exist.
                PagingUiState invitePagingState = PagingUiState.of((androidx.paging.CombinedLoadStates) obj, inviteFragment.getAdapter().getItemCount());
                int defaultFlags = InviteFragment.DEFAULT_FLAGS;
                InviteFragmentVM inviteViewModel = (InviteFragmentVM) inviteFragment.viewModel;
                if (inviteViewModel != null) {
                    inviteState = inviteViewModel.inviteState;
                }
                if (inviteState != null) {
                    inviteState.setValue(invitePagingState);
                    return;
                }
                return;
            default:
                SocialProjectDetailFragment socialProjectFragment = (SocialProjectDetailFragment) this.target;
                Long bonuses = (Long) obj;
                int defaultId = SocialProjectDetailFragment.DEFAULT_ID;
                // A null amount does nothing; otherwise the project state is refreshed and a
                // thank-you sheet shows the amount.
                if (bonuses != null) {
                    long longValue = bonuses.longValue();
                    SocialProjectDetailFragmentVM socialProjectViewModel = (SocialProjectDetailFragmentVM) socialProjectFragment.viewModel;
                    MutableStateFlow<ProjectActionState> actionState = socialProjectViewModel != null ? socialProjectViewModel.actionState : null;
                    if (actionState != null) {
                        // Setting Refresh on the action state lets the view model's observers
                        // reload the project before the sheet is shown.
                        actionState.setValue(ProjectActionState.Refresh.INSTANCE);
                    }
                    // requireActivity throws if the fragment is detached, so this branch needs the
                    // fragment to be attached when the value arrives.
                    Context context = socialProjectFragment.requireActivity();
                    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                    LayoutInflater inflater = LayoutInflater.from(context);
                    // The layout is inflated without a parent and is attached only through
                    // setContentView below.
                    SocialProjectBottomSheetBinding thanking_for_participating_social_project_bottom_sheet = (SocialProjectBottomSheetBinding) androidx.databinding.DataBindingUtil.inflate(inflater,
                            R.layout.thank_you_for_participating_social_project_bottom_sheet_dialog, null, false, null);
                    // The amount is formatted into the string resource; for example, a value of
                    // 150 fills the resource's placeholder with 150.
                    thanking_for_participating_social_project_bottom_sheet.bonusText.setText(context.getString(R.string.social_projects_bonuses, Long.valueOf(longValue)));
                    LottieAnimationView animView = thanking_for_participating_social_project_bottom_sheet.animView;
                    BrandColorAnimationListener brandColorAnimationListener = new BrandColorAnimationListener(animView, context);
                    LottieComposition composition = animView.getComposition();
                    // The listener is run at once on a composition that is already present and is
                    // also registered for compositions loaded later.
                    if (composition != null) {
                        brandColorAnimationListener.onCompositionLoaded(composition);
                    }
                    animView.addLottieOnCompositionLoadedListener(brandColorAnimationListener);
                    // The close button gets a click listener bound to this sheet's dialog.
                    thanking_for_participating_social_project_bottom_sheet.closeButton.setOnClickListener(new BottomSheetClickListener(bottomSheetDialog, 0));
                    bottomSheetDialog.setContentView(thanking_for_participating_social_project_bottom_sheet.getRoot());
                    bottomSheetDialog.show();
                    return;
                }
                return;
        }
    }
}
