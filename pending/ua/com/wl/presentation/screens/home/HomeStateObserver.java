/*
 * Handles a value passed to d in one of three ways, fixed by kind at construction. Kind 0 forwards
 * ShopDetails to HomeFragment$attachListeners$11.handleShopUpdate, and kind 1 sets the fragment's
 * loading group visibility from a PagingUiState. Any other kind reads a Boolean. For Boolean.TRUE
 * it passes a getShopWhenLoginWithoutRegistration block to p_2.g0 with the view model's scope.
 * Otherwise it sends four observeViewModel blocks with the IO dispatcher and passes a kind-2
 * HomeEventObserver to consumerData.f, linking this class to the email check there.
 */
package ua.com.wl.presentation.screens.home;

import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.v_2;

import com.facebook.appevents.ml.e_2;

import app.helpers.AppUtils;

import app.databinding.filter.DataBindingBase;

import kotlin.reflect.p_2;

import app.state.PagingUiState;

import ua.com.wl.dlp.data.store.proto.ShopDetails;
import ua.com.wl.utils.CoroutineDispatchers;

public final class HomeStateObserver implements v_2 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeStateObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        ViewGroup viewGroup;
        if (this.kind != 0) {
            if (this.kind != 1) {
                HomeFragment homeFragment = this.fragment;
                Boolean bool = (Boolean) obj;
                int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
                e_2.i(homeFragment, "this$0");
                // Only Boolean.TRUE takes this branch. When the view model is null nothing runs,
                // and the four blocks below are skipped as well.
                if (e_2.c(bool, Boolean.TRUE)) {
                    HomeFragmentVM viewModel = (HomeFragmentVM) homeFragment.viewModel;
                    if (viewModel != null) {
                        p_2.g0(AppUtils.getViewModelScope(viewModel), null, null, new HomeFragmentVM$getShopWhenLoginWithoutRegistration$1(viewModel, null), 3, null);
                        return;
                    }
                    return;
                }
                // Each block is built with the fragment and sent with
                // CoroutineDispatchers.ioDispatcher. The four calls do not depend on each other
                // and differ only in which observeViewModel block they carry.
                p_2.g0(com.facebook.internal.e_2.G(homeFragment), CoroutineDispatchers.ioDispatcher, null, new HomeFragment$observeViewModel$1$1(homeFragment, null), 2, null);
                p_2.g0(com.facebook.internal.e_2.G(homeFragment), CoroutineDispatchers.ioDispatcher, null, new HomeFragment$observeViewModel$1$2(homeFragment, null), 2, null);
                p_2.g0(com.facebook.internal.e_2.G(homeFragment), CoroutineDispatchers.ioDispatcher, null, new HomeFragment$observeViewModel$1$3(homeFragment, null), 2, null);
                p_2.g0(com.facebook.internal.e_2.G(homeFragment), CoroutineDispatchers.ioDispatcher, null, new HomeFragment$observeViewModel$1$4(homeFragment, null), 2, null);
                HomeFragmentVM viewModel2 = (HomeFragmentVM) homeFragment.viewModel;
                if (viewModel2 != null) {
                    LiveData liveData = viewModel2.consumerData;
                    if (liveData != null) {
                        // Kind 2 sends consumerData values to HomeEventObserver's CardDetails
                        // branch, the one that opens PersonalInfoDialog when the email is null or
                        // empty.
                        liveData.f(homeFragment.D(), new HomeEventObserver(homeFragment, 2));
                        return;
                    }
                    return;
                }
                return;
            }
            HomeFragment homeFragment = this.fragment;
            PagingUiState pagingUiState = (PagingUiState) obj;
            int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
            e_2.i(homeFragment, "this$0");
            DataBindingBase binding = (DataBindingBase) homeFragment.binding;
            if (binding != null) {
                viewGroup = binding.loadingGroup;
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                e_2.g(pagingUiState, "pagingUiState");
                viewGroup.setVisibility(PagingUiState.toVisibility$default(pagingUiState, 0, 1, null));
            }
            return;
        }
        // Kind 0 makes no binding or view model checks. The cast throws ClassCastException for any
        // non-null value that is not ShopDetails.
        HomeFragment$attachListeners$11.handleShopUpdate(this.fragment, (ShopDetails) obj);
    }
}
