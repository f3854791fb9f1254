// Stand-in for the ua.makovskyi.notificator library, which no registry serves: notification channel description.
package ua.makovskyi.notificator.data

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import ua.makovskyi.notificator.support.NotificatorSupport

enum class Importance(val value: Int, val priority: Int) {
    DEFAULT(NotificationManagerCompat.IMPORTANCE_DEFAULT, NotificationCompat.PRIORITY_DEFAULT),
    High(NotificationManagerCompat.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH)
}

class ChannelInfo(val id: String, val name: String, val description: String?) {
    class Builder {
        var id: String? = null
        var name: String? = null
        fun id(block: () -> String) { id = block() }
        fun name(block: () -> String) { name = block() }
        fun build() = ChannelInfo(
            id ?: throw IllegalArgumentException(NotificatorSupport.errorMessage(ChannelInfo::class, "Channel id is not set")),
            name ?: throw IllegalArgumentException(NotificatorSupport.errorMessage(ChannelInfo::class, "Channel name is not set")),
            null
        )
    }
}

class NotificationChannelData(val info: ChannelInfo, val importance: Importance, val lockscreenVisibility: Int) {
    class Builder {
        var importance = Importance.DEFAULT
        private var info: ChannelInfo? = null
        fun importance(block: () -> Importance) { importance = block() }
        fun channelInfo(block: ChannelInfo.Builder.() -> Unit) { info = ChannelInfo.Builder().apply(block).build() }
        fun build() = NotificationChannelData(
            info ?: throw IllegalArgumentException(NotificatorSupport.errorMessage(NotificationChannelData::class, "Channel info is not set")),
            importance,
            NotificationManager.VISIBILITY_NO_OVERRIDE
        )
    }
}

fun notificationChannel(block: NotificationChannelData.Builder.() -> Unit) = NotificationChannelData.Builder().apply(block).build()
