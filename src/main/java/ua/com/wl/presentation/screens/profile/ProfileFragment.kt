/*
 * Runs the profile editing screen. Each edit row opens a dialog or date picker filled with the
 * view model's current profile value, wraps the chosen value in a single-field ProfileRequest and
 * sends it through submitProfileRequest. That helper checks connectivity, cancels any earlier
 * update job and launches a new one. While that job is unfinished, the five edit rows ignore
 * clicks. The fragment keeps one dialog reference, so each new dialog first dismisses the old one.
 * The view model's operations stream is passed to ScreenObserver for as long as the view lives.
 */
package ua.com.wl.presentation.screens.profile

import android.os.Bundle
import android.text.InputType
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.ui.BaseBindingFragment
import binding.ProfileBaseBinding
import com.afollestad.materialdialogs.MaterialDialog
import toolbar.toolbarContent
import toasts.showToast
import app.jobs.toMillis
import app.jobs.buildConfig
import navigation.currentBackStackEntry
import navigation.destinationLabel
import navigation.findNavControllerById
import java.util.Calendar
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.helpers.AppUtils
import app.profile2.ProfileRequest
import injection.Injectable
import toolbar.ScreenToolbarOwner
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import ua.com.wl.core.extensions.widgets.clickWithAny
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.utils.parseCalendar
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.sign_up.ScreenObserver
import ua.com.wl.utils.DialogFactory
import ua.com.wl.utils.TextFormatter
import ua.com.wl.utils.formatDate

/**
 * Fragment that binds the profile layout and turns row clicks into profile update requests sent to
 * the view model.
 */
@Injectable
class ProfileFragment: BaseBindingFragment<ProfileBaseBinding, ProfileFragmentVM>(), ToolbarContentHost, ScreenToolbarOwner {

    private companion object {

        /**
         * Declared as an extension inside the companion object, so it can read and assign the
         * fragment's private profileJob field. A request is sent only when networkConnected holds
         * exactly true; a null value counts as offline and shows the error toast.
         */
        fun ProfileFragment.submitProfileRequest(profileRequest: ProfileRequest) {
            if ((viewModel as ProfileFragmentVM?)?.networkConnected?.value == true) {
                // Cancelling first means only the newest request stays active if several are
                // submitted in a row.
                profileJob?.cancel()
                profileJob = lifecycleScope.launch {
                    (viewModel as ProfileFragmentVM?)?.updateProfile(profileRequest)
                }
            } else {
                // The previous toast is passed in and the result is stored, so onDestroyView can
                // cancel whichever toast is current.
                toast = showToast(
                    toast,
                    requireContext(),
                    getString(R.string.alert_network_connection_error)
                )
            }
        }

        /**
         * Shared by the first-name, family-name and email rows. The dialog starts with valueText
         * so the user edits the current value, and inputCallback receives the raw text when the
         * action is confirmed.
         */
        fun ProfileFragment.showInputDialog(
            title: String,
            inputType: Int,
            hint: String,
            valueText: String?,
            actionTitle: String,
            inputCallback: (MaterialDialog, CharSequence) -> Unit
        ) {
            // Closes any dialog still open, because the dialog field tracks only one dialog at a
            // time.
            dismissDialog()

            dialog =
                DialogFactory.showInputDialog(
                    requireContext(),
                    title,
                    inputType,
                    hint,
                    valueText,
                    false,
                    true,
                    inputCallback,
                    true, true,
                    actionTitle, null, null, null, 0
                )
        }
    }

    /**
     * Must be injected before createViewModel runs, because createViewModel builds the view model
     * through it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Latest update job. The click guards test it to block edits while an update runs; it is null
     * until the first submission.
     */
    private var profileJob: Job? = null
    @JvmField var toast: Toast? = null
    private var dialog: MaterialDialog? = null

    override fun getLayoutResId() = R.layout.fragment_profile

    override fun getViewModelId() = 8

    /**
     * The view model is scoped to this fragment through the injected factory. The arguments and
     * binding parameters are not used.
     */
    override fun createViewModel(arguments: Bundle?, binding: ProfileBaseBinding?): ProfileFragmentVM =
        ViewModelProvider(
            this,
            viewModelFactory
        )[ProfileFragmentVM::class.java]

    /**
     * Sets a back icon, a title taken from the current back stack destination's label, and a
     * navigation click that goes up one level.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { currentBackStackEntry?.destinationLabel }
        onNavigationClick {
            View.OnClickListener { NavHostFragment.findNavController(this@ProfileFragment).navigateUp() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as ProfileBaseBinding?)?.apply {
            firstNameLayout?.clickWithAny(
                widget = firstNameButton,
                delayTime = 1.toMillis(),
                lifecycleScope = lifecycleScope
            ) {
                // Returns only while a job exists and has not completed. A null or finished job
                // lets the dialog open. The same guard is repeated in every edit row.
                if (profileJob?.isCompleted == false) return@clickWithAny

                showInputDialog(
                    title = getString(R.string.profile_tip_first_name),
                    inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                    hint = getString(R.string.profile_hint_first_name),
                    valueText = (viewModel as ProfileFragmentVM?)?.fetchProfile()?.firstName,
                    actionTitle = getString(R.string.action_ok)
                ) { _, input ->
                    submitProfileRequest(
                        profileRequest = buildConfig {
                            // Trimming removes surrounding spaces, so " Anna " is sent as "Anna".
                            firstName = input.trim().toString()
                        }
                    )
                }
            }
        }

        (binding as ProfileBaseBinding?)?.apply {
            familyNameLayout?.clickWithAny(
                widget = familyNameButton,
                delayTime = 1.toMillis(),
                lifecycleScope = lifecycleScope
            ) {
                if (profileJob?.isCompleted == false) return@clickWithAny

                showInputDialog(
                    title = getString(R.string.profile_tip_family_name),
                    inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_VARIATION_PERSON_NAME,
                    hint = getString(R.string.profile_hint_family_name),
                    valueText = (viewModel as ProfileFragmentVM?)?.fetchProfile()?.lastName,
                    actionTitle = getString(R.string.action_ok)
                ) { _, input ->
                    submitProfileRequest(
                        profileRequest = buildConfig {
                            familyName = input.trim().toString()
                        }
                    )
                }
            }
        }

        (binding as ProfileBaseBinding?)?.apply {
            emailLayout?.clickWithAny(
                widget = emailButton,
                delayTime = 1.toMillis(),
                lifecycleScope = lifecycleScope
            ) {
                if (profileJob?.isCompleted == false) return@clickWithAny

                showInputDialog(
                    title = getString(R.string.profile_tip_email),
                    inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT,
                    hint = getString(R.string.profile_hint_email),
                    valueText = (viewModel as ProfileFragmentVM?)?.fetchProfile()?.email,
                    actionTitle = getString(R.string.action_ok)
                ) { _, input ->
                    val emailInput = input.trim().toString()

                    // The request is built before validation, but it is sent only if the trimmed
                    // text passes the pattern check below.
                    val emailRequest: ProfileRequest = buildConfig {
                        email = emailInput
                    }

                    if (Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
                        submitProfileRequest(
                            profileRequest = emailRequest
                        )
                    } else if (!Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()) {
                        showErrorDialog(
                            title = getString(R.string.profile_title_invalid_email),
                            body = getString(R.string.profile_body_invalid_email)
                        )
                    }
                }
            }
        }

        (binding as ProfileBaseBinding?)?.apply {
            genderLayout?.clickWithAny(
                widget = genderButton,
                delayTime = 1.toMillis(),
                lifecycleScope = lifecycleScope
            ) {
                if (profileJob?.isCompleted == false) return@clickWithAny

                // Maps the stored gender to a list position: MALE is 0 and FEMALE is 1, the same
                // order as items below. No or unknown gender gives -1, which passes no valid
                // position to the dialog.
                val gender = when ((viewModel as ProfileFragmentVM?)?.fetchProfile()?.gender) {
                    Gender.MALE -> 0
                    Gender.FEMALE -> 1
                    else -> -1
                }

                val title: String = getString(R.string.profile_hint_gender)
                val items: List<String> = listOf(getString(R.string.const_gender_male), getString(R.string.const_gender_female))

                dismissDialog()
                dialog =
                    DialogFactory.showSingleChoiceDialog(
                        requireContext(),
                        title,
                        gender,
                        items,
                        true,
                        { _, index, _ ->
                            if (index != gender) {
                                // Sent only when the pick differs from the current value. With
                                // FEMALE stored (1), picking index 1 sends nothing, and picking
                                // index 0 sends MALE.
                                submitProfileRequest(
                                    profileRequest = buildConfig {
                                        this.gender = run {
                                            if (index == 0) GenderEnum.MALE else GenderEnum.FEMALE
                                        }
                                    }
                                )
                            }
                        }, true, true, null, null, null, null, 0
                    )
            }
        }

        (binding as ProfileBaseBinding?)?.apply {
            birthDateLayout?.clickWithAny(
                widget = birthDateButton,
                delayTime = 1.toMillis(),
                lifecycleScope = lifecycleScope
            ) {
                if (profileJob?.isCompleted == false) return@clickWithAny

                // The stored birthday is parsed with the pattern yyyy-MM-dd to preset the picker;
                // with no birthday stored, a null calendar is passed. The earliest selectable date
                // comes from TextFormatter.minCalendar.
                AppUtils.showDatePicker(
                    context = requireContext(),
                    calendar = (viewModel as ProfileFragmentVM?)?.fetchProfile()?.birthday?.let { birthDate ->
                        birthDate.parseCalendar(null, "yyyy-MM-dd")
                    },
                    calendarMinDate = TextFormatter.minCalendar
                ) { date: Calendar ->
                    submitProfileRequest(
                        profileRequest = buildConfig {
                            // The picked Calendar is turned into a Date and formatted by
                            // formatDate before it is sent.
                            birthDate = formatDate(date.time)
                        }
                    )
                }
            }
        }

        (binding as ProfileBaseBinding?)?.apply {
            // Unlike the edit rows, this row does not check profileJob, so it works during an
            // update. It navigates to the deleteAccount destination with an empty Bundle.
            deleteAccountLayout?.clicks(
                lifecycleScope = lifecycleScope,
                delayTime = 1.toMillis(),
                sequential = false
            ) {
                findNavControllerById(R.id.profileFragment)?.navigate(R.id.deleteAccount, Bundle())
            }
        }

        (viewModel as ProfileFragmentVM?)?.let { profileViewModel ->
            profileViewModel.operations.asLiveData(profileViewModel.viewModelScope.coroutineContext).observe(
                viewLifecycleOwner, ScreenObserver(
                    this,
                    viewModelId
                )
            )
        }
    }

    /**
     * Only dismisses the dialog; the reference stays set until onDestroyView clears it.
     */
    private fun dismissDialog() = dialog?.dismiss()

    /**
     * Shows a message dialog with a close action. It replaces any open dialog, such as the email
     * input dialog that triggered it.
     */
    fun showErrorDialog(title: String, body: String) {
        dismissDialog()
        dialog =
            DialogFactory.showMessageDialog(
                requireContext(),
                title,
                body,
                true, true,
                getString(R.string.action_close), null, null, null, 0
            )
    }

    /**
     * Cancels the last toast, closes the dialog and drops its reference, so nothing tied to the
     * destroyed view stays on screen or in memory.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        toast?.cancel()
        dismissDialog()
        dialog = null
    }

    /**
     * Public hook that closes any open dialog without any other change of state.
     */
    fun renderIdleState() {
        dismissDialog()
    }
}
