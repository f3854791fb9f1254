package ua.com.wl.presentation.screens.auth

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ua.com.wl.presentation.screens.main.MainActivity

/** Ends the auth task and opens the main screen with the launch intent's extras and data string. */
fun Fragment.openMainScreen() {
    val source = activity?.intent
    activity?.finishAffinity()
    startActivity(Intent(requireContext(), MainActivity::class.java).putExtras(bundleOf().apply {
        putAll(source?.extras ?: bundleOf())
        putString("data_string", source?.dataString)
    }))
}
