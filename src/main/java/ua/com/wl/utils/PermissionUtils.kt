/*
 * Helpers for runtime permissions, list copies, vibration and Lottie tinting. hasPermissions
 * checks grants in advance, and requestPermissions asks for them through a Fragment.
 * verifyPermissionsGranted then checks the arrays returned for that request against what was
 * asked.
 */
package ua.com.wl.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import androidx.room.s_2

val locationPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

fun LottieAnimationView.setLottieColorFilter(
    @ColorRes color: Int,
    keyPath: com.airbnb.lottie.model.KeyPath,
    context: Context
) {
    // The color resource is resolved to an ARGB int, then wrapped as a color filter that is
    // applied to the layers matched by keyPath.
    val tintColor = ContextCompat.getColor(context, color)
    val filter = SimpleColorFilter(tintColor)
    val callback = s_2<android.graphics.ColorFilter>(filter)
    addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
}

fun requestPermissions(fragment: Fragment, requestCode: Int, perms: Array<String>) {
    fragment.requestPermissions(perms, requestCode)
}

fun hasPermissions(context: Context, perms: Array<String>): Boolean {
    // Below Android M, permissions are granted at install time, so there is nothing to check.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return true
    }

    // Returns false on the first missing grant. An empty array yields true.
    for (perm in perms) {
        if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

fun verifyPermissionsGranted(
    permissions: Array<out String>,
    grantResults: IntArray,
    requestedPermissions: Array<String>
): Boolean {

    // Both result arrays must match the request in length, and each name must appear in the same
    // order with a granted result. For example, asking for fine and coarse location and getting
    // only fine granted returns false.
    return permissions.size == requestedPermissions.size
        && grantResults.size == requestedPermissions.size
        && permissions.mapIndexed { index, permissionName ->
        permissionName == requestedPermissions[index] &&
                grantResults[index] == PackageManager.PERMISSION_GRANTED
    }.all { it }

}

/**
 * Returns a changed copy and leaves the receiver untouched. An index outside 0 until size throws.
 */
fun <T> List<T>.replaceListItem(index: Int, item: T) = toMutableList().also { it[index] = item }

/**
 * The missing-permission lint check is suppressed, so the VIBRATE permission has to be declared by
 * the app.
 */
@SuppressLint("MissingPermission")
fun Context.vibrate(duration: Long = 25L) {
    (getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).also { v ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // API 26 and above take a VibrationEffect. Older versions use the overload that takes
            // milliseconds.
            v.vibrate(
                VibrationEffect.createOneShot(
                    duration,
                    VibrationEffect.DEFAULT_AMPLITUDE
                )
            )
        } else {
            v.vibrate(duration)
        }
    }
}
