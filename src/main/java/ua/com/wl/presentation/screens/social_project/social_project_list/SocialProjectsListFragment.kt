/*
 * Lists the social projects of one status in a paged RecyclerView with a load-state footer and
 * swipe-to-refresh. The fragment pulls the pages from the view model's repository, caches them in
 * the view model's scope and submits each page set to the adapter. Load states drive the refresh
 * spinner and are stored in the view model as a PagingUiState. A tap opens the project's detail
 * screen with its id as social_project_id.
 */
package ua.com.wl.presentation.screens.social_project.social_project_list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import app.state.PagingUiState
import app.ui.BaseBindingFragment
import binding.FragmentSocialProjectsListBinding
import com.facebook.appevents.ml.e_2
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import loadstate.LoadStateFooterAdapter
import navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.dlp.domain.interactors.SocialProjectStatus
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.social_project.adapter.SocialProjectsAdapter

/** One tab of the social projects: the live (argument is_active) or the ended projects, paged; a tap opens the project. */
@Injectable
class SocialProjectsListFragment : BaseBindingFragment<FragmentSocialProjectsListBinding, SocialProjectsListFragmentVM>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val adapter = SocialProjectsAdapter().apply {
        onItemClick = { project ->
            findNavControllerOrNull()?.navigate(R.id.socialProjectDetail, Bundle().apply { putInt("social_project_id", project.id) })
        }
    }

    override fun getLayoutResId() = R.layout.fragment_social_projects_list

    override fun getViewModelId() = 8

    override fun createViewModel(bundle: Bundle?, binding: FragmentSocialProjectsListBinding?) =
        ViewModelProvider(this, viewModelFactory)[SocialProjectsListFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.swipeRefresh?.setOnRefreshListener { lifecycleScope.launch { adapter.awaitRefresh() } }
        // A restored binding keeps the adapter, observer and page collection from the first pass,
        // so they are not started again.
        if (isBindingRestored) return
        binding?.recyclerView?.adapter = adapter.withLoadStateFooter(LoadStateFooterAdapter())
        adapter.loadStateLiveData(lifecycleScope).observe(this) {
            // Only the refresh load shows the spinner; append loads show in the footer.
            binding?.swipeRefresh?.isRefreshing = it.refresh is LoadState.Loading
            viewModel?.socialProjectsState?.value = PagingUiState.of(it, adapter.itemCount)
        }
        // A missing is_active reads as false, giving the ended projects.
        val status = if (requireArguments().getBoolean("is_active")) SocialProjectStatus.ACTIVE else SocialProjectStatus.FINISHED
        val vm = viewModel ?: return
        lifecycleScope.launch {
            // collectLatest abandons submitting an older page set once a newer one arrives.
            vm.socialProjectInteractor.pageSocialProjects(null, status, 1, 20, e_2.y()).cachedIn(vm.viewModelScope)
                .collectLatest { adapter.submitData(it) }
        }
    }
}
