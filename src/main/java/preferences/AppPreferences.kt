package preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/** The app's own preferences: the settings screen's (bonuses_sound, bonuses_vibration) and the location-dialog flag. */
class AppPreferences(context: Context) {

    class Storage(@JvmField val preferences: SharedPreferences)

    @JvmField
    val storage = Storage(PreferenceManager.getDefaultSharedPreferences(context))

    /** Whether the location-permission dialog may still be shown (off once the user ticks "don't show again"). */
    var locationPermissionDialogEnabled: Boolean
        get() = storage.preferences.getBoolean(LOCATION_DIALOG, true)
        set(value) = storage.preferences.edit().putBoolean(LOCATION_DIALOG, value).apply()

    var shouldShowLocationPermissionDialog by ::locationPermissionDialogEnabled

    fun shouldShowLocationDialog() = locationPermissionDialogEnabled

    fun setShouldShowLocationDialog(value: Boolean) {
        locationPermissionDialogEnabled = value
    }

    private companion object {
        const val LOCATION_DIALOG = "location_permission_dialog"
    }
}
