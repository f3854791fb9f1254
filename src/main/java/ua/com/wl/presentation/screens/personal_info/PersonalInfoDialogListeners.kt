/*
 * Each attachListeners function builds a suspend block for the personal info dialog. Three blocks
 * turn input into PersonalInfoEvent values set on the view model's uiEvents. The fourth saves the
 * profile only when networkStatus is exactly true, and null counts as offline. The gender block
 * calls dismissLoadingDialog before storing the choice dialog in loadingDialog. It passes index -1
 * when no gender is set yet.
 */
@file:JvmName("PersonalInfoDialogListeners")

package ua.com.wl.presentation.screens.personal_info

import binding.DialogPersonalInfoBinding
import kotlinx.coroutines.CoroutineScope
import toasts.showToast
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory
import ua.com.wl.utils.formatDate
import ua.com.wl.utils.parseCalendar
import app.helpers.AppUtils
import ua.com.wl.core.extensions.widgets.textFlow

/**
 * The cast keeps null as null, so every step is skipped through safe calls while the dialog has no
 * view model or binding.
 */
private val PersonalInfoDialog.vm get() = viewModel as PersonalInfoDialogVM?
private val PersonalInfoDialog.fields get() = binding as DialogPersonalInfoBinding?

/** Typed names go to the view model. */
fun attachListeners1(dialog: PersonalInfoDialog): suspend CoroutineScope.() -> Unit = {
    dialog.fields?.nameEditText?.textFlow(0L, true)?.collect { dialog.vm?.uiEvents?.value = PersonalInfoEvent.NameChanged(it) }
}

/** The gender field opens the choice of male or female. */
fun attachListeners2(dialog: PersonalInfoDialog): suspend () -> Unit = {
    val context = dialog.requireContext()
    val genders = listOf(Gender.MALE, Gender.FEMALE)
    dialog.dismissLoadingDialog()
    dialog.loadingDialog = DialogFactory.showSingleChoiceDialog(
        context, context.getString(R.string.profile_hint_gender), genders.indexOf(dialog.vm?.gender?.value),
        listOf(context.getString(R.string.const_gender_male), context.getString(R.string.const_gender_female)), true,
        { _: Any?, index: Any?, _: Any? -> dialog.vm?.uiEvents?.value = PersonalInfoEvent.GenderChanged(genders[index as Int]) },
        true, true, null, null, null, null, 0
    )
}

/** The birth date field opens the date picker. */
fun attachListeners3(dialog: PersonalInfoDialog): suspend () -> Unit = {
    AppUtils.showDatePicker(dialog.requireContext(), dialog.vm?.extra?.value?.parseCalendar(null, "yyyy-MM-dd")) {
        // The picker starts from extra read as yyyy-MM-dd, or from no date when extra is null.
        dialog.vm?.uiEvents?.value = PersonalInfoEvent.ExtraChanged(formatDate(it))
    }
}

/** The action button saves the details, or says the device is offline. */
fun attachListeners4(dialog: PersonalInfoDialog): suspend (Unit) -> Unit = {
    if (dialog.vm?.networkStatus?.value == true) dialog.vm?.updateProfile()
    else dialog.toast = showToast(dialog.toast, dialog.requireContext(), dialog.getString(R.string.alert_network_connection_error))
}
