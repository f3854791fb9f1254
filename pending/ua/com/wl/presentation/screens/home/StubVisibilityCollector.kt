package ua.com.wl.presentation.screens.home

import android.view.View
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.state.PagingUiState

/**
 * Observes the view model's social projects and shows the stub layout only when the
 * state is [PagingUiState.Loaded] and reports itself empty while the shop's permission
 * flag is `false` or missing; otherwise the stub is hidden.
 */
class StubVisibilityCollector(
    private val fragment: HomeFragment
) {
    suspend fun run() {
        // The shop is fetched once, before observing, so later shop changes are not reflected
        // here.
        val shop = (fragment.viewModel as HomeFragmentVM?)?.fetchShop()
        val viewModel = fragment.viewModel as HomeFragmentVM? ?: return
        val socialProjects = viewModel.socialProjects.asLiveData(viewModel.viewModelScope.coroutineContext)
        // Updates arrive only while the fragment's lifecycle is active.
        socialProjects.observe(fragment) { projectsUiState ->
            val isLoaded = projectsUiState is PagingUiState.Loaded && projectsUiState.isEmpty()
            val isUserPermissionRequired = shop?.permissions?.let {
                it.granted == false
            } ?: false
            val isLocationHidden = shop?.permissions?.granted
            val binding = fragment.binding
            // Together these mean the stub is shown whenever granted is anything but true.
            if ((isUserPermissionRequired || (isLocationHidden == null)) && isLoaded) {
                binding?.stubLayout?.stubContainer?.visibility =
                    View.VISIBLE
            } else {
                binding?.stubLayout?.stubContainer?.visibility =
                    View.GONE
            }
        }
    }
}
