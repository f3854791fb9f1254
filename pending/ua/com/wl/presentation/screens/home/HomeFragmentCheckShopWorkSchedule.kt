/*
 * Shows a work-schedule warning dialog for the current shop. It fetches the shop through the view
 * model and derives its schedule status. Only a Warning status goes on to the data store check,
 * which records the shop on the IO dispatcher before any open dialog is replaced.
 */
package ua.com.wl.presentation.screens.home

import kotlinx.coroutines.withContext
import shop.schedule.WorkScheduleStatus
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.CoroutineDispatchers
import ua.com.wl.utils.DialogFactory
import workschedule.getWorkScheduleStatus

internal suspend fun HomeFragment.checkShopWorkSchedule() {
    val shop = viewModel?.fetchShop()
    val workSchedule = shop?.let { getWorkScheduleStatus(it) }
    // A null view model or shop leaves both values null, so this return covers those cases too;
    // past it, workSchedule is smart-cast to Warning, which allows toMessage below.
    if (shop == null || workSchedule !is WorkScheduleStatus.Warning) {
        return
    }

    // The warning is shown only once per shop until the data store asks for it again
    val isWarning = this.warnScheduleDataStore.isWarningRequired(shopId = shop.id)
    if (isWarning) {
        // The shop is recorded before the dialog is built, so the save stands even if building the
        // dialog fails.
        withContext(context = CoroutineDispatchers.ioDispatcher) {
            warnScheduleDataStore.saveWarnSchedule(shop.id)
        }

        // Cancelling the previous dialog first leaves the fragment holding only the newest dialog.
        this.materialDialogs?.cancel()
        this.materialDialogs = DialogFactory.create(
            context = requireContext(),
            title = getString(R.string.work_schedule_warning),
            message = getString(
                R.string.work_schedule_message,
                workSchedule.toMessage(context = requireContext())
            ),
            false,
            false,
            buttonPositiveText = getString(R.string.action_close)
        )
    }
}
