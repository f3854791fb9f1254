/*
 * Shows a paged list of bookings. The view model's paging stream is collected on the IO
 * dispatcher, and each PagingData is handed to the injected adapter on the main thread. The
 * adapter's load states are mapped to PagingUiState and observed by a ScreenObserver.
 * Pull-to-refresh awaits an adapter refresh, and tapping a booking opens the booking destination
 * with its id. The toolbar shows a configurable back icon and uses the current destination's label
 * as its title.
 */
package ua.com.wl.presentation.screens.bookings

import android.os.Bundle
import android.view.View
import androidx.lifecycle.map
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.BaseBindingFragment
import app.jobs.collectWith
import app.state.PagingUiState
import binding.FragmentBookingsBinding
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loadstate.LoadStateFooterAdapter
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerOrNull
import injection.Injectable
import javax.inject.Inject
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.paging.awaitRefresh
import ua.com.wl.core.extensions.paging.loadStateLiveData
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.sign_up.ScreenObserver
import ua.com.wl.utils.CoroutineDispatchers

@Injectable
class BookingsFragment : BaseBindingFragment<FragmentBookingsBinding, BookingsFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var adapter: BookingsAdapter
    @JvmField var isFirstLoad: Boolean = true
    @JvmField var isRefreshEnabled: Boolean = true

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var configurator: Configurator

    override fun getLayoutResId(): Int = R.layout.fragment_bookings

    override fun createViewModel(bundle: Bundle?, binding: FragmentBookingsBinding): BookingsFragmentVM {
        binding as FragmentBookingsBinding
        return ViewModelProvider(this, viewModelFactory)[BookingsFragmentVM::class.java]
    }

    // Binding variable id of the view model
    override fun getViewModelId(): Int = 8

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each pull starts a new coroutine in the fragment's lifecycle scope, so an unfinished
        // refresh is cancelled when the fragment is destroyed.
        binding?.refreshLayout?.setOnRefreshListener {
            lifecycleScope.launch {
                adapter.awaitRefresh()
            }
        }
        // When findNavControllerOrNull returns null, the click is dropped and no navigation
        // happens.
        adapter.onBookingClick = { booking ->
            findNavControllerOrNull(R.id.bookingsFragment)?.let {
                it.navigate(
                    R.id.booking,
                    Bundle().apply {
                        // The booking destination receives the booking id as table_reservation_id,
                        // with to_home set to false.
                        putInt("table_reservation_id", booking.id)
                        putBoolean("to_home", false)
                    }
                )
            }
        }
        // This guard keeps the adapter setup, the load-state observer and the data collector from
        // being added again when the binding is restored. Without it, a second collector would
        // submit pages to the same adapter.
        if (!isBindingRestored) {
            binding?.bookingsList?.adapter =
                adapter.withLoadStateFooter(LoadStateFooterAdapter())

            // Each load state is paired with the adapter's current item count to build a
            // PagingUiState, which is delivered while this fragment's lifecycle is active.
            adapter.loadStateLiveData(lifecycleScope).map { PagingUiState.of(it, adapter.itemCount) }.observe(
                this,
                ScreenObserver(this, 2)
            )

            // Collection runs off the main thread, but each submitData call is moved to the
            // immediate main dispatcher, so adapter updates happen on the main thread without a
            // redispatch when already there. If viewModel is null, nothing is collected.
            lifecycleScope.launch(CoroutineDispatchers.ioDispatcher) {
                viewModel?.bookings?.collectWith { pagingData ->
                    withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                        adapter.submitData(pagingData)
                    }
                }
            }
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // The back icon is shown unless DLP_SHOW_ICON is false; true is passed as the fallback
        // value.
        if (configurator.getBoolean("DLP_SHOW_ICON", true)) {
            icon { R.drawable.ic_nav_back }
        }
        // The title is null when there is no current back stack entry.
        title { currentBackStackEntry?.destinationLabel }
        navigationClickListener {
            View.OnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    companion object {
        @Suppress("unused")
        const val DEFAULT_INDEX = 0
    }
}
