/*
 * Runs the phone-entry step of authentication. It sets up a phone field whose mask comes from
 * configuration, and it sends each masked edit to the view model as a PhoneNumber event. A button
 * press asks the view model to authenticate, but only while the network is available. Results
 * arrive through authResults, which is observed on the view lifecycle and routes to sign-in,
 * sign-up or an error toast. A skip link clears the task and opens MainActivity, keeping the
 * current extras.
 */
package ua.com.wl.presentation.screens.auth.authentication

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.state.ViewState
import app.ui.BaseBindingFragment
import binding.AuthenticationBindingBase
import com.afollestad.materialdialogs.MaterialDialog
import app.helpers.AppUtils
import injection.Injectable
import javax.inject.Inject
import kotlinx.coroutines.launch
import listeners.MaskTouchListener
import utils.getNetworkStatusOf
import toasts.showToast
import ua.com.wl.core.extensions.widgets.ViewExtKt.clicks
import ua.com.wl.core.extensions.widgets.ViewExtKt.setInteractive
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.system.NetworkHelper
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.views.helpers.editable.MaskWatcher

@Injectable
class AuthenticationFragment : BaseBindingFragment<AuthenticationBindingBase, AuthenticationFragmentVM>() {

	companion object {
		const val INITIAL_VALUE = 0
	}

	@Inject lateinit var configurator: Configurator

	@Inject lateinit var viewModelFactory: ViewModelProvider.Factory

	var toast: Toast? = null
	var dialog: MaterialDialog? = null
	var maskWatcher: MaskWatcher? = null

	override fun getLayoutResId(): Int {
		return R.layout.fragment_authentication
	}

	override fun getViewModelId(): Int {
		return 8
	}

	override fun createViewModel(arguments: Bundle?, binding: AuthenticationBindingBase): AuthenticationFragmentVM {
		binding as AuthenticationBindingBase
		// The injected factory builds the view model, scoped to this fragment, so it survives
		// configuration changes.
		return ViewModelProvider(
			this, viewModelFactory
		).get<AuthenticationFragmentVM>(AuthenticationFragmentVM::class.java)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

		(binding as AuthenticationBindingBase?)?.phoneEditText?.apply {
			isFocusableInTouchMode = true
			this@AuthenticationFragment.context?.let { AppUtils.showKeyboard(it, this) }
		}

		(binding as AuthenticationBindingBase?)?.authenticateButton?.apply {
			clicks(this, 0L, 0L, true, lifecycleScope, { _, _ ->
				val requestWithNetwork = if (getNetworkStatusOf(this@AuthenticationFragment).value == NetworkHelper.Status.AVAILABLE) {
					lifecycleScope.launch {
						(viewModel as AuthenticationFragmentVM?)?.authenticate()
					}
				} else {
					toast = showToast(toast, requireContext(), getString(R.string.alert_network_connection_error))
					(binding as AuthenticationBindingBase?)?.authenticateButton?.let { setInteractive(it, true) }
					null
				}

				// This runs when the request coroutine ends for any reason, including cancellation
				// when the lifecycle scope is torn down. That way the button never stays disabled
				// after a finished attempt.
				requestWithNetwork?.invokeOnCompletion {
					(binding as AuthenticationBindingBase?)?.authenticateButton?.let { setInteractive(it, true) }
				}
			}, 3)
		}

		(binding as AuthenticationBindingBase?)?.skipAuthenticationTextView?.apply {
			clicks(this, 0L, 0L, true, lifecycleScope, { _, _ ->
				this@AuthenticationFragment.context?.let { ct ->
					AppUtils.showKeyboard(ct, (binding as AuthenticationBindingBase?)?.phoneEditText as View)
				}
				// This finishes this activity and those below it that share its affinity, so back
				// does not return to authentication.
				activity?.finishAffinity()
				val bundle = bundleOf()
				// The original launch extras are carried over. A missing activity or missing
				// extras gives an empty bundle, so only the skip flag is added.
				bundle.putAll(activity?.intent?.extras ?: bundleOf())
				bundle.putBoolean("LOGIN_WITHOUT_REGISTRATION", true)
				startActivity(Intent(activity, MainActivity::class.java).apply { putExtras(bundle) })
			}, 3)
		}

		// Detach the previous watcher before a new one is created
		maskWatcher?.apply {
			editText?.removeTextChangedListener(this)
			attach(null)
			this.listener = null
			// Dropping the old observer keeps a watcher from a previous view out of the new view's
			// lifecycle callbacks.
			viewLifecycleOwner.lifecycle.removeObserver(this)
		}

		val addSpaceToMask = configurator.getBoolean("DLP_ADD_SPACE_TO_MASK", false)

		// A missing key, a non-String value or a string that is not exactly one character each
		// throw here. All of them fall back to '_'.
		val maskCodeFromConfig = try {
			(configurator.properties["DLP_AUTH_PHONE_MASK_CHAR"] as String).single()
		} catch (e: Exception) {
			'_'
		}

		// If the key is absent, this default mask is used with the matching default prefix below,
		// so the two stay consistent.
		val phoneMaskInputFromConfig = configurator.getString(
			"DLP_AUTH_PHONE_MASK_INPUT",
			"+38(0__)___-__-__"
		)

		val phoneMaskPrefixFromConfig = configurator.getString(
			"DLP_AUTH_PHONE_MASK_PREFIX",
			"+38(0"
		)

		maskWatcher = MaskWatcher(
			addSpaceToMask,
			maskCodeFromConfig,
			phoneMaskInputFromConfig,
			phoneMaskPrefixFromConfig,
			R.color.colorTextCaptionLight to R.color.colorTextCaptionPrimary
		)

		maskWatcher?.run {
			// binding must be set by now. The !! throws if onViewCreated runs without a bound
			// layout.
			attach((binding!! as AuthenticationBindingBase).phoneEditText)
			listener = textChangeListener
			setMaskedText(mask)
			editText?.addTextChangedListener(this)
			// The touch listener gets the watcher so that touches on the field can be handled with
			// the mask in view.
			editText?.setOnTouchListener(MaskTouchListener(this))
			// Observing the view lifecycle lets the watcher react as this view is started and
			// destroyed.
			viewLifecycleOwner.lifecycle.addObserver(this)
		}

		(viewModel as AuthenticationFragmentVM?)?.let { vm ->
			vm.authResults.asLiveData(vm.viewModelScope.coroutineContext)
				.observe(viewLifecycleOwner) {
					// A registered phone goes on to sign in by its auth way, a new one to sign up;
					// a failure shows this alert. Every value re-enables the button.
					when (val auth = (it as? ViewState.Success)?.data) {
						is AuthState.AuthWayState -> findNavController().navigate(R.id.signInFragment, bundleOf("auth_way" to auth.authWay.name, "phone_number" to auth.phoneNumber))
						is AuthState.PhoneState -> findNavController().navigate(R.id.signUpFragment, bundleOf("phone_number" to auth.phoneNumber))
						else -> if (it is ViewState.Failure) toast = showToast(toast, requireContext(), getString(R.string.alert_authentication_fallen))
					}
					(binding as AuthenticationBindingBase?)?.authenticateButton?.let { button -> setInteractive(button, true) }
				}
		}
	}

	fun dismissDialog() {
		dialog?.dismiss()
	}

	override fun onDestroyView() {
		// Any open dialog is closed before the view goes away, so it does not outlive its window.
		dismissDialog()
		super.onDestroyView()
	}

	override fun onDestroy() {
		// A pending toast is cancelled so it does not keep showing after the fragment is gone.
		toast?.cancel()
		super.onDestroy()
	}

	/**
	 * This is created with the fragment, before onViewCreated hands it to the watcher. Each masked
	 * change becomes a PhoneNumber event in uiEvents. If there is no view model, the change is
	 * ignored.
	 */
	val textChangeListener = object : MaskWatcher.OnMaskChangedListener {
		override fun onMaskChanged(text: String) {
			(viewModel as AuthenticationFragmentVM?)?.uiEvents?.value = AuthenticationEvent.PhoneNumber(text)
		}
	}
}
