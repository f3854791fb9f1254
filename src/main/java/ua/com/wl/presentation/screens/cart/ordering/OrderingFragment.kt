/*
 * Runs the checkout form of a cart. It builds its view model from the host activity's intent
 * extras, then wires click handlers and text fields that turn user input into CartUiEvent messages
 * sent to that view model. Dialogs share one slot, the dialog field, next to loadingDialog. Every
 * show helper calls dismissDialog first, so a new dialog replaces the old one, and onDestroyView
 * dismisses both before the view goes away. A successful result from the payment activity sends
 * Skip and then opens the order-created dialog, which can't be dismissed by back press or outside
 * touch.
 */
package ua.com.wl.presentation.screens.cart.ordering

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import binding.OrderingBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.list.listItemsSingleChoice
import injection.Injectable
import navigation.sendEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import ua.com.wl.presentation.screens.cart.ordering.checkPaymentMethodValue as checkPaymentMethod
import navigation.findNavControllerOrNull
import toolbar.ToolbarContent
import toolbar.ToolbarContentHost
import toolbar.toolbarContent
import ua.com.wl.core.ObserverDispatcher
import ua.com.wl.core.extensions.widgets.clicks
import ua.com.wl.core.extensions.widgets.textFlow
import app.jobs.nullIfEmpty
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.article.ScreenObserver
import ua.com.wl.utils.confirmDialog
import ua.com.wl.utils.customDialog
import ua.com.wl.utils.listDialog
import app.ui.BaseBindingFragment
import app.viewmodel.SignUpViewModelFactories

@Injectable
class OrderingFragment : BaseBindingFragment<OrderingBinding, OrderingFragmentVM>(), ToolbarContentHost {

    @Inject lateinit var viewModelFactory: SignUpViewModelFactories
    @Inject lateinit var configurator: Configurator

    override fun getLayoutResId(): Int = R.layout.fragment_ordering

    override fun getViewModelId(): Int = 8

    /**
     * Single slot for the current dialog; each show helper overwrites it after dismissing whatever
     * it held.
     */
    private var dialog: MaterialDialog? = null
    /**
     * Dismissed together with dialog by dismissDialog.
     */
    @JvmField var loadingDialog: MaterialDialog? = null

    /**
     * Registered in the property initializer because registerForActivityResult must run before the
     * fragment is created; calling it later in the lifecycle throws.
     */
    @JvmField val paymentLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only RESULT_OK reacts; a cancelled or failed payment leaves the form as it was. Skip
            // is sent before the confirmation dialog appears.
            if (it.resultCode == Activity.RESULT_OK) { viewModel?.uiEvents?.sendEvent(CartUiEvent.Skip); showOrderCreatedDialog() }
        }

    companion object {
        const val DEFAULT_CODE = 0

        /**
         * Replaces the current dialog with a list dialog; buttonClick receives the dialog, the
         * chosen index and its text.
         */
        internal fun showListDialog(
            fragment: OrderingFragment,
            title: String?,
            message: Int,
            buttons: List<String>?,
            buttonClick: (MaterialDialog, Int, CharSequence) -> Unit
        ) {
            fragment.dismissDialog()
            fragment.dialog = listDialog(fragment.requireContext(), title, message, buttons, onItemSelected = buttonClick)
        }

        @JvmStatic
        fun showConfirmDialog(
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

        /**
         * With isNeedToConfirm true only a confirm dialog opens, and its submit button re-enters
         * with false, so the order is cancelled only after the user agrees.
         */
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
                // Dropping this extra means a later createViewModel, which reads the intent
                // extras, no longer sees it.
                fragment.activity?.intent?.removeExtra("data_string")
                fragment.viewModel?.uiEvents?.sendEvent(CartUiEvent.Cancel)
            }
        }

        @JvmStatic
        fun showSingleChoiceDialog(
            fragment: OrderingFragment, title: String?, selected: Int, items: List<String>,
            onSelected: (MaterialDialog, Int, CharSequence) -> Unit
        ) {
            fragment.dismissDialog()
            // The show block builds and displays the dialog at once; initialSelection preselects
            // index selected, and onSelected fires when the user picks an item.
            fragment.dialog = MaterialDialog(fragment.requireContext()).show {
                title(text = title)
                listItemsSingleChoice(items = items, initialSelection = selected, selection = onSelected)
            }
        }

        internal suspend fun attachListeners3_1(fragment: OrderingFragment) = fragment.showDeliveryDatePicker()
    }

    override fun createViewModel(savedInstanceState: Bundle?, dataBinding: OrderingBinding): OrderingFragmentVM {
        // A missing activity, intent or extras falls back to an empty Bundle, so the factory
        // always receives a non-null argument.
        val args: Bundle = activity?.intent?.extras ?: Bundle()
        return ViewModelProvider(this, viewModelFactory.create(args)).get(OrderingFragmentVM::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.setVariable(2, this)

        // Starts the payment-method check in lifecycleScope without blocking view setup.
        checkPaymentMethodValue()

        binding?.let {
            // Initial form state: phone input preselected and the delivery label hidden.
            it.phoneInput?.isChecked = true
            it.deliveryLabel?.visibility = View.GONE

            it.deliveryGroup?.setOnCheckedChangeListener(OrderingRadioListener(this@OrderingFragment))

            // Each handler is attached only if the binding has that view, since every view
            // reference here is nullable.
            it.deliveryLabel?.let { v -> v.clicks(lifecycleScope) {
                attachListeners3(v)
            } }
            it.pickupOptions?.let { v -> v.clicks(lifecycleScope) {
                showDeliveryTypePicker()
            } }
            it.addressBlock?.let { v -> v.clicks(lifecycleScope) {
                attachListeners4(v)
            } }
            it.summaryOptions?.let { v -> v.clicks(lifecycleScope) {
                attachListeners5(v)
            } }
            it.submitButton?.let { v -> v.clicks(lifecycleScope) {
                attachListeners6(v)
            } }
        }

        // Each input is collected in its own coroutine so that one suspended collector cannot
        // stall the others; all of them stop when lifecycleScope is cancelled.
        lifecycleScope.launch { observeAddressInput() }
        lifecycleScope.launch { observeEmailInput() }
        lifecycleScope.launch { observePromoInput() }

        lifecycleScope.launch { collectCommentInput() }
        lifecycleScope.launch { collectHouseInput() }
        lifecycleScope.launch { collectNameInput() }
        // The intercom and office fields, which the binding fills from the params, change them as the others do.
        lifecycleScope.launch { binding?.cityInput?.textFlow(500L, false)?.collect { viewModel?.uiEvents?.sendEvent(CartUiEvent.IntercomCode(it.nullIfEmpty())) } }
        lifecycleScope.launch { binding?.apartmentInput?.textFlow(500L, false)?.collect { viewModel?.uiEvents?.sendEvent(CartUiEvent.OfficeNumber(it.nullIfEmpty())) } }

        viewModel?.shopMenu?.observe(viewLifecycleOwner, ObserverDispatcher(this, 8))
        viewModel?.messages?.observe(viewLifecycleOwner, ScreenObserver(this, 6))
    }

    /**
     * The top-level function is imported under the alias checkPaymentMethod; without the alias the
     * call would resolve to this same-named member and recurse.
     */
    private fun checkPaymentMethodValue() {
        lifecycleScope.launch { checkPaymentMethod() }
    }

    /**
     * Back icon and click, a title taken from the current route, and a clear menu whose clicks go
     * back to this fragment.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon(BackIconProvider)
        title(CurrentRouteTitleProvider(this@OrderingFragment))
        navigationClick(BackClickListenerProvider(this@OrderingFragment))
        menu(ClearMenuProvider)
        onMenuItemClick = ClearMenuItemSelectedCallback(this@OrderingFragment)
    }

    /**
     * Safe calls let this run when either dialog was never shown.
     */
    fun dismissDialog() {
        dialog?.dismiss()
        loadingDialog?.dismiss()
    }

    /**
     * Dismisses the dialogs before super so none stays on screen after the view is destroyed.
     */
    override fun onDestroyView() {
        dismissDialog()
        super.onDestroyView()
    }

    /**
     * Returns the launched Job; the Confirm event is sent asynchronously.
     */
    fun confirmFastest() = lifecycleScope.launch { sendConfirmEvent() }

    /**
     * Does nothing when no NavController can be found.
     */
    fun closeScreen() {
        findNavControllerOrNull()?.navigateUp()
    }

    fun setPreOrderEnabled(enabled: Boolean) {
        binding?.submitButton?.isEnabled = enabled
    }

    fun showDeliveryTypeDialog(header: String?, selected: Int, items: List<String>, onSelected: (MaterialDialog, Int, CharSequence) -> Unit) =
        showSingleChoiceDialog(this, header, selected, items, onSelected)

    /**
     * The close button is the only way out, because both back-press cancel and outside-touch
     * cancel are off.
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
