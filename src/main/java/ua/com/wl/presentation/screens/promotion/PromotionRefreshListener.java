/*
 * Turns a swipe-to-refresh gesture on the promotion screen into a Refresh action on the fragment's
 * view model.
 */
package ua.com.wl.presentation.screens.promotion;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.state.ProjectActionState;
import app.ui.BaseBindingFragment;

import com.facebook.appevents.ml.e_2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PromotionRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PromotionFragment fragment;

    public PromotionRefreshListener(PromotionFragment promotionFragment) {
        this.fragment = promotionFragment;
    }

    @Override
    public final void onRefresh() {
        MutableStateFlow<ProjectActionState> actions;
        BaseBindingFragment this$0 = this.fragment;
        int i = PromotionFragment.defaultPosition;
        e_2.i(this$0, "this$0");
        PromotionFragmentVM promotionFragmentVM = (PromotionFragmentVM) this$0.viewModel;
        // With no view model there is nowhere to send the action, so the gesture is ignored rather
        // than failing.
        if (promotionFragmentVM == null) {
            actions = null;
        } else {
            actions = promotionFragmentVM.actions;
        }
        if (actions == null) {
            return;
        }
        // StateFlow drops a value equal to its current one, so a second pull while the state is
        // still Refresh emits nothing until some other state has been set.
        actions.setValue(ProjectActionState.Refresh.INSTANCE);
    }
}
