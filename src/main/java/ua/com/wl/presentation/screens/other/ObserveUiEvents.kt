/*
 * Collects the view model's UI events and acts only on a shop-selection request, ignoring every
 * other event.
 */
package ua.com.wl.presentation.screens.other

import androidx.core.os.bundleOf
import kotlinx.coroutines.flow.collectLatest as collectWith
import navigation.findNavControllerOrNull
import app.state.ProjectActionState
import ua.com.wl.dongustavo.R

internal suspend fun OtherFragment.observeUiEvents() = viewModel?.uiEvents?.collectWith {
    when (it) {
        is OtherFragmentAction.SelectShopRequested -> {
            // Resets saving and sets the event to Idle before navigating, so re-collecting the
            // flow does not replay the request.
            viewModel?.isSaving?.value = false
            viewModel?.uiEvents?.value = ProjectActionState.Idle
            findNavControllerOrNull(R.id.otherFragment)
                ?.navigate(
                    R.id.action_global_select_shop,
                    bundleOf("nav_back_supported" to false)
                )
        }

        else -> Unit
    }
}
