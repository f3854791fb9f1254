/*
 * Turns the view model's saving flag into a progress dialog: true shows it, false dismisses it.
 */
package ua.com.wl.presentation.screens.other

import kotlinx.coroutines.flow.collectLatest as collectWith
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory

internal suspend fun OtherFragment.observeSaving() = viewModel?.isSaving
    ?.collectWith { isSaving ->
        if (isSaving) {
            // Any dialog still open is dismissed before the reference is replaced.
            dismissDialog()
            dialog = DialogFactory.showProgressDialog(
                requireContext(), null,
                getString(R.string.alert_wait), false, false, null, null, 0
            )
        } else {
            dismissDialog()
        }
    }
