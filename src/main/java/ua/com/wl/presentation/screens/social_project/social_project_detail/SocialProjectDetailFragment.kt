/*
 * Shows one social project: its HTML body in a list, swipe-to-refresh that asks the view model to
 * reload, a toggle between money and bonus figures, and a row that opens the donation sheet. A sum
 * found under donation_sum in this entry's saved state handle is forwarded to a FragmentObserver,
 * and the details go to an ObserverDispatcher. The toolbar shows the destination's label and
 * navigates up.
 */
package ua.com.wl.presentation.screens.social_project.social_project_detail

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.helpers.AppUtils
import app.state.ProjectActionState
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories
import binding.SocialProjectDetailBinding
import injection.Injectable
import javax.inject.Inject
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.ObserverDispatcher
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.cart.FragmentObserver
import ua.com.wl.presentation.views.adapters.HtmlContentAdapter

/** A social project's details (argument social_project_id); its button opens the donation sheet, whose sum comes back as "donation_sum". */
@Injectable
class SocialProjectDetailFragment : BaseBindingFragment<SocialProjectDetailBinding, SocialProjectDetailFragmentVM>(), ToolbarContentHost {

    companion object {
        const val DEFAULT_ID = 0
        /** The dispatchers' kinds without a case of their own: their default branches serve this screen. */
        private const val KIND_DETAILS = 23
        private const val KIND_DONATION = 1
        private const val DONATION_SUM = "donation_sum"
    }

    @Inject
    lateinit var viewModelFactory: SignUpViewModelFactories

    @JvmField
    val contentAdapter = HtmlContentAdapter().apply {
        // Links tapped in the HTML body open through AppUtils.openUrl with this fragment's
        // context.
        linkListener = HtmlContentAdapter.OnLinkClickListener { AppUtils.openUrl(requireContext(), it) }
    }

    override fun getLayoutResId() = R.layout.fragment_social_projects_detail

    override fun getViewModelId() = 8

    override fun createViewModel(bundle: Bundle?, binding: SocialProjectDetailBinding?) =
        ViewModelProvider(this, viewModelFactory.createFactory(arguments))[SocialProjectDetailFragmentVM::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model nothing below is wired, not even the listeners.
        val vm = viewModel ?: return
        binding?.refreshLayout?.setOnRefreshListener { vm.actionState.value = ProjectActionState.Refresh }
        // Passes this screen's own arguments, so the sheet reads the same social_project_id.
        binding?.coinsRow?.setOnClickListener { findNavControllerOrNull()?.navigate(R.id.toParticipateInSocialProjectFragment, arguments) }
        // Money figures are shown only for a project that has them.
        binding?.changeDisplayBtn?.setOnClickListener { if (vm.details.value?.goalMoney != null) vm.showInBonuses.value = vm.showInBonuses.value != true }
        // Null when no NavController is found, and then no donation sum is observed.
        val handle = findNavControllerOrNull()?.currentBackStackEntry?.savedStateHandle
        val donation = FragmentObserver(this, KIND_DONATION)
        // The sum is cleared once shown, so a rebuilt view doesn't thank again.
        handle?.getLiveData<Long>(DONATION_SUM)?.observe(viewLifecycleOwner) { donation.onChanged(it); if (it != null) handle[DONATION_SUM] = null }
        // The details observer is tied to the fragment, not the view, so it outlives a rebuilt
        // view; returning early keeps it and the adapter from being set twice.
        if (isBindingRestored) return
        binding?.recyclerView?.adapter = contentAdapter
        val details = ObserverDispatcher(this, KIND_DETAILS)
        vm.details.observe(this) { if (it != null) details.onChanged(it) }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        navigationClickListener { View.OnClickListener { NavHostFragment.findNavController(this@SocialProjectDetailFragment).navigateUp() } }
    }
}
