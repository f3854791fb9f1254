/*
 * Gathers static helpers, exposed to Java through @JvmStatic and @JvmField, for an Android app.
 * They cover HTML sign-in text, a date picker dialog, a card-flip animation, color math from L*
 * lightness and sRGB channels, back-press callbacks, share, dial and URL intents, notification
 * channel setup, Bundle and array lookups, and instant-app detection. Most methods are independent
 * and can be called in any order. The only shared mutable state is the appContext and
 * instantAppCache pair, which isInstantApp2 reads and rewrites under the companion's lock.
 * lStarToArgb also reads d65WhitePoint, so that array must keep its X, Y, Z order.
 */
package app.helpers

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.NotificationChannel
import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.text.Spanned
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope


import java.util.Calendar


import kotlin.math.pow

import kotlinx.coroutines.CoroutineScope



import t5.DeviceInfo

import ua.com.wl.dongustavo.R
import ua.com.wl.utils.DatePickerListener
import ua.makovskyi.notificator.data.AlarmSettings
import ua.makovskyi.notificator.data.NotificationChannelData

import a0.ColorResolver
import c0.ColorConverter
import hi.FlipRunnable
import n9.SdkVersion
import z.NotificationHelper
import z1.DateParts

/**
 * Holds no instance state; every member lives in the companion object, so callers never need an
 * instance.
 */
class AppUtils() {

    companion object {
        /**
         * Holds the application context that instantAppCache was computed for. isInstantApp2
         * compares it by identity to decide whether the cached answer still applies. It is held
         * statically, hence the lint suppression.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var appContext: Context? = null

        /**
         * Cached instant-app answer; null means not yet computed, which forces isInstantApp2 to
         * recompute.
         */
        @JvmField
        var instantAppCache: Boolean? = null


        /**
         * Picks the plain resend prompt when type is true, or otherwise the interval variant with
         * interval formatted into the string resource. Either one is then parsed as HTML, so
         * markup in the resource shows as styled text.
         */
        @JvmStatic
        fun setResendSmsText(tvText: AppCompatTextView, type: Boolean, interval: String?) {
            val text: Spanned
            if (type) {
                val textStr =
                    tvText.context.getString(R.string.sign_in_tip_resend_sms_code)
                // The two-argument overload with FROM_HTML_MODE_LEGACY exists only from API 24
                // (N), so older devices fall back to the one-argument form.
                text = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        textStr
                    )
                } else {
                    Html.fromHtml(
                        textStr, Html.FROM_HTML_MODE_LEGACY
                    )
                }
            } else {
                val textStr =
                    tvText.context.getString(R.string.sign_in_tip_resend_sms_code_interval,
                                             interval)
                text = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    Html.fromHtml(
                        textStr
                    )
                } else {
                    Html.fromHtml(
                        textStr, Html.FROM_HTML_MODE_LEGACY
                    )
                }
            }
            tvText.text = text
        }

        /**
         * Passes month, day and year in that order. Calendar.MONTH is zero-based, so a calendar
         * set to the 5th of March gives month 2 and day 5.
         */
        @JvmStatic
        fun toDateParts(calendar: Calendar): DateParts {
            return DateParts(calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH],
                             calendar[Calendar.YEAR])
        }

        /**
         * Opens a spinner-styled DatePickerDialog seeded from calendar. It hands that same
         * Calendar object and listenerResponse to a DatePickerListener, which the dialog uses as
         * its date-set callback.
         */
        @JvmStatic
        fun showDatePicker(
            context: Context,
            calendar: Calendar? = null,
            calendarMaxDate: Calendar? = null,
            calendarMinDate: Calendar? = null,
            setDayVisible: Boolean = true,
            listenerResponse: (Calendar) -> Unit,
        ) {
            // With no calendar given, the picker starts on the current date and the listener
            // receives a fresh Calendar.
            val c = calendar ?: Calendar.getInstance()

            val day = c[Calendar.DATE]
            val month = c[Calendar.MONTH]
            val year = c[Calendar.YEAR]

            val datePickerDialog = DatePickerDialog(
                context,
                R.style.AppSpinnerDatePickerStyle,
                DatePickerListener(c, listenerResponse),
                year, month, day
            )
            // The maximum date is optional; when it is null, no upper bound is set here.
            calendarMaxDate?.let {
                datePickerDialog.datePicker.maxDate = calendarMaxDate.timeInMillis
            }
            // Stops the picker's child views, such as the spinners' number fields, from receiving
            // focus.
            datePickerDialog.datePicker.descendantFocusability =
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.window?.setBackgroundDrawableResource(R.drawable.background_layout_clickable)
            // show() must come before the getButton calls below, because an AlertDialog creates
            // its buttons only once shown; before that, getButton returns null.
            datePickerDialog.show()

            datePickerDialog.apply {
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ColorResolver.getColor(context,
                                                                                                R.color.colorBranded))
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ColorResolver.getColor(context,
                                                                                                R.color.colorBranded))
            }

            // The day column is looked up by the platform's internal id name at runtime. If a
            // platform build lacks that id, no view is found and the null check skips hiding.
            val yearView: View? = datePickerDialog.findViewById(Resources.getSystem().getIdentifier("android:id/day", null, null))
            // Passing setDayVisible = false hides the view found under the day id.
            if (yearView != null && !setDayVisible) {
                yearView.setVisibility(View.GONE)
            }
        }

        @JvmStatic
        fun setVisibility(view: View, visibility: Int) {
            view.setVisibility(visibility)
        }

        /**
         * Runs a flip between two views: flipOut is made visible, both views get the same camera
         * distance, and two inflated animator sets start together. After 600 ms, a FlipRunnable
         * built with flipIn is posted to the main thread. The animator loaded from flip_in targets
         * flipOut, and the one from flip_out targets flipIn.
         */
        @JvmStatic
        fun flipViews(context: Context, flipOut: View, flipIn: View) {
            flipOut.setVisibility(View.VISIBLE)
            // Camera distance scales with screen density so the 3D perspective looks alike across
            // screens; at density 2.0 it is 20000.
            val scale = context.getResources().getDisplayMetrics().density
            val cameraDist = 10000 * scale
            flipOut.cameraDistance = cameraDist
            flipIn.cameraDistance = cameraDist
            val flip_out = AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
            val flip_in = AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
            flip_in.setTarget(flipOut)
            flip_out.setTarget(flipIn)
            flip_out.start()
            flip_in.start()
            // The delay is a fixed 600 ms and is not read from the loaded animators' durations, so
            // the two must be kept in step by hand.
            Handler(Looper.getMainLooper()).postDelayed(
                FlipRunnable(flipIn),
                600L
            )
        }

        /**
         * Turns a CIE L* lightness into an ARGB int. Values under 1 clamp to black and values over
         * 99 to white. Otherwise the relative luminance comes from the inverse L* curve, each
         * ratio is scaled by d65WhitePoint, and ColorConverter builds the color.
         */
        @JvmStatic
        fun lStarToArgb(l: Float): Int {
            if (l < 1f) {
                return Color.BLACK
            }
            if (l > 99f) {
                return Color.WHITE
            }
            // For L = 50, fy = 66/116 ≈ 0.569, and yr = fy³ ≈ 0.184.
            val fy = (l + 16f) / 116f
            // At L* of 8 and below, a linear segment replaces the cube; for example, L = 4 gives
            // yr ≈ 0.00443.
            val yr = if (l > 8f) fy * fy * fy
            else l / 903.2963f
            val fz = (fy * fy * fy)
            // X and Z use the same f value as Y for a neutral (a = b = 0) color
            val xr = if (fz > 0.008856452f) fz
            else (116f * fy - 16f) / 903.2963f
            val zr = if (fz > 0.008856452f) fz
            else (116f * fy - 16f) / 903.2963f
            // Multiplying by the white point puts x, y and z on a 0..100 scale, so L = 50 gives y
            // ≈ 18.4.
            val x = xr * d65WhitePoint[0]
            val y = yr * d65WhitePoint[1]
            val z = zr * d65WhitePoint[2]
            return ColorConverter.xyzToArgb(x, y, z)
        }

        @JvmField
        val cat02Matrix = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val inverseCat02Matrix = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        @JvmField
        val d65WhitePoint = floatArrayOf(95.047f, 100f, 108.883f)

        /**
         * The middle row, 0.2126, 0.7152 and 0.0722, weights linear red, green and blue into Y.
         * Each row sums to the matching d65WhitePoint entry divided by 100; for example, the first
         * row sums to 0.95047.
         */
        @JvmField
        val srgbToXyzMatrix = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )


        /**
         * Linearizes one 0..255 sRGB channel and scales it to 0..100. Normalized values at or
         * below 0.04045 use the linear segment and the rest use the 2.4 power curve. For 128:
         * 128/255 ≈ 0.502, and ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216, so the result is about 21.6.
         * Inputs outside 0..255 are not clamped.
         */
        @JvmStatic
        fun channelToLuminance(channel: Int): Float {
            val normalizedChannel = channel / 255.0f
            val linearized = if (normalizedChannel <= 0.04045f) normalizedChannel / 12.92f
            else ((normalizedChannel + 0.055f) / 1.055f).pow(2.4f)
            return 100f * linearized
        }

        /**
         * Applies the same inverse L* curve as lStarToArgb, in double precision, and returns it on
         * a 0..100 scale. L = 50 gives about 18.4, while L = 8 takes the linear branch, 8/903.2963
         * ≈ 0.00886, and returns about 0.886.
         */
        @JvmStatic
        fun lStarToY(lStar: Float): Float {
            val y = if (lStar > 8f) Math.pow((lStar + 16.0) / 116.0, 3.0).toFloat() else lStar / 903.2963f
            return 100f * y
        }



        /**
         * Wraps onBackPressed in a callback built by androidx.activity.f_2 with the given enabled
         * state, registers it, and returns it so the caller can later toggle isEnabled or remove
         * it. With an owner, the dispatcher ties the callback to that lifecycle; without one, it
         * stays registered until removed.
         */
        @JvmStatic
        fun addOnBackPressedCallback(
            onBackPressedDispatcher: OnBackPressedDispatcher,
            owner: LifecycleOwner? = null,
            enabled: Boolean = true,
            onBackPressed: () -> Unit,
        ): OnBackPressedCallback {
            val callback: OnBackPressedCallback = androidx.activity.f_2(onBackPressed, enabled)
            if (owner != null) {
                onBackPressedDispatcher.addCallback(owner, callback)
            } else {
                onBackPressedDispatcher.addCallback(callback)
            }
            return callback
        }

        /**
         * Builds a plain-text ACTION_SEND intent carrying the calling package and calling activity
         * under both the androidx and the older support-library extra keys, then launches it
         * through a system chooser titled chooserTitle.
         */
        @JvmStatic
        fun shareText(activity: Activity, chooserTitle: String?, text: String?) {
            val intent = Intent().setAction(Intent.ACTION_SEND)
            intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.packageName)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            // Get the call-initiating Activity by unwrapping the context
            // in case it is not the Activity itself.
            var context: Context? = activity
            var componentNameCaller: ComponentName? = null
            // Because the parameter is already an Activity, the first pass finds it. A non-wrapper
            // context would end the loop with no caller recorded, and the activity extras would
            // then be left out.
            while (context is ContextWrapper) {
                if (context is Activity) {
                    componentNameCaller = context.componentName
                    break
                }
                context = context.baseContext
            }
            componentNameCaller?.let { componentName ->
                intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName)
                intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName)
            }
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, text as CharSequence?)

            // Resets the action, stream extra, clip data and read-URI grant flag, so the intent
            // carries only text and grants no URI access to the receiving app.
            intent.action = Intent.ACTION_SEND
            intent.removeExtra(Intent.EXTRA_STREAM)
            intent.clipData = null
            intent.flags = intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION.inv()
            val chooserIntent = Intent.createChooser(intent, chooserTitle)

            // Any failure to start, such as no app able to handle the chooser, is swallowed, so
            // the caller gets no signal.
            try {
                activity.startActivity(chooserIntent)
            } catch (e: Exception) {
                // ignored
            }
        }

        /**
         * ACTION_VIEW on a tel: URI opens the dialer with the number filled in rather than placing
         * the call. A null phoneNumber becomes the literal text tel:null.
         */
        @JvmStatic
        fun dialNumber(context: Context, phoneNumber: String?) {
            val callIntent = Intent(Intent.ACTION_VIEW)
            callIntent.data = Uri.parse("tel:$phoneNumber")
            try {
                context.startActivity(callIntent)
            } catch (e: Exception) {
                //do nothing
            }
        }

        /**
         * Uri.parse sits inside the try, so the exception a null url causes is swallowed just like
         * a missing handler.
         */
        @JvmStatic
        fun openUrl(context: Context, url: String?) {
            val callIntent = Intent(Intent.ACTION_VIEW)
            try {
                callIntent.data = Uri.parse(url)
                context.startActivity(callIntent)
            } catch (e: Exception) {
                //do nothing
            }
        }

        /**
         * Builds a NotificationChannel from channel's id, name, importance and lockscreen
         * visibility. Sound, vibration and light are added only when alarm supplies them. The
         * channel is registered only if none with that id exists yet.
         */
        @JvmStatic
        fun createNotificationChannel(
            context: Context,
            channel: NotificationChannelData,
            alarm: AlarmSettings,
        ) {
            val notificationSound: Uri? = alarm.sound
            val notificationChannel = NotificationChannel(
                channel.info.id,
                channel.info.name,
                channel.importance.value
            )
            notificationChannel.lockscreenVisibility = channel.lockscreenVisibility
            channel.info.description?.let { notificationChannel.description = it }
            // Sound gets notification usage and sonification content type; the capture policy is
            // set only from API 29 (Q), where setAllowedCapturePolicy exists.
            notificationSound?.let { uriSound: Uri? ->
                val audioAttributes = AudioAttributes.Builder()
                audioAttributes.setUsage(AudioAttributes.USAGE_NOTIFICATION)
                audioAttributes.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                if (SdkVersion.isAtLeast(Build.VERSION_CODES.Q)) {
                    audioAttributes.setAllowedCapturePolicy(alarm.capturePolicy.policy)
                }
                notificationChannel.setSound(uriSound, audioAttributes.build())
            }
            alarm.vibrationPattern?.let {
                notificationChannel.enableVibration(true)
                notificationChannel.vibrationPattern = it
            }
            alarm.light?.let {
                notificationChannel.enableLights(true)
                notificationChannel.lightColor = it.color
            }
            val nmCompat: NotificationHelper = NotificationHelper(context)
            // An existing channel is left as it is, so sound, vibration or importance passed in
            // later calls never reach a channel already created with the same id.
            if (SdkVersion.isAtLeast(Build.VERSION_CODES.O)) {
                val existingChannel: android.app.NotificationChannel? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) nmCompat.notificationManager.getNotificationChannel(
                        channel.info.id
                    ) else null
                if (existingChannel == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    nmCompat.notificationManager.createNotificationChannel(notificationChannel)
                }
            }
        }


        /**
         * Exposes the viewModelScope extension to Java callers; that scope is cancelled when the
         * ViewModel is cleared.
         */
        @JvmStatic
        fun getViewModelScope(viewModel: ViewModel): CoroutineScope {
            return viewModel.viewModelScope
        }

        /**
         * Searches parallel arrays linearly and returns the value at the first index whose key
         * equals key, with null matching null. Only the shorter length is scanned; for example,
         * keys [a, b] with values [1] gives 1 for a but null for b.
         */
        @JvmStatic
        fun lookupValue(key: String?, keys: Array<String?>, values: Array<String?>): String? {
            val count = minOf(keys.size, values.size)
            for (i in 0 until count) {
                val candidate = keys[i]
                if (key == null && candidate == null || key != null && key == candidate) {
                    return values[i]
                }
            }
            return null
        }

        /**
         * Returns defaultValue when the key is absent or maps to null. Otherwise the stored object
         * must be an instance of type or a subtype, or an IllegalStateException names the key and
         * both classes; a stored Integer checked against Long throws.
         */
        @JvmStatic
        fun getBundleValue(bundle: Bundle, key: String?, type: Class<*>, defaultValue: Any?): Any? {
            val value = bundle.get(key) ?: return defaultValue
            if (!type.isAssignableFrom(value.javaClass)) {
                throw IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                                                          key, type.canonicalName, value.javaClass.canonicalName))
            }
            return value
        }

        /**
         * Always writes under the key value. Double and Long keep their types, while any other
         * object, including Int or Float, is stored as its toString text, so an Int 5 becomes the
         * string 5.
         */
        @JvmStatic
        fun putValue(bundle: Bundle, value: Any) {
            if (value is Double) {
                bundle.putDouble("value", value)
                return
            }
            if (value is Long) {
                bundle.putLong("value", value)
                return
            }
            bundle.putString("value", value.toString())
        }

        @JvmStatic
        fun isMediaStoreUri(uri: Uri?): Boolean {
            // True only when the scheme is exactly content and the authority exactly media; a null
            // uri gives false.
            return uri != null && "content" == uri.scheme && "media" == uri.authority
        }

        // Whether the size fits within a 512x384 thumbnail
        @JvmStatic
        fun isThumbnailSize(width: Int, height: Int): Boolean {
            // Int.MIN_VALUE on either side yields false. The bounds are inclusive, so 512 by 384
            // is true and 513 by 1 is false.
            return width != Int.MIN_VALUE && height != Int.MIN_VALUE && width <= 512 && height <= 384
        }

        @JvmStatic
        fun showKeyboard(context: Context, view: View) {
            // The keyboard is requested only if the view actually takes focus. SHOW_IMPLICIT marks
            // the request as not explicitly user-made, so the system may decline it.
            if (view.requestFocus()) {
                val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
        }

        /**
         * Synchronized on the companion so that the check and update of the two cached fields
         * happen together across threads. The cache is reused only while the same application
         * context object is seen; a different one, or no stored answer, triggers recomputation.
         */
        @JvmStatic
        @Synchronized fun isInstantApp2(context: Context): Boolean {
            val applicationContext = context.applicationContext
            if (appContext == null || instantAppCache == null || appContext !== applicationContext) {
                // Clearing first means that an unexpected exception below leaves no stale answer,
                // and appContext stays unchanged, so the next call retries.
                instantAppCache = null
                // From API 26, PackageManager reports instant-app status directly. On earlier
                // versions, the answer is whether the instant-apps runtime class loads through the
                // context's class loader.
                if (DeviceInfo.isAtLeastO()) {
                    instantAppCache = applicationContext.packageManager.isInstantApp
                } else {
                    try {
                        context.classLoader.loadClass(
                            "com.google.android.instantapps.supervisor.InstantAppsRuntime")
                        instantAppCache = true
                    } catch (e: ClassNotFoundException) {
                        instantAppCache = false
                    }
                }
                appContext = applicationContext
            }
            return instantAppCache == true
        }
    }
}
