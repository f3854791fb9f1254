// Stand-in for the ua.makovskyi.notificator library, which no registry serves: its error text, SDK check and default sound.
package ua.makovskyi.notificator.support

import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import kotlin.reflect.KClass

object NotificatorSupport {
    fun errorMessage(source: KClass<*>, message: String) = "${source.simpleName}: $message"

    fun isSdkAtLeast(api: Int) = Build.VERSION.SDK_INT >= api

    fun defaultSoundUri(): Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
}
