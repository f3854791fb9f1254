/*
 * Drives two loading indicators on the home fragment from values handed to d. Kind 0 sets the
 * loading container's visibility from a PagingUiState. Any other kind reads a Boolean and shows
 * the progress view only when it is true. Both paths do nothing while the fragment's binding, or
 * the targeted view within it, is null.
 */
package ua.com.wl.presentation.screens.home;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.v_2;

import com.facebook.appevents.ml.e_2;

import app.databinding.filter.DataBindingBase;

import app.state.PagingUiState;

public final class HomeVisibilityObserver implements v_2 {
    public final int kind;
    public final HomeFragment fragment;

    public HomeVisibilityObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        ViewGroup viewGroup;
        int kind = this.kind;
        // visibility starts at 0 (View.VISIBLE) and becomes 8 (View.GONE) only when inactive stays
        // true. So true shows the progress view, and false removes it from layout.
        boolean inactive = true;
        int visibility = 0;
        if (kind != 0) {
            HomeFragment homeFragment = this.fragment;
            Boolean bool = (Boolean) obj;
            int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
            e_2.i(homeFragment, "this$0");
            DataBindingBase binding = (DataBindingBase) homeFragment.binding;
            View view = binding != null ? binding.progressView : null;
            if (view != null) {
                e_2.g(bool, "isActive");
                if (bool.booleanValue()) {
                    inactive = false;
                }
                if (inactive) {
                    visibility = 8;
                }
                view.setVisibility(visibility);
            }
        } else {
            HomeFragment homeFragment = this.fragment;
            PagingUiState pagingUiState = (PagingUiState) obj;
            int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
            e_2.i(homeFragment, "this$0");
            DataBindingBase binding = (DataBindingBase) homeFragment.binding;
            if (binding != null) {
                viewGroup = binding.loadingContainer;
            } else {
                viewGroup = null;
            }
            if (viewGroup != null) {
                e_2.g(pagingUiState, "pagingUiState");
                viewGroup.setVisibility(PagingUiState.toVisibility$default(pagingUiState, 0, 1, null));
            }
        }
    }
}
