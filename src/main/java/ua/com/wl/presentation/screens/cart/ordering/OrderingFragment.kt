package ua.com.wl.presentation.screens.cart.ordering

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import binding.OrderingBinding
import bundles.emptyBundle
import com.afollestad.materialdialogs.MaterialDialog
import com.facebook.internal.toolbarContent
import events.sendEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import screen.ScreenLifecycle
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import transport.CallbackDispatcher
import ua.com.wl.core.ObserverDispatcher
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.textFlow
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.utils.confirmDialog
import ua.com.wl.utils.customDialog
import ua.com.wl.utils.listDialog
import app.ui.BaseBindingFragment
import util.milliseconds
import util.normalizeInput
import app.viewmodel.SignUpViewModelFactories

@ScreenLifecycle
class OrderingFragment : BaseBindingFragment<OrderingFragmentVM, OrderingBinding>(), ToolbarContentHost {

    @Inject lateinit var viewModelFactory: SignUpViewModelFactories
    @Inject lateinit var configurator: Configurator

    override val layoutResId: Int get() = R.layout.fragment_ordering

    override val viewModelId: Int get() = 8

    private var dialog: MaterialDialog? = null

    /**
     * Registered as a field initializer because Activity Result launchers have to be registered
     * before the fragment reaches STARTED; registering later throws.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CallbackDispatcher(this, 7))

    companion object {
        const val DEFAULT_CODE = 0

        internal fun showListDialog(
            fragment: OrderingFragment,
            title: String?,
            message: Int,
            buttons: List<String>?,
            buttonClick: (MaterialDialog, Int, CharSequence) -> Unit
        ) {
            // Only one dialog is tracked, so the current one is dismissed before the field is
            // overwritten; otherwise it would stay on screen with no reference left to close it.
            fragment.dismissDialog()
            fragment.dialog = listDialog(fragment.requireContext(), title, message, buttons, onItemSelected = buttonClick)
        }

        private fun showConfirmDialog(
            fragment: OrderingFragment,
            title: String? = null,
            message: String? = null,
            cancelText: String? = null,
            cancelCallback: ((MaterialDialog) -> Unit)? = null,
            submitText: String? = null,
            submitCallback: ((MaterialDialog) -> Unit)? = null,
        ) {
            fragment.dismissDialog()
            fragment.dialog = confirmDialog(
                fragment.requireContext(), title, message,
                cancelText = cancelText, cancelCallback = cancelCallback,
                submitText = submitText, submitCallback = submitCallback)
        }

        // With confirmation, only a dialog is shown, and its submit button calls back here with
        // false. Without confirmation, the pre-order is dropped.
        internal fun cancelPreOrder(fragment: OrderingFragment, isNeedToConfirm: Boolean) {
            fragment.dismissDialog()

            if (isNeedToConfirm) {
                showConfirmDialog(fragment,
                    message = fragment.getString(R.string.ordering_text_submit_cancel),
                    cancelText = fragment.getString(R.string.action_close),
                    submitText = fragment.getString(R.string.action_confirm),
                    submitCallback = { cancelPreOrder(fragment, false) },
                )
            } else {
                // Dropping the extra means a later createViewModel, which reads the activity
                // intent extras, no longer receives the pre-order data.
                fragment.activity?.intent?.removeExtra("data_string")
                fragment.viewModel?.uiEvents?.let { sendEvent(it, OrderingInput.Cancel) }
            }
        }
    }

    override fun createViewModel(savedInstanceState: Bundle?, dataBinding: OrderingBinding): OrderingFragmentVM {
        // Falls back to an empty bundle when the fragment is detached or the intent has no extras,
        // so the factory always gets a Bundle.
        val args: Bundle = activity?.intent?.extras ?: emptyBundle()
        return ViewModelProvider(this, viewModelFactory.create(args)).get(OrderingFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first argument is a data binding variable id; this exposes the fragment to the
        // layout's expressions.
        viewDataBinding?.setVariable(2, this)

        checkPaymentMethodValue()

        viewDataBinding?.let {
            // Pickup is preselected before the listener below is attached, so this initial check
            // does not reach OrderingRadioListener.
            it.pickupRadio?.isChecked = true
            it.deliveryLabel?.visibility = View.GONE

            it.deliveryGroup?.setOnCheckedChangeListener(OrderingRadioListener(this@OrderingFragment))

            it.deliveryLabel?.clicks(
                timeMillis = 1.milliseconds,
                coroutineScope = lifecycleScope
            ) {
                onDeliveryLabelClick(this@OrderingFragment)
            }
            it.pickupOptions?.clicks(
                timeMillis = 1.milliseconds,
                coroutineScope = lifecycleScope
            ) {
                onPickupOptionsClick(this@OrderingFragment)
            }
            it.addressBlock?.clicks(
                timeMillis = 1.milliseconds,
                coroutineScope = lifecycleScope
            ) {
                onAddressBlockClick(this@OrderingFragment)
            }
            it.summaryOptions?.clicks(
                timeMillis = 1.milliseconds,
                coroutineScope = lifecycleScope
            ) {
                onSummaryOptionsClick(this@OrderingFragment)
            }
            it.submitButton?.clicks(
                timeMillis = 1.milliseconds,
                coroutineScope = lifecycleScope
            ) {
                onSubmitButonClick(this@OrderingFragment)
            }
        }

        // Each collector runs in its own coroutine, so one suspended collector does not hold up
        // the others.
        lifecycleScope.launch { onPickupOptionsResult(this@OrderingFragment) }
        lifecycleScope.launch { onDeliveryOptionsResult(this@OrderingFragment) }
        lifecycleScope.launch { onSummaryOptionsResult(this@OrderingFragment) }

        lifecycleScope.launch {
            // Text is passed through normalizeInput before it reaches the view model, so the view
            // model only sees normalized city text.
            viewDataBinding?.cityInput?.textFlow(timeMillis = 500, debounce = false)
                ?.collect { text ->
                    viewModel?.uiEvents?.let { sendEvent(it, OrderingInput.CityChanged(normalizeInput(text))) }
                }
        }
        lifecycleScope.launch {
            viewDataBinding?.phoneInput?.textFlow(timeMillis = 500, debounce = false)
                ?.collect { text ->
                    viewModel?.uiEvents?.let { sendEvent(it, OrderingInput.PhoneChanged(normalizeInput(text))) }
                }
        }
        lifecycleScope.launch {
            viewDataBinding?.apartmentInput?.textFlow(timeMillis = 500, debounce = false)
                ?.collect { text ->
                    viewModel?.uiEvents?.let { sendEvent(it, OrderingInput.ApartmentChanged(normalizeInput(text))) }
                }
        }
        lifecycleScope.launch { eventListeners3(this@OrderingFragment) }
        lifecycleScope.launch { eventListeners4(this@OrderingFragment) }
        lifecycleScope.launch { eventListeners5(this@OrderingFragment) }

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not duplicated on recreation.
        viewModel?.shopMenu?.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        viewModel?.messages?.observe(viewLifecycleOwner, ScreenObserver(this, 6))
    }

    private fun checkPaymentMethodValue() {
        // Runs asynchronously, so view setup does not wait for the payment method check.
        lifecycleScope.launch { configurator.checkPaymentMethodValue(this@OrderingFragment) }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        title { titleContent11() }
        desc { titleContent12() }
        action { onSignInClick(this@OrderingFragment) }
        secondaryAction { onSignOutClick(this@OrderingFragment) }
        // Does nothing if the fragment is no longer attached to an activity.
        onNavigationClick = { activity?.onBackPressed() }
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Built with cancel-on-back and cancel-on-outside-touch turned off, so the close button is the
     * intended way out.
     */
    internal fun showOrderCreatedDialog() {
        dismissDialog()
        dialog = customDialog(
            ctx = requireContext(),
            customView = R.layout.dialog_view_custom_ordering_created,
            cancelable = false,
            cancelOnTouchOutside = false,
            cancelText = getString(R.string.action_close),
        )
    }
}
