/*
 * Reacts to a single value handed to d, picking one of three routines by the kind fixed at
 * construction. Kind 0 pushes a PagingUiState into the view model's socialProjects flow. Kind 1
 * sets the fragment's paging container visibility from a PagingUiState. Any other kind, such as
 * the 2 that HomeStateObserver passes, treats the value as CardDetails and opens
 * PersonalInfoDialog when no email is present. The first two routines skip their work while the
 * fragment's view model or binding is null.
 */
package ua.com.wl.presentation.screens.home;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k_2;
import androidx.lifecycle.v_2;

import card.CardDetails;

import com.facebook.appevents.ml.e_2;

import app.databinding.filter.DataBindingBase;

import kotlinx.coroutines.flow.x0_2;

import app.state.PagingUiState;

import ua.com.wl.presentation.screens.personal_info.PersonalInfoDialog;

public final class HomeEventObserver implements v_2 {
    /**
     * Selects the branch in d and never changes after construction, so one instance always handles
     * the same kind of value.
     */
    public final int kind;
    public final HomeFragment fragment;

    public HomeEventObserver(HomeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void d(Object obj) {
        // newInstance can throw checked exceptions, so the whole body is wrapped and any throwable
        // is passed on through rethrowUnchecked.
        try {
            ViewGroup viewGroup;
            int kind = this.kind;
            boolean emailMissing = true;
            x0_2<PagingUiState> uiStateFlow = null;
            String email = null;
            if (kind != 0) {
                if (kind != 1) {
                    Fragment hostFragment = this.fragment;
                    CardDetails cardDetails = (CardDetails) obj;
                    int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
                    e_2.i(hostFragment, "this$0");
                    if (cardDetails != null) {
                        email = cardDetails.email;
                    }
                    if (email != null) {
                        if (email.length() != 0) {
                            emailMissing = false;
                        }
                    }
                    if (emailMissing) {
                        FragmentManager manager = hostFragment.q();
                        e_2.g(manager, "childFragmentManager");
                        // The class name is passed both to the lookup on the manager and to E0, so
                        // the check and the show use the same key. The dialog is shown only when
                        // that lookup returns null.
                        String name = PersonalInfoDialog.class.getName();
                        k_2 dialogFragment = (k_2) PersonalInfoDialog.class.newInstance();
                        if (manager.F(name) == null) {
                            dialogFragment.E0(manager, name);
                        }
                    }
                } else {
                    HomeFragment homeFragment = this.fragment;
                    PagingUiState pagingUiState = (PagingUiState) obj;
                    int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
                    e_2.i(homeFragment, "this$0");
                    DataBindingBase binding = (DataBindingBase) homeFragment.binding;
                    if (binding != null) {
                        viewGroup = binding.pagingContainer;
                    } else {
                        viewGroup = null;
                    }
                    if (viewGroup != null) {
                        e_2.g(pagingUiState, "pagingUiState");
                        // The visibility value comes from PagingUiState.toVisibility$default, so
                        // this branch never decides it locally.
                        viewGroup.setVisibility(PagingUiState.toVisibility$default(pagingUiState, 0, 1, null));
                    }
                }
            } else {
                HomeFragment homeFragment = this.fragment;
                PagingUiState pagingUiState = (PagingUiState) obj;
                int sentinel = HomeFragment.DEFAULT_ARG_SENTINEL;
                e_2.i(homeFragment, "this$0");
                HomeFragmentVM viewModel = (HomeFragmentVM) homeFragment.viewModel;
                if (viewModel != null) {
                    // The merged state is applied only when the view model exists; while it is
                    // null the value is dropped rather than kept for later.
                    uiStateFlow = viewModel.socialProjects;
                }
                if (uiStateFlow != null) {
                    e_2.g(pagingUiState, "mergedPagingUiState");
                    uiStateFlow.setValue(pagingUiState);
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions from newInstance without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
