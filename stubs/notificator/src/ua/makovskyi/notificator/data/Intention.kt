// Stand-in for the ua.makovskyi.notificator library, which no registry serves: what a tap on the notification opens.
package ua.makovskyi.notificator.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import ua.makovskyi.notificator.support.NotificatorSupport

enum class From { ACTIVITY }

enum class HowPut { ONLY_NEXT_INTENT }

enum class ConstructFrom { ACTION, COMPONENT_NAME }

class IntentBuilder {
    var constructFrom = ConstructFrom.ACTION
    var packageContext: Context? = null
    var targetClass: Class<*>? = null
    var extras: Bundle? = null
    val flags = mutableListOf<Int>()
    val categories = mutableListOf<String>()
}

class TaskStackElement(val howPut: HowPut, val intent: Intent?, val parent: Class<*>?) {
    class Builder {
        var howPut = HowPut.ONLY_NEXT_INTENT
        var intent: Intent? = null
    }
}

class ContentIntentBuilder {
    var requestCode = 0
    var from = From.ACTIVITY
    var context: Context? = null
    val elements = mutableListOf<TaskStackElement>()
    var flags = 0

    fun build(): PendingIntent? {
        val stack = TaskStackBuilder.create(context ?: throw IllegalArgumentException(
            NotificatorSupport.errorMessage(ContentIntentBuilder::class, "Can not create pending intent without context")))
        for (element in elements) {
            element.parent?.let { stack.addParentStack(it) }
            when (element.howPut) {
                HowPut.ONLY_NEXT_INTENT -> element.intent?.let { stack.addNextIntent(it) }
            }
        }
        return when (from) {
            From.ACTIVITY -> if (stack.intentCount == 0) null else stack.getPendingIntent(requestCode, flags)
        }
    }
}

class NotificationIntention(val autoCancel: Boolean, val deleteIntent: PendingIntent?, val contentIntent: PendingIntent?) {
    class Builder {
        var autoCancel = false
        var deleteIntent: PendingIntent? = null
        var contentIntent: PendingIntent? = null
        fun contentIntent(block: (ContentIntentBuilder) -> Unit) { contentIntent = ContentIntentBuilder().also(block).build() }
    }
}
