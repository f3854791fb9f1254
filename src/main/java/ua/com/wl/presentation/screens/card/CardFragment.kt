/*
 * Sets up a screen that, while visible, raises the window's brightness to full and, if the
 * configuration flag "DLP_SCREENSHOT_OFF" is true, blocks screenshots with FLAG_SECURE. Because
 * these settings live on the activity's window, onPause undoes them and onResume applies them
 * again. onViewCreated wires the view's click handlers: resetting the animation and the view
 * model, pulling to refresh, choosing a number to call, signing out, and flipping between the
 * front and back layers. The dialog field keeps the last phone dialog so that a new tap first
 * dismisses it. The toolbar shows either a back arrow or a logo, depending on a navigation
 * argument.
 */
package ua.com.wl.presentation.screens.card

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.jobs.toMillis
import app.ui.BaseBindingFragment
import app.helpers.AppUtils
import binding.CardBindingBase
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.afollestad.materialdialogs.list.listItems
import com.airbnb.lottie.model.KeyPath
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.launch
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.utils.setLottieColorFilter

@Injectable
class CardFragment : BaseBindingFragment<CardBindingBase, CardFragmentVM>(), ToolbarContentHost {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun getLayoutResId(): Int = R.layout.fragment_card
    override fun getViewModelId(): Int = 8

    private val navArgs: CardFragmentArgs by navArgs()

    @Inject
    lateinit var configurator: Configurator
    /**
     * Holds only the most recently shown phone dialog; it is null until the first tap on
     * cardInfo2.
     */
    private var dialog: MaterialDialog? = null

    override fun createViewModel(savedInstanceState: Bundle?, binding: CardBindingBase?): CardFragmentVM {
        // Scoping the provider to this fragment returns the same view model instance for as long
        // as the fragment's store lives, and viewModelFactory must already be injected by the time
        // this runs.
        return (ViewModelProvider(this, viewModelFactory))[CardFragmentVM::class.java]
    }

    override fun onDestroyView() {
        val b = binding as CardBindingBase?
        b?.animationView?.setLottieColorFilter(R.color.colorBranded, KeyPath("**"), requireContext())
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (viewModel as CardFragmentVM?)?.loginWithoutRegistration?.value = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false)

        // max screen brightness
        setScreenBrightness(100f)

        // disable screenshots
        if (configurator.getBoolean("DLP_SCREENSHOT_OFF", false)) {
            // Passing FLAG_SECURE as both the flags and the mask changes only that bit and leaves
            // the window's other flags untouched.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Every handler below goes through safe calls, so a null binding leaves that view unwired
        // instead of throwing.
        val b = binding as CardBindingBase?

        // card tap: clear the animation and reset the view model state
        b?.cardFrontContent?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
            val current = binding as CardBindingBase?
            current?.animationView?.clearAnimation()
            // The handler reads the binding again when tapped instead of capturing b, so it acts
            // on whatever binding is current at tap time.
            current?.animationView?.cancelAnimation()
            (viewModel as CardFragmentVM?)?.reset()
        }, 0) }

        b?.refresh?.setOnRefreshListener {
            // Launching in lifecycleScope cancels an unfinished load once the fragment's lifecycle
            // is destroyed.
            lifecycleScope.launch {
                (viewModel as CardFragmentVM?)?.load(true)
            }
        }

        // open phone call dialog
        b?.cardInfo2?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
            (viewModel as CardFragmentVM?)?.shopDetails?.value?.let { shop ->
                val phones = shop.phone.trim().split(",")

                // Dismissing the previous dialog before showing the new one keeps at most one
                // phone dialog from this screen open.
                dialog?.dismiss()

                val context = requireContext()
                val title = getString(R.string.alert_make_a_call)
                val close = getString(R.string.action_close)
                val phoneDialog = MaterialDialog(context)
                // Only a context that is a LifecycleOwner gets the dialog tied to its lifecycle;
                // any other context shows it unbound.
                if (context is LifecycleOwner) {
                    phoneDialog.lifecycleOwner(context)
                }
                phoneDialog.title(text = title)
                // Each item is one piece of phones; for "111, 222" the items are "111" and " 222",
                // because trim acts only on the ends of the whole string. Picking an item closes
                // the dialog and dials that text at once, with no wait for the close button.
                phoneDialog.listItems(items = phones, waitForPositiveButton = false) { _dialog, _, phone ->
                    _dialog.dismiss()
                    AppUtils.dialNumber(requireContext(), phone.toString())
                }
                phoneDialog.cancelable(true)
                phoneDialog.cancelOnTouchOutside(true)
                phoneDialog.positiveButton(text = close)
                phoneDialog.show()
                dialog = phoneDialog
            }
        }, 0) }

        // do logout
        b?.includeLayoutStubNotAuthorized?.logInButton?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
            lifecycleScope.launch {
                (viewModel as CardFragmentVM?)?.signOut()
            }
        }, 0) }

        // flip the card to its second side
        b?.toCardBackBtn?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
            val current = binding as CardBindingBase?
            AppUtils.flipViews(requireContext(), current?.cardLayerFront as View, current?.cardLayerBack as View)
        }, 0) }

        // flip the card back to its first side
        b?.toCardFrontBtn?.let { clicks(it, 1.toMillis(), 0L, false, lifecycleScope, { _, _ ->
            val current = binding as CardBindingBase?
            AppUtils.flipViews(requireContext(), current?.cardLayerBack as View, current?.cardLayerFront as View)
        }, 0) }
    }

    private fun setScreenBrightness(brightness: Float) {
        // The attributes object is changed in place, and the change reaches the window only
        // through the assignment in also; for example, 50f becomes 0.5f.
        activity?.window?.attributes?.apply {
            // The argument is divided by 100, so 100f gives 1f.
            screenBrightness = brightness / 100 // 0.5f - half brightness, 1f - max screen brightness
        }?.also {
            activity?.window?.attributes = it
        }
    }

    override fun onPause() {
        super.onPause()
        // The window belongs to the activity, so pausing undoes the brightness and the screenshot
        // block for other screens; onResume sets them again when the screen returns.
        setScreenBrightness(50f)
        // The flag is cleared whatever the configuration says, since onResume decides again
        // whether to set it.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(100f)
        if (configurator.getBoolean("DLP_SCREENSHOT_OFF", false)) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        // navBackSupported chooses between a back icon that calls navigateUp and a plain logo with
        // no click handler.
        if (navArgs.navBackSupported) {
            navigationIcon { R.drawable.ic_nav_back }
            navigationClick {
                View.OnClickListener {
                    NavHostFragment.findNavController(this@CardFragment).navigateUp()
                }
            }
        } else {
            logo { R.drawable.ic_app_logo_toolbar }
        }
    }
}
