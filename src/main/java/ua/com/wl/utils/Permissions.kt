package ua.com.wl.utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.inputmethod.InputMethodManager
import android.widget.TimePicker
import androidx.fragment.app.Fragment

val LOCATION_PERMISSIONS: Array<String> get() = locationPermissions

fun Fragment.requestPermissionsCompat(requestCode: Int, perms: Array<String>) = requestPermissions(this, requestCode, perms)

/** Shows the hour and minute; the picker's own listener hears of the change. */
fun TimePicker.updateTimePicker(hourOfDay: Int, minuteOfHour: Int) {
    hour = hourOfDay
    minute = minuteOfHour
}

/** The permission helpers under the name their Java and Kotlin callers use. */
object PermissionUtils {
    @JvmField
    val LOCATION_PERMISSIONS = locationPermissions

    @JvmStatic
    fun hasPermissions(context: Context, perms: Array<String>) = ua.com.wl.utils.hasPermissions(context, perms)

    @JvmStatic
    fun requestPermissions(fragment: Fragment, requestCode: Int, perms: Array<String>) =
        ua.com.wl.utils.requestPermissions(fragment, requestCode, perms)

    @JvmStatic
    fun verifyPermissions(permissions: Array<out String>, grantResults: IntArray, requested: Array<String>) =
        verifyPermissionsGranted(permissions, grantResults, requested)

    @JvmStatic
    fun isGranted(permissions: Array<out String>, grantResults: IntArray, requested: Array<String>) =
        verifyPermissionsGranted(permissions, grantResults, requested)

    /** Hides the soft keyboard of the activity the context is, after the delay. */
    @JvmStatic
    @JvmOverloads
    fun hideKeyboard(context: Context, delayMillis: Long = 0L) {
        val activity = context as? Activity ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            val view = activity.currentFocus ?: activity.window.decorView
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
        }, delayMillis)
    }
}
