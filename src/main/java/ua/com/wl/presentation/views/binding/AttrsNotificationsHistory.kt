/*
 * Builds the body text of a notification history entry for a text view and sets the view's
 * visibility from the result. setNotificationBody picks a source by push type: the item's own
 * text, a string resource filled through buildArgsText, or formatNotification, which works from
 * the message key and arguments. buildArgsText gives null unless the argument count matches
 * exactly. Any null or empty result applies the caller's visibilityIfEmpty instead of VISIBLE.
 */
package ua.com.wl.presentation.views.binding

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import notifications.NotificationItemModel
import ua.com.wl.dlp.data.api.responses.embedded.history.notifications.PushTypeEnum
import ua.com.wl.dongustavo.R

object AttrsNotificationsHistory {
    @JvmField
    val idSet = mutableSetOf<Int>()

    @JvmStatic
    fun AppCompatTextView.setNotificationBody(item: NotificationItemModel?, visibilityIfEmpty: Int) {
        // A null item or missing data gives a null push type and falls to the else branch, so in
        // every named branch item is non-null.
        val text = when (item?.data?.pushType) {
            PushTypeEnum.RANK,
            PushTypeEnum.PROMOTION,
            PushTypeEnum.BIRTHDAY_REWARD,
            PushTypeEnum.ARTICLE,
            PushTypeEnum.TEXT -> item.text
            PushTypeEnum.BOOKING -> context.formatNotification(item)
            // All three listed keys share the one-argument structure-changed template; any other
            // pre-order key is formatted from its own key.
            PushTypeEnum.PRE_ORDER -> when (item.messageKey) {
                "MESSAGE_PRE_ORDER_STRUCTURE_CHANGED",
                "MESSAGE_PRE_ORDER_INFORMATION_CHANGED_ARGS",
                "MESSAGE_PRE_ORDER_DATETIME_CHANGED" -> item.buildArgsText(1) {
                    context.getString(
                        R.string.MESSAGE_PRE_ORDER_STRUCTURE_CHANGED, it[0]
                    )
                }
                else -> {
                    context.formatNotification(item)
                }
            }
            PushTypeEnum.ORDER -> item.buildArgsText(1) {
                context.getString(R.string.MESSAGE_ORDER_ARGS, it[0])
            }
            PushTypeEnum.FRIEND_INVITATION -> item.buildArgsText(1) {
                context.getString(R.string.MESSAGE_FRIEND_INVITATION_ARGS, it[0])
            }
            PushTypeEnum.BONUSES_REWARD -> item.buildArgsText(1) {
                context.getString(R.string.MESSAGE_GOT_REWARD_ARGS, it[0])
            }
            PushTypeEnum.CASH_BACK_ACCRUED -> {
                // The message key picks the template: five arguments for the with-change variant,
                // three otherwise; an argument count that does not fit the chosen template yields
                // null.
                if (item.messageKey == "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS") {
                    item.buildArgsText(5) {
                        context.getString(
                            R.string.MESSAGE_CASH_BACK_WITH_CHANGE_ARGS, it[0], it[1], it[2], it[3], it[4]
                        )
                    }
                } else
                    item.buildArgsText(3) {
                        context.getString(
                            R.string.MESSAGE_CASH_BACK_ARGS, it[0], it[1], it[2]
                        )
                    }
            }
            PushTypeEnum.COUPON -> {
                if (item?.messageKey == "MESSAGE_COUPON_WAS_USED_ARGS") {
                    item.buildArgsText(1) {
                        context.getString(R.string.MESSAGE_COUPON_WAS_USED_ARGS, it[0])
                    }
                } else
                    context.formatNotification(item)
            }
            PushTypeEnum.SHOP -> item.buildArgsText(1) {
                context.getString(R.string.MESSAGE_SHOP_BECAME_AVAILABLE_ARGS, it[0])
            }
            PushTypeEnum.OFFER -> item?.text
            PushTypeEnum.SHOP_REWARD -> item.buildArgsText(2) {
                context.getString(R.string.MESSAGE_SHOP_REWARD_ARGS, it[0], it[1])
            }
            else -> {
                // Only the two block-status events show the item's raw text; any other
                // unrecognised type shows the generic unknown message.
                if (item?.eventName == "notify_consumer_was_blocked" || item?.eventName == "notify_consumer_was_unblocked") {
                    item.text
                } else {
                    context.getString(R.string.MESSAGE_UNKNOWN)
                }
            }
        }

        this.text = text
        // For example, an ORDER item carrying two arguments gets null from buildArgsText and so
        // takes visibilityIfEmpty.
        visibility = if (text.isNullOrEmpty()) {
            visibilityIfEmpty
        } else View.VISIBLE
    }

    // Resolves the message key as a string resource, formatted with the item's arguments.
    fun Context.formatNotification(item: NotificationItemModel?) =
        item?.args?.let {
            // The arguments are spread as varargs after the message key; a null item or null
            // argument list makes the whole call return null.
            kotlin.reflect.p_2.C0(this, item.messageKey, *it.toTypedArray())
        }

    // Builds the text only when the item carries exactly argsCount arguments.
    fun NotificationItemModel?.buildArgsText(argsCount: Int, argsListener: (List<String>) -> String): String? {
        // A null item or null argument list returns null without calling argsListener.
        val args = this?.args ?: return null
        return if (args.size == argsCount) argsListener(args)
        else null
    }
}
