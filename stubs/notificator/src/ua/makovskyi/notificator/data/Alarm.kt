// Stand-in for the ua.makovskyi.notificator library, which no registry serves: alarm (sound, vibration, light) settings.
package ua.makovskyi.notificator.data

import android.media.AudioAttributes
import android.net.Uri

enum class CapturePolicy(val policy: Int) { ALLOW_BY_ALL(AudioAttributes.ALLOW_CAPTURE_BY_ALL) }

class LightSettings(val argb: Int, val onMs: Int = 1000, val offMs: Int = 1000) {
    val color get() = argb
}

class AlarmSettings(val sound: Uri?, val vibrate: LongArray?, val light: LightSettings?, val capturePolicy: CapturePolicy) {
    val vibrationPattern get() = vibrate

    class Builder {
        var sound: Uri? = null
        var vibrate: LongArray? = null
        var light: LightSettings? = null
        var capturePolicy = CapturePolicy.ALLOW_BY_ALL
        fun sound(block: () -> Uri?) { sound = block() }
        fun vibratePattern(block: () -> LongArray?) { vibrate = block() }
        fun lightSettings(block: () -> LightSettings?) { light = block() }
        fun capturePolicy(block: () -> CapturePolicy) { capturePolicy = block() }
        fun build() = AlarmSettings(sound, vibrate, light, capturePolicy)
    }
}

fun notificationAlarm(block: AlarmSettings.Builder.() -> Unit) = AlarmSettings.Builder().apply(block).build()
