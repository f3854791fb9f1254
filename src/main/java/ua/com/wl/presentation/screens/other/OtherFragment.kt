/*
 * Builds the "other" tab screen, where each menu row gets a click handler throttled by a delay of
 * `1.toMillis()`, set up in `onViewCreated`. A handler either navigates through the
 * `BottomNavigationController` picked up in `onAttach`, opens a dialog, or flips a flag on the
 * view model. Every dialog goes through the single `dialog` field: the old one is dismissed before
 * a new one is stored, and `onDestroyView` dismisses it and clears the field. To change city, the
 * code fetches the cities, marks the current one and shows a single-choice picker. Choosing a
 * different city launches a profile update, tracked in `updateJob`, but only when online.
 */
package ua.com.wl.presentation.screens.other

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.ui.BaseBindingFragment
import binding.FragmentOtherBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.internal.e_2
import app.jobs.buildConfig as profileRequest
import app.jobs.toMillis
import injection.Injectable
import toasts.showToast
import navigation.findNavControllerOrNull
import toolbar.toolbarContent
import javax.inject.Inject
import kotlin.reflect.p_2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.BottomNavigationController
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import ua.com.wl.core.extensions.widgets.clickWithAny
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DialogFactory

@Injectable
class OtherFragment : BaseBindingFragment<FragmentOtherBinding, OtherFragmentVM>(), ToolbarContentHost {
    /**
     * Must be injected before `createViewModel` runs, since the `ViewModelProvider` is built from
     * it.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutResId(): Int = ua.com.wl.dongustavo.R.layout.fragment_other

    override fun getViewModelId(): Int = 8

    override fun createViewModel(savedInstanceState: Bundle?, binding: FragmentOtherBinding?): OtherFragmentVM =
        binding.run {
            ViewModelProvider(this@OtherFragment, viewModelFactory)[OtherFragmentVM::class.java]
        }

    /**
     * Stays null when the host activity does not implement `BottomNavigationController`; the
     * navigation rows then do nothing when clicked.
     */
    internal var callback: BottomNavigationController? = null
    /**
     * Holds the single dialog on screen, so a new dialog can dismiss whatever this one was.
     */
    @JvmField internal var dialog: MaterialDialog? = null
    /**
     * Holds the latest profile update; while it is still running, clicks on the city row are
     * ignored.
     */
    private var updateJob: Job? = null
    /**
     * Kept so `showToast` can be given the previous toast, and so `onDestroyView` can cancel it.
     */
    private var toast: Toast? = null

    /**
     * Stored as (scrollX, scrollY) on the fragment instance rather than in the view. It therefore
     * survives when the view is destroyed and recreated, and it starts at the origin.
     */
    private var scrollPosition: Pair<Int, Int> = Pair(0, 0)

    override fun onStart() {
        super.onStart()
        // Restores the offset remembered by the scroll listener
        binding?.scrollNested?.scrollTo(scrollPosition.first, scrollPosition.second)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Stores whether the activity was started with the guest-login extra; a missing activity
        // or intent stores null, which the city handler treats the same as false.
        viewModel?.isLoading?.setValue(activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false))

        // The profile block and the city button share this one handler; guests get the sign-in
        // prompt instead of the city picker.
        binding?.clProfile?.clickWithAny(binding!!.cityButton, delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            if (viewModel?.isLoading?.value == true) {
                showLoginWithoutDialog()
            } else {
                val job = updateJob
                // Opens a new picker only when there is no update or the last one has finished.
                if (job == null || job.isCompleted) {
                    lifecycleScope.launch {
                        // Shows nothing when the view model is gone or the fetch returns null.
                        val cities = viewModel?.fetchCities() ?: return@launch
                        // Position of the profile's current city in the list, -1 if none
                        val selectedCity = cities.indexOfFirst {
                            viewModel?.fetchProfile()?.city == it.id
                        }
                        val title = getString(R.string.profile_hint_city)
                        val values = cities.map { it.name }
                        val listener = { _: MaterialDialog, index: Int, _: CharSequence ->
                            if (index != selectedCity) {
                                val request = profileRequest {
                                    setCityId { cities[index].id }
                                }
                                // When offline, the choice is dropped and only an error toast is
                                // shown.
                                if (viewModel?.isOnline?.value == true) {
                                    // Cancelling first leaves at most one update in flight for
                                    // this screen.
                                    updateJob?.cancel()
                                    updateJob = lifecycleScope.launch {
                                        viewModel?.updateProfile(request)
                                    }
                                } else {
                                    val message = getString(R.string.alert_network_connection_error)
                                    // `showToast` takes the previous toast and returns the one to
                                    // keep for the next call.
                                    toast = showToast(toast, requireContext(), message)
                                }
                            }
                        }
                        dismissDialog()
                        // `selectedCity` may be -1 here when the profile's city is not in the
                        // list.
                        dialog = DialogFactory.showSingleChoiceDialog(requireContext(), title,
                            selectedCity, values, true, listener, true, true, null, null, null, null, 0)
                    }
                }
            }
        })
        // Saves each scroll change so `onStart` can restore it.
        binding?.scrollNested?.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ -> scrollPosition = Pair(v.scrollX, scrollY) }
        binding?.blockShops?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = { callback?.openShopsScreen(asParent = true) })
        binding?.blockLoyaltyProgram?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = { callback?.openLoyaltyScreen() })
        binding?.blockActions?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = { callback?.openActionsScreen() })
        binding?.blockFeedback?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            findNavControllerOrNull(R.id.otherFragment)?.navigate(R.id.feedback, Bundle())
        })
        // Does nothing when the fragment is no longer attached to an activity.
        binding?.blockVacancies?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            dialog = VacancyFragment().show(context = activity ?: return@clicks, childFragmentManager = childFragmentManager)
        })
        binding?.blockHowLoadImage?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            if (viewModel?.isHowLoadImageEnabled?.value == false) {
                ImagePickerDialog().show(context = activity ?: return@clicks, childFragmentManager = childFragmentManager,
                    regular = R.string.other_text_how_load_image_regular_dialog, sparingly = R.string.other_text_how_load_image_sparingly_dialog,
                    none = R.string.other_text_how_load_image_not_load_dialog,
                    listener = DialogInterface.OnClickListener { _: DialogInterface, _: Int ->
                        viewModel?.isHowLoadImageEnabled?.value = true
                    })
            } else {
                viewModel?.isHowLoadImageEnabled?.value = false
            }
        })
        binding?.blockLoadImages?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            viewModel?.isImageLoadEnabled?.let { it.value = it.value != true }
        })
        binding?.blockUserConfidentiality?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            callback?.openAgreementScreen(args = Bundle().apply {
                // The agreement rows all pass the same two keys: the screen title as text, and the
                // PDF asset name as a string resource id rather than a resolved string.
                putString(menuText, getString(R.string.other_text_user_confidentiality))
                putInt(menuAssetPdfFileName, R.string.asset_pdf_user_confidentiality)
            })
        })
        binding?.blockReward?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            callback?.openAgreementScreen(args = Bundle().apply {
                putString(menuText, getString(R.string.other_text_reward))
                putInt(menuAssetPdfFileName, R.string.asset_pdf_rewards)
            }) })
        binding?.blockOfferAgr?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            callback?.openAgreementScreen(args = Bundle().apply {
                putString(menuText, getString(R.string.agreement_text_offer))
                putInt(menuAssetPdfFileName, R.string.asset_pdf_offer_agreement)
            })
        })
        binding?.blockLoyaltyProgramAgr?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            callback?.openAgreementScreen(args = Bundle().apply {
                putString(menuText, getString(R.string.agreement_text_loyality_program))
                putInt(menuAssetPdfFileName, R.string.asset_pdf_loyalty_agreement)
            })
        })
        // The delete-account row goes through the confirmed sign-out path, while the sign-out row
        // below skips confirmation.
        binding?.blockDeleteAccount?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            signOut(withConfirmation = true)
        })
        binding?.blockSignOut?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            signOut(withConfirmation = false)
        })
        binding?.blockSupport?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            callback?.openSupportScreen()
        })
        binding?.blockAbout?.clicks(delayTime = 1.toMillis(), lifecycleScope = lifecycleScope, block = {
            callback?.openAboutScreen()
        })

        // The rows that open this tab's other screens, each through its listener.
        binding?.run {
            val self = this@OtherFragment
            // Pairs each row with a suspend listener, and every row gets the same click throttle.
            listOf<Pair<View, suspend (View) -> Unit>>(
                blockProfile to OtherFragmentAttachListeners4(self), blockRanks to OtherFragmentAttachListeners5(self),
                blockTransactions to OtherFragmentAttachListeners6(self), blockNews to OtherFragmentAttachListeners7(self),
                blockNotifications to OtherFragmentAttachListeners8(self), blockEstablishments to OtherFragmentAttachListeners9(self),
                blockBookings to { v -> attachListeners10(v) }, blockSettings to { v -> attachListeners11(v) },
                blockFaq to { v -> attachListeners12(v) }, blockTerms to { v -> attachListeners14(v) }, blockInvite to { v -> attachListeners15(v) },
            ).forEach { (row, listener) -> row.clicks(lifecycleScope, 1.toMillis()) { listener(row) } }
        }
        // These run in the fragment's `lifecycleScope`, not the view's, so they are not tied to
        // `viewLifecycleOwner`.
        lifecycleScope.launch { observeSaving() }
        lifecycleScope.launch { observeUiEvents() }

        // Profile and cities load in separate coroutines so that neither waits on the other.
        lifecycleScope.launch {
            viewModel?.loadProfile()
        }
        lifecycleScope.launch {
            viewModel?.loadCities()
        }

        viewModel?.let { vm ->
            vm.shopsState.asLiveData(p_2.S(vm)).observe(viewLifecycleOwner) {
                binding?.invalidateAll()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast leaves `callback` null instead of throwing when the host does not
        // implement the interface.
        callback = context as? BottomNavigationController
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the toast and dismisses the dialog so neither outlives the view. Clearing
        // `dialog` means the next view starts with no stale dialog.
        toast?.cancel()
        dismissDialog()
        dialog = null
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent(OtherFragmentGetToolbarContent1)

    /**
     * Shown to guests, replacing any open dialog; the positive button runs
     * `ShowLoginWithoutDialog(this)`.
     */
    internal fun showLoginWithoutDialog() {
        dismissDialog()
        dialog = DialogFactory.showMessageDialog(requireContext(), null, getString(R.string.other_text_login_required), true, true,
            getString(R.string.other_action_sign_in), { _: Any? -> ShowLoginWithoutDialog(this)() }, getString(R.string.action_close), null, 0)
    }

    internal fun signOut(withConfirmation: Boolean) {
        // Without confirmation, sign-out starts right away; with confirmation, the
        // `SignOutDialogCallback` on the confirm button handles it.
        if (!withConfirmation) {
            e_2.G(this).launch {
                viewModel?.signOut()
            }
        } else {
            dialog?.dismiss()
            dialog = DialogFactory.showMessageDialog(
                requireContext(), null,
                getString(R.string.other_text_sign_out_confirm), true, true,
                getString(R.string.action_confirm),
                SignOutDialogCallback(this),
                getString(R.string.action_close), null, 0
            )
        }
    }

    /**
     * Dismisses but keeps the reference; callers either overwrite `dialog` or clear it, as
     * `onDestroyView` does.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
