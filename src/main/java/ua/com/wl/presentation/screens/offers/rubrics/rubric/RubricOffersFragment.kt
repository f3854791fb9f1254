package ua.com.wl.presentation.screens.offers.rubrics.rubric

import analytics.Analytics
import android.app.Dialog
import extensions.collectWith
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import mappers.toWorkScheduleStatus
import shop.schedule.WorkScheduleStatus
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DialogFactory

class RubricOffersFragment : BaseBindingFragment<RubricOffersFragmentVM>() {

    lateinit var warnScheduleDataStore: WarnScheduleDataStore

    lateinit var analytics: Analytics

    /**
     * Stays 0 until a value is assigned, and 0 is what offer navigation receives.
     */
    var shopId: Int = 0

    /**
     * Set by the scroll listener so a pending back-button reveal can be cancelled.
     */
    var scrollJob: Job? = null

    private var warningDialog: Dialog? = null

    private val pagingAdapter by lazy {
        OfferAdapter(
            incrementPreOrderAction = IncrementOfferPreOrderAction(fragment = this),
            decrementPreOrderAction = DecrementOfferPreOrderAction(fragment = this),
            clickPreOrderAction = OfferClickAction(fragment = this),
        )
    }

    suspend fun checkShopWorkSchedule() {
        val shop = viewModel?.fetchShop()
        val schedule = shop?.toWorkScheduleStatus()
        // Returns early when there is no shop or its schedule is not a Warning.
        if (shop == null || schedule !is WorkScheduleStatus.Warning) return

        // Whether to warn is decided per shop id by the data store.
        val needsWarn = warnScheduleDataStore.needsWarning(shop.id)
        if (!needsWarn) return

        // The store refresh runs on the IO dispatcher and finishes before the dialog is built.
        withContext(CoroutineDispatchers.ioDispatcher) {
            warnScheduleDataStore.refresh(shop.id)
        }
        val dialogTitle = getString(R.string.work_schedule_warning)
        val dialogMessage = getString(R.string.work_schedule_message, schedule.formatMessage(requireContext()))

        // The previous dialog is dismissed first, so at most one warning is held in warningDialog.
        warningDialog?.dismiss()
        warningDialog = DialogFactory.showDialog(
            requireContext(),
            dialogTitle,
            dialogMessage,
            false,
            false,
            negativeButtonName = getString(R.string.action_close)
        )
    }

    private suspend fun observeViewModel() {
        this@RubricOffersFragment.viewModel?.offers?.collectWith { pagingData ->
            withContext(CoroutineDispatchers.mainDispatcher.immediate) {
                pagingAdapter.submitData(pagingData)
            }
        }
    }

}
