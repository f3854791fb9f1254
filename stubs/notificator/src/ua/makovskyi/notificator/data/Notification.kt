// Stand-in for the ua.makovskyi.notificator library, which no registry serves: notification content, icons, ids and settings.
package ua.makovskyi.notificator.data

import android.graphics.Bitmap
import androidx.core.app.NotificationCompat

enum class StyleBehaviour { OVERRIDE }

sealed class NotificationStyle {
    class TextStyle(val behaviour: StyleBehaviour, val title: CharSequence?, val text: CharSequence?, val summary: CharSequence?) : NotificationStyle() {
        class Builder {
            var title: CharSequence? = null
            var text: CharSequence? = null
            var behaviour: StyleBehaviour? = null
        }
    }

    class PictureStyle(val behaviour: StyleBehaviour, val title: CharSequence?, val summary: CharSequence?, val picture: Bitmap?, val largeIcon: Bitmap?) : NotificationStyle()

    object NoStyle : NotificationStyle()
}

class NotificationContent(
    val color: Int, val time: Long?, val subText: CharSequence?, val title: CharSequence?, val text: CharSequence?,
    val largeIcon: Bitmap?, val style: NotificationStyle, val actions: List<NotificationCompat.Action?>
) {
    class Builder {
        var color = 0
        var title: CharSequence? = null
        var text: CharSequence? = null
        var style: NotificationStyle = NotificationStyle.NoStyle
        fun build() = NotificationContent(color, null, null, title, text, null, style, emptyList())
    }
}

class NotificationIcons(val badgeIconType: Int, val smallIcon: Int, val color: Int) {
    class Builder {
        var badgeIconType = NotificationCompat.BADGE_ICON_NONE
        var smallIcon = 0
        var color = 0
    }
}

class NotificationIdentifier(val id: Int, val ongoing: Boolean, val sortKey: String?, val group: String?, val category: String?) {
    class Builder {
        var id = 0
        var ongoing = false
        var sortKey: String? = null
        var group: String? = null
        var category: String? = null
    }
}

class NotificationSettings {
    lateinit var alarm: AlarmSettings
    lateinit var icons: NotificationIcons
    lateinit var content: NotificationContent
    lateinit var channel: NotificationChannelData
    lateinit var intention: NotificationIntention
    lateinit var identifier: NotificationIdentifier
}
