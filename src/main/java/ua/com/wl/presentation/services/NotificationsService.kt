/*
 * Receives Firebase data messages, turns each one into a system notification, and builds a
 * WorkManager request for FirebaseTokenDeliveryWorker whenever the registration token changes.
 * onCreate must run first: it injects configurator and gson, then builds the alarm, icon and
 * channel settings that showNotification later reads from the lateinit fields. onMessageReceived
 * reads the message's data map and picks a branch by show_push_type, or by click_action when that
 * key is absent. Each branch checks the configured template and the keys it needs, formats a title
 * and body, and passes them with a Bundle of extras to showNotification. showNotification converts
 * everything into a NotificationCompat notification whose tap opens AuthActivity with those
 * extras, then posts it.
 */
package ua.com.wl.presentation.services

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.workDataOf
import app.helpers.AppUtils
import com.afollestad.materialdialogs.utils.a_2
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import injection.Injection
import injection.InjectorOwner
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.reflect.p_2
import ua.makovskyi.notificator.support.NotificatorSupport
import ua.com.wl.data.properties.Configurator
import ua.com.wl.data.properties.Template
import ua.com.wl.data.workers.FirebaseTokenDeliveryWorker
import ua.com.wl.dongustavo.R
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.makovskyi.notificator.data.AlarmSettings
import ua.makovskyi.notificator.data.CapturePolicy
import ua.makovskyi.notificator.data.ChannelInfo
import ua.makovskyi.notificator.data.ConstructFrom
import ua.makovskyi.notificator.data.ContentIntentBuilder
import ua.makovskyi.notificator.data.From
import ua.makovskyi.notificator.data.HowPut
import ua.makovskyi.notificator.data.Importance
import ua.makovskyi.notificator.data.IntentBuilder
import ua.makovskyi.notificator.data.LightSettings
import ua.makovskyi.notificator.data.NotificationChannelData
import ua.makovskyi.notificator.data.NotificationContent
import ua.makovskyi.notificator.data.NotificationIcons
import ua.makovskyi.notificator.data.NotificationIdentifier
import ua.makovskyi.notificator.data.NotificationIntention
import ua.makovskyi.notificator.data.NotificationSettings
import ua.makovskyi.notificator.data.NotificationStyle
import ua.makovskyi.notificator.data.StyleBehaviour
import ua.makovskyi.notificator.data.TaskStackElement

/**
 * Class for listening different push-notifications
 * and do work on different notifications
 */
class NotificationsService : FirebaseMessagingService() {
    /**
     * initialValue is the shop id put into a promotion's extras when the message has no shop_id,
     * so a promotion bundle always carries an Int shop_id.
     */
    companion object {
        const val initialValue = 0
    }

    /**
     * Read once at the start of onMessageReceived; its template decides whether the promotion,
     * table-reservation, pre-order and coupon branches show anything at all.
     */
    @Inject
    lateinit var configurator: Configurator

    /**
     * Used only by parseBodyArgs to turn the JSON text of body_loc_args into a string array.
     */
    @Inject
    lateinit var gson: Gson

    /**
     * Set in onCreate and read by showNotification; its info.id is the channel id given to
     * NotificationCompat.Builder, and the same object is passed to
     * AppUtils.createNotificationChannel on API 26+.
     */
    lateinit var notificationChannel: NotificationChannelData

    /**
     * Holds resource ids, not resolved values: smallIcon is a drawable id and color is a color
     * resource id that showNotification resolves through ContextCompat.getColor.
     */
    lateinit var notificationIcons: NotificationIcons

    /**
     * Sound, vibration and light settings built in onCreate and copied onto every notification
     * built by showNotification.
     */
    lateinit var notificationAlarm: AlarmSettings

    /**
     * The data map holds only strings, so every id is read as text and converted with toInt, which
     * throws NumberFormatException unless the text is a plain decimal integer such as "42".
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val template = configurator.getTemplate()
        val data = remoteMessage.data

        // The dispatch label lets each branch stop with return@dispatch when a key is missing or a
        // check fails, leaving only this block, so the profile-reload check below still runs.
        run dispatch@{
            // Messages without show_push_type are handled only for the blocked and unblocked click
            // actions in the else branch below.
            if (data.containsKey("show_push_type")) {
                // Any show_push_type value not listed here shows nothing.
                when (data["show_push_type"]) {
                    "rank_reached" -> {
                        // Title and body are taken verbatim from the data and may be null; no
                        // template check or id is needed for this type.
                        showNotification(
                            title = data["title"],
                            body = data["body"],
                            arguments = bundleOf("show_push_type" to "rank_reached")
                        )
                    }
                    "show_promotion" -> {
                        // Promotions are shown only for the OPTIMAL, PREMIUM and RETAIL templates;
                        // START and any other template skip the message.
                        if (template != Template.OPTIMAL && template != Template.PREMIUM && template != Template.RETAIL) return@dispatch
                        // A promotion without promotion_id is dropped, while a missing shop_id
                        // falls back to initialValue, so "shop_id" is always present in the
                        // extras.
                        val promotionId = data["promotion_id"] ?: return@dispatch
                        val shopId = data["shop_id"]?.toInt() ?: initialValue
                        showNotification(
                            title = data["title"],
                            body = data["body"],
                            arguments = bundleOf(
                                "promotion_id" to promotionId.toInt(),
                                "shop_id" to shopId,
                                "show_push_type" to "show_promotion"
                            )
                        )
                    }
                    "show_news_item" -> {
                        // news_item_id is required and is put into the extras as an Int for the
                        // activity that opens.
                        val newsItemId = data["news_item_id"] ?: return@dispatch
                        showNotification(
                            title = data["title"],
                            body = data["body"],
                            arguments = bundleOf(
                                "news_item_id" to newsItemId.toInt(),
                                "show_push_type" to "show_news_item"
                            )
                        )
                    }
                    "show_offer" -> {
                        // offer_id is required; without it nothing is shown.
                        val offerId = data["offer_id"] ?: return@dispatch
                        showNotification(
                            title = data["title"],
                            body = data["body"],
                            arguments = bundleOf(
                                "offer_id" to offerId.toInt(),
                                "show_push_type" to "show_offer"
                            )
                        )
                    }
                    "show_table_reservation" -> {
                        // Table reservations are shown only for OPTIMAL and PREMIUM templates.
                        if (template != Template.OPTIMAL && template != Template.PREMIUM) return@dispatch
                        // A missing body_loc_args ends the branch; otherwise the JSON text, for
                        // example ["12","19:30"], is parsed into an array of strings.
                        val arguments = parseBodyArgs(data["body_loc_args"] ?: return@dispatch)
                        // An empty array, as from "[]", is treated as unusable and nothing is
                        // shown.
                        if (arguments.isEmpty()) return@dispatch
                        val tableReservationId = data["table_reservation_id"] ?: return@dispatch
                        val title = data["title_loc_key"]
                        // Double quotes are stripped from title_loc_key before it goes to p_2.B0;
                        // if the key is absent, null is passed.
                        val titleParameterized = p_2.B0(this, title?.replace("\"", ""))
                        // The body key, also with quotes stripped, goes to p_2.C0 together with
                        // the parsed arguments.
                        val messageParameterized =
                            p_2.C0(this, data["body_loc_key"]?.replace("\"", ""), arguments)
                        showNotification(
                            title = titleParameterized,
                            body = messageParameterized,
                            arguments = bundleOf(
                                "table_reservation_id" to tableReservationId.toInt(),
                                "show_push_type" to "show_table_reservation"
                            )
                        )
                    }
                    "show_pre_order" -> {
                        // Pre-orders are shown for START, OPTIMAL and PREMIUM, but not for RETAIL.
                        if (template != Template.START && template != Template.OPTIMAL && template != Template.PREMIUM) return@dispatch
                        val arguments = parseBodyArgs(data["body_loc_args"] ?: return@dispatch)
                        if (arguments.isEmpty()) return@dispatch
                        val preOrderId = data["pre_order_id"] ?: return@dispatch
                        // Three different body keys share one fixed title and message that use
                        // only the first argument; any other key is passed on below.
                        when (data["body_loc_key"]) {
                            "MESSAGE_PRE_ORDER_STRUCTURE_CHANGED",
                            "MESSAGE_PRE_ORDER_INFORMATION_CHANGED_ARGS",
                            "MESSAGE_PRE_ORDER_DATETIME_CHANGED" -> showNotification(
                                getString(R.string.TITLE_PRE_ORDER_STRUCTURE_CHANGED),
                                getString(R.string.MESSAGE_PRE_ORDER_STRUCTURE_CHANGED, arguments[0]),
                                bundleOf(
                                    "pre_order_id" to preOrderId.toInt(),
                                    "show_push_type" to "show_pre_order"
                                )
                            )
                            else -> {
                                // Unlike the table-reservation branch, these keys are passed to
                                // p_2.B0 and p_2.C0 as received, without stripping quotes.
                                val titleParameterized = p_2.B0(this, data["title_loc_key"])
                                val messageParameterized =
                                    p_2.C0(this, data["body_loc_key"], arguments)
                                showNotification(
                                    title = titleParameterized,
                                    body = messageParameterized,
                                    arguments = bundleOf(
                                        "pre_order_id" to preOrderId.toInt(),
                                        "show_push_type" to "show_pre_order"
                                    )
                                )
                            }
                        }
                    }
                    "show_shop" -> {
                        // No template check applies here; only a non-empty argument array and a
                        // shop id are required.
                        val arguments = parseBodyArgs(data["body_loc_args"] ?: return@dispatch)
                        if (arguments.isEmpty()) return@dispatch
                        // The "shop" key wins over "shop_id" when both are present; the branch
                        // ends only when neither exists.
                        val shopId = data["shop"] ?: data["shop_id"] ?: return@dispatch
                        showNotification(
                            getString(R.string.TITLE_SHOP_BECAME_AVAILABLE),
                            getString(R.string.MESSAGE_SHOP_BECAME_AVAILABLE_ARGS, arguments[0]),
                            bundleOf("shop_id" to shopId.toInt(), "show_push_type" to "show_shop")
                        )
                    }
                    "show_coupon" -> {
                        // Coupons are shown only for PREMIUM and RETAIL templates.
                        if (template != Template.PREMIUM && template != Template.RETAIL) return@dispatch
                        val arguments = parseBodyArgs(data["body_loc_args"] ?: return@dispatch)
                        if (arguments.isEmpty()) return@dispatch
                        val couponId = data["coupon_id"] ?: return@dispatch
                        val titleParameterized: String?
                        val messageParameterized: String?
                        val bundle: Bundle
                        // Only the "coupon was used" key gets the app's own strings; both paths
                        // build the same extras and differ only in title and message.
                        if (data["body_loc_key"] == "MESSAGE_COUPON_WAS_USED_ARGS") {
                            titleParameterized = getString(R.string.TITLE_COUPON_WAS_USED)
                            messageParameterized =
                                getString(R.string.MESSAGE_COUPON_WAS_USED_ARGS, arguments[0])
                            bundle = bundleOf("coupon_id" to couponId.toInt(), "show_push_type" to "show_coupon")
                        } else {
                            // Any other coupon body key is passed to p_2.B0 and p_2.C0 as
                            // received, with the parsed arguments.
                            titleParameterized = p_2.B0(this, data["title_loc_key"])
                            messageParameterized =
                                p_2.C0(this, data["body_loc_key"], arguments)
                            bundle = bundleOf("coupon_id" to couponId.toInt(), "show_push_type" to "show_coupon")
                        }
                        showNotification(
                            titleParameterized,
                            messageParameterized,
                            bundle
                        )
                    }
                    "show_qr_code" -> {
                        // Blocked and unblocked actions take priority over the birthday messages
                        // and need no body_loc_args; the early return keeps them from falling
                        // through to the parsing below.
                        when (data["click_action"]) {
                            "YOU_BLOCKED" -> {
                                showBlockedNotification(data)
                                return@dispatch
                            }
                            "YOU_UNBLOCKED" -> {
                                showUnblockedNotification(data)
                                return@dispatch
                            }
                        }
                        // body_loc_args is parsed without an emptiness check because each birthday
                        // case below checks its exact argument count.
                        val bodyArgs = data["body_loc_args"] ?: return@dispatch
                        val bodyArguments = parseBodyArgs(bodyArgs)
                        // A body_loc_key that matches none of the four birthday keys shows
                        // nothing.
                        when (data["body_loc_key"]) {
                            "BODY_BIRTHDAY_REWARDS_NOTIFICATION" -> {
                                // Exactly three arguments are required; a message with two or four
                                // is dropped rather than formatted with missing or extra values.
                                if (bodyArguments.size != 3) return@dispatch
                                showNotification(
                                    getString(R.string.TITLE_BIRTHDAY_REWARDS_NOTIFICATION),
                                    getString(
                                        R.string.BODY_BIRTHDAY_REWARDS_NOTIFICATION,
                                        bodyArguments[0],
                                        bodyArguments[1],
                                        bodyArguments[2]
                                    ),
                                    bundleOf("show_push_type" to "show_qr_code")
                                )
                            }
                            "BODY_BIRTHDAY_CASH_BACK_WITH_BONUS_REWARD" -> {
                                // This variant formats four arguments, so exactly four are
                                // required.
                                if (bodyArguments.size != 4) return@dispatch
                                showNotification(
                                    getString(R.string.TITLE_BIRTHDAY_CONGRATULATION_NOTIFICATION),
                                    getString(
                                        R.string.BODY_BIRTHDAY_CASH_BACK_WITH_BONUS_REWARD,
                                        bodyArguments[0],
                                        bodyArguments[1],
                                        bodyArguments[2],
                                        bodyArguments[3]
                                    ),
                                    bundleOf("show_push_type" to "show_qr_code")
                                )
                            }
                            "BODY_BIRTHDAY_CASH_BACK_REWARD" -> {
                                // Exactly three arguments are required, as in the first birthday
                                // case.
                                if (bodyArguments.size != 3) return@dispatch
                                showNotification(
                                    getString(R.string.TITLE_BIRTHDAY_CONGRATULATION_NOTIFICATION),
                                    getString(
                                        R.string.BODY_BIRTHDAY_CASH_BACK_REWARD,
                                        bodyArguments[0],
                                        bodyArguments[1],
                                        bodyArguments[2]
                                    ),
                                    bundleOf("show_push_type" to "show_qr_code")
                                )
                            }
                            "BODY_BIRTHDAY_BONUS_REWARD" -> {
                                // Only one argument is used, and exactly one is required.
                                if (bodyArguments.size != 1) return@dispatch
                                showNotification(
                                    getString(R.string.TITLE_BIRTHDAY_CONGRATULATION_NOTIFICATION),
                                    getString(R.string.BODY_BIRTHDAY_BONUS_REWARD, bodyArguments[0]),
                                    bundleOf("show_push_type" to "show_qr_code")
                                )
                            }
                        }
                    }
                    "show_notification" -> {
                        // The extras add click_action NOTIFICATIONS_CATEGORY next to the push
                        // type, so the opened activity receives both values.
                        showNotification(
                            title = data["title"],
                            body = data["body"],
                            arguments = bundleOf(
                                "show_push_type" to "show_notification",
                                "click_action" to "NOTIFICATIONS_CATEGORY"
                            )
                        )
                    }
                    "cash_back" -> {
                        // Cash back with change needs five arguments; every other body key for
                        // cash_back uses the three-argument message.
                        if (data["body_loc_key"] == "MESSAGE_CASH_BACK_WITH_CHANGE_ARGS") {
                            val bodyArgs = data["body_loc_args"] ?: return@dispatch
                            val bodyArguments = parseBodyArgs(bodyArgs)
                            // A count other than five drops the message, for example an array of
                            // four values.
                            if (bodyArguments.size != 5) return@dispatch
                            showNotification(
                                getString(R.string.TITLE_CASH_BACK_WITH_CHANGE),
                                getString(
                                    R.string.MESSAGE_CASH_BACK_WITH_CHANGE_ARGS,
                                    bodyArguments[0],
                                    bodyArguments[1],
                                    bodyArguments[2],
                                    bodyArguments[3],
                                    bodyArguments[4]
                                ),
                                bundleOf("show_push_type" to "cash_back")
                            )
                        } else {
                            val bodyArgs = data["body_loc_args"] ?: return@dispatch
                            val bodyArguments = parseBodyArgs(bodyArgs)
                            // Exactly three arguments are required for the plain cash-back
                            // message.
                            if (bodyArguments.size != 3) return@dispatch
                            showNotification(
                                getString(R.string.TITLE_CASH_BACK),
                                getString(
                                    R.string.MESSAGE_CASH_BACK_ARGS,
                                    bodyArguments[0],
                                    bodyArguments[1],
                                    bodyArguments[2]
                                ),
                                bundleOf("show_push_type" to "cash_back")
                            )
                        }
                    }
                    "bonuses_reward" -> {
                        // bonuses_reward needs at least one argument and uses only the first;
                        // extra values are ignored.
                        val bodyArgs = data["body_loc_args"] ?: return@dispatch
                        val bodyArguments = parseBodyArgs(bodyArgs)
                        if (bodyArguments.isEmpty()) return@dispatch
                        showNotification(
                            getString(R.string.TITLE_YOUVE_GOT_REWARD),
                            getString(R.string.MESSAGE_GOT_REWARD_ARGS, bodyArguments[0]),
                            bundleOf("show_push_type" to "bonuses_reward")
                        )
                    }
                    "shop_reward" -> {
                        val bodyArgs = data["body_loc_args"] ?: return@dispatch
                        val bodyArguments = parseBodyArgs(bodyArgs)
                        // shop_reward needs exactly two arguments, filling both placeholders of
                        // its message.
                        if (bodyArguments.size != 2) return@dispatch
                        showNotification(
                            getString(R.string.TITLE_SHOP_REWARD),
                            getString(R.string.MESSAGE_SHOP_REWARD_ARGS, bodyArguments[0], bodyArguments[1]),
                            bundleOf("show_push_type" to "shop_reward")
                        )
                    }
                    "new_order" -> {
                        val bodyArgs = data["body_loc_args"] ?: return@dispatch
                        val bodyArguments = parseBodyArgs(bodyArgs)
                        if (bodyArguments.isEmpty()) return@dispatch
                        // The rating id is required in addition to a non-empty argument array; it
                        // is put into the extras as an Int.
                        val rateId = data["rate_id"] ?: return@dispatch
                        showNotification(
                            getString(R.string.TITLE_ORDER),
                            getString(R.string.MESSAGE_ORDER_ARGS, bodyArguments[0]),
                            bundleOf("rate_id" to rateId.toInt(), "show_push_type" to "new_order")
                        )
                    }
                    "friend_invitation" -> {
                        // friend_invitation needs at least one argument and formats only the
                        // first.
                        val bodyArgs = data["body_loc_args"] ?: return@dispatch
                        val bodyArguments = parseBodyArgs(bodyArgs)
                        if (bodyArguments.isEmpty()) return@dispatch
                        showNotification(
                            getString(R.string.TITLE_FRIEND_INVITATION),
                            getString(R.string.MESSAGE_FRIEND_INVITATION_ARGS, bodyArguments[0]),
                            bundleOf("show_push_type" to "friend_invitation")
                        )
                    }
                }
            } else {
                // Without show_push_type, only these two click actions produce a notification; any
                // other message is ignored.
                when (data["click_action"]) {
                    "YOU_BLOCKED" -> {
                        showBlockedNotification(data)
                    }
                    "YOU_UNBLOCKED" -> {
                        showUnblockedNotification(data)
                    }
                }
            }
        }

        // These push types change the consumer profile, whether or not a notification was shown
        val shouldReloadData = when (data["show_push_type"]) {
            "bonuses_reward", "rank_reached", "new_order", "shop_reward", "show_qr_code" -> true
            else -> false
        }

        // The broadcast carries only an action string and no extras, and is sent after the
        // notification has been posted or skipped.
        if (shouldReloadData) {
            applicationContext.sendBroadcast(Intent().apply {
                action = "ua.com.wl.dlp.CONSUMER_PROFILE"
            })
        }
    }

    /**
     * Each new token is wrapped in input data under "firebase_token" for
     * FirebaseTokenDeliveryWorker.
     */
    override fun onNewToken(token: String) {
        val inputData = workDataOf("firebase_token" to token)
        // No constraints means the request does not wait for network or charging conditions before
        // it may run.
        val constraints = Constraints.NONE
        // With exponential backoff and a 30000 ms base, a failed delivery is retried after about
        // 30 s, then about 60 s, 120 s and so on.
        val request = OneTimeWorkRequestBuilder<FirebaseTokenDeliveryWorker>()
            .addTag("firebase_token_work")
            .setInputData(inputData)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000L, TimeUnit.MILLISECONDS)
            .build()
        // The request is handed to p_2.D with the context and the name
        // "FirebaseTokenDeliveryWorker".
        p_2.D(applicationContext, "FirebaseTokenDeliveryWorker", request)
    }

    /**
     * Gson reads the text as a JSON array of strings, so ["5","100"] becomes an array of size 2;
     * malformed JSON makes Gson throw.
     */
    fun parseBodyArgs(bodyArgs: String): Array<String> {
        return gson.fromJson(bodyArgs, Array<String>::class.java)
    }

    /**
     * The title always comes from the app's own string resource, while the body is taken from the
     * message and may be null.
     */
    fun showBlockedNotification(data: Map<String, String>) {
        showNotification(
            title = getString(R.string.TITLE_CONSUMER_BLOCKED),
            body = data["body"],
            arguments = bundleOf("click_action" to "YOU_BLOCKED")
        )
    }

    /**
     * Mirrors showBlockedNotification with the unblocked title and click_action YOU_UNBLOCKED in
     * the extras.
     */
    fun showUnblockedNotification(data: Map<String, String>) {
        showNotification(
            title = getString(R.string.TITLE_CONSUMER_UNBLOCKED),
            body = data["body"],
            arguments = bundleOf("click_action" to "YOU_UNBLOCKED")
        )
    }

    /**
     * Requires onCreate to have run, because it reads the lateinit alarm, icon and channel fields;
     * arguments become the extras of the intent that opens AuthActivity.
     */
    fun showNotification(title: String?, body: String?, arguments: Bundle?) {
        // The settings object is filled step by step and then read back below to drive
        // NotificationCompat.Builder.
        val settings = NotificationSettings()
        settings.alarm = notificationAlarm
        settings.icons = notificationIcons

        val contentBuilder = NotificationContent.Builder().apply {
            // getColor resolves the branded color resource into an ARGB value, which later makes
            // the notification colorized.
            color = getColor(R.color.colorBranded)
            this.title = title
            text = body
            // The builder is used only to gather values; its behaviour is cast back to
            // StyleBehaviour when the TextStyle is built.
            val textStyleBuilder = NotificationStyle.TextStyle.Builder().apply {
                this.title = title
                this.text = body
                behaviour = StyleBehaviour.OVERRIDE
            }
            // OVERRIDE makes the expanded view use this title, and the summary is passed as null.
            style = NotificationStyle.TextStyle(
                textStyleBuilder.behaviour as StyleBehaviour,
                textStyleBuilder.title,
                textStyleBuilder.text,
                null
            )
        }
        settings.content = contentBuilder.build()
        settings.channel = notificationChannel

        // Math.random() is in [0, 1), so the id ranges from 0 to 65534; it serves as both the
        // notification id and the pending intent request code.
        val notificationId = (Math.random() * 65535).toInt()
        val intentionBuilder = NotificationIntention.Builder()
        // With autoCancel true, tapping the notification dismisses it.
        intentionBuilder.autoCancel = true
        // The lambda fills the content intent: an activity pending intent whose request code is
        // the notification id.
        intentionBuilder.contentIntent { contentIntent: ContentIntentBuilder ->
            contentIntent.requestCode = notificationId
            contentIntent.from = From.ACTIVITY
            contentIntent.context = applicationContext

            // ONLY_NEXT_INTENT places just this one intent on the task stack.
            val elementBuilder = TaskStackElement.Builder()
            elementBuilder.howPut = HowPut.ONLY_NEXT_INTENT
            val intentBuilder = IntentBuilder()
            // COMPONENT_NAME means the intent is built from a package context and a target class,
            // both set just below.
            intentBuilder.constructFrom = ConstructFrom.COMPONENT_NAME
            intentBuilder.packageContext = applicationContext
            intentBuilder.targetClass = AuthActivity::class.java
            // The extras may be null; they are copied into the intent only when present.
            intentBuilder.extras = arguments
            // Intent.FLAG_ACTIVITY_SINGLE_TOP
            intentBuilder.flags.add(536870912)
            // Because constructFrom was set to COMPONENT_NAME above, the ACTION branch that throws
            // is not reached here.
            when (intentBuilder.constructFrom) {
                ConstructFrom.ACTION -> throw IllegalArgumentException(
                    NotificatorSupport.errorMessage(IntentBuilder::class, "Can not create intent from empty action")
                )
                ConstructFrom.COMPONENT_NAME -> {
                    // Each missing part raises IllegalArgumentException with a message built by
                    // NotificatorSupport.errorMessage.
                    val packageContext = intentBuilder.packageContext ?: throw IllegalArgumentException(
                        NotificatorSupport.errorMessage(IntentBuilder::class, "Can not create intent from empty package context")
                    )
                    val targetClass = intentBuilder.targetClass ?: throw IllegalArgumentException(
                        NotificatorSupport.errorMessage(IntentBuilder::class, "Can not create intent from empty target class")
                    )
                    // The explicit intent targets AuthActivity; extras, flags and categories are
                    // then copied from the builder.
                    val intent = Intent(packageContext, targetClass)
                    intentBuilder.extras?.let { intent.putExtras(it) }
                    // Flags are stored as numbers and converted with toInt before being added.
                    for (flag in intentBuilder.flags) {
                        intent.addFlags(flag.toInt())
                    }
                    for (category in intentBuilder.categories) {
                        intent.addCategory(category)
                    }
                    elementBuilder.intent = intent
                }
            }
            // The single task-stack element holds the intent built above; its third argument is
            // null.
            contentIntent.elements.add(TaskStackElement(elementBuilder.howPut, elementBuilder.intent, null))

            // PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
            contentIntent.flags = listOf(201326592).reduce { accumulated, flag -> accumulated or flag }
        }
        // deleteIntent is copied from the builder unchanged and is never set in this method.
        settings.intention = NotificationIntention(
            intentionBuilder.autoCancel,
            intentionBuilder.deleteIntent,
            intentionBuilder.contentIntent
        )

        // Only the id is set; ongoing, sortKey, group and category are taken from the builder's
        // defaults.
        val identifierBuilder = NotificationIdentifier.Builder()
        identifierBuilder.id = notificationId
        settings.identifier = NotificationIdentifier(
            identifierBuilder.id,
            identifierBuilder.ongoing,
            identifierBuilder.sortKey,
            identifierBuilder.group,
            identifierBuilder.category
        )

        // From here the settings are read back in the order the NotificationCompat builder needs
        // them.
        val alarm = settings.alarm
        val icons = settings.icons
        val content = settings.content
        val channel = settings.channel
        val intention = settings.intention
        val identifier = settings.identifier

        val context = applicationContext
        val notificationManager = NotificationManagerCompat.from(context)
        // The channel id must match the channel created below on API 26+, or the system will not
        // show the notification there.
        val builder = NotificationCompat.Builder(context, channel.info.id)
        builder.setSound(alarm.sound)
        builder.setVibrate(alarm.vibrate)
        // LEDs are set only when the alarm has light settings; onCreate gives it a green light.
        val light = alarm.light
        if (light != null) {
            builder.setLights(light.argb, light.onMs, light.offMs)
        }
        // The badge icon type is applied only on API 26 and higher.
        if (NotificatorSupport.isSdkAtLeast(26)) {
            builder.setBadgeIconType(icons.badgeIconType)
        }
        // A zero icon id would mean no icon, so it is skipped.
        if (icons.smallIcon != 0) {
            builder.setSmallIcon(icons.smallIcon)
        }
        // icons.color is a resource id resolved here; a nonzero content color set later overwrites
        // this value.
        if (icons.color != 0) {
            builder.color = ContextCompat.getColor(context, icons.color)
        }
        // The content color from getColor is already an ARGB value, so it is used as is and also
        // colorizes the notification.
        if (content.color != 0) {
            builder.color = content.color
            builder.setColorized(true)
        }
        // The timestamp is shown only when the content has a time; otherwise the builder keeps its
        // default.
        val time = content.time
        if (time != null) {
            builder.setWhen(time.toLong())
            builder.setShowWhen(true)
        }
        builder.setSubText(content.subText)
        builder.setContentTitle(content.title)
        builder.setContentText(content.text)
        builder.setLargeIcon(content.largeIcon)

        // Each content style is mapped to its NotificationCompat form; NoStyle gives null, so no
        // style is applied.
        val style: NotificationCompat.Style? = when (val contentStyle = content.style) {
            is NotificationStyle.TextStyle -> NotificationCompat.BigTextStyle().also { textStyle ->
                textStyle.bigText(contentStyle.text)
                textStyle.setSummaryText(contentStyle.summary)
                // Only OVERRIDE replaces the expanded title; any other behaviour keeps the
                // collapsed title in the expanded view.
                if (contentStyle.behaviour == StyleBehaviour.OVERRIDE) {
                    textStyle.setBigContentTitle(contentStyle.title)
                }
            }
            is NotificationStyle.PictureStyle -> NotificationCompat.BigPictureStyle().also { pictureStyle ->
                pictureStyle.bigPicture(contentStyle.picture)
                pictureStyle.setSummaryText(contentStyle.summary)
                // In OVERRIDE mode, the picture style also takes its own large icon and title for
                // the expanded view.
                if (contentStyle.behaviour == StyleBehaviour.OVERRIDE) {
                    pictureStyle.bigLargeIcon(contentStyle.largeIcon)
                    pictureStyle.setBigContentTitle(contentStyle.title)
                }
            }
            is NotificationStyle.NoStyle -> null
        }
        if (style != null) {
            builder.setStyle(style)
        }
        // Null entries in the action list are skipped rather than passed to addAction.
        for (action in content.actions) {
            if (action != null) {
                builder.addAction(action)
            }
        }

        // These values come from the intention built above: auto-cancel on, no delete intent, and
        // the AuthActivity content intent.
        builder.setAutoCancel(intention.autoCancel)
        builder.setDeleteIntent(intention.deleteIntent)
        builder.setContentIntent(intention.contentIntent)
        builder.setOngoing(identifier.ongoing)
        // A group makes this notification its group summary, and the sort key is applied only
        // inside a group.
        val group = identifier.group
        if (group != null) {
            builder.setGroup(group)
            builder.setGroupSummary(true)
            val sortKey = identifier.sortKey
            if (sortKey != null) {
                builder.setSortKey(sortKey)
            }
        }
        val category = identifier.category
        if (category != null) {
            builder.setCategory(category)
        }
        // Priority is taken from the channel importance; it is what older devices use in place of
        // channel importance.
        builder.priority = channel.importance.priority
        val notification = builder.build()

        // On API 26+ the channel is created before posting, so the first notification has a
        // channel to land in.
        if (NotificatorSupport.isSdkAtLeast(26)) {
            AppUtils.createNotificationChannel(context, channel, alarm)
        }
        // The random id means each message usually gets its own entry; a repeated id replaces the
        // earlier notification.
        notificationManager.notify(identifier.id, notification)
    }

    /**
     * Runs before any message or token callback and prepares everything those callbacks read.
     */
    override fun onCreate() {
        super.onCreate()

        val application = application
        // The application must implement InjectorOwner; otherwise the service fails at startup
        // with a message naming both classes.
        if (application !is InjectorOwner) {
            throw RuntimeException(
                String.format(
                    "%s does not implement %s",
                    application.javaClass.canonicalName,
                    InjectorOwner::class.java.canonicalName
                )
            )
        }
        // configurator and gson are @Inject lateinit fields and are read only after this call.
        Injection.inject(this, application)

        // The lambda configures an AlarmSettings.Builder; the result becomes notificationAlarm for
        // every notification.
        notificationAlarm = a_2.R { alarm: AlarmSettings.Builder ->
            alarm.sound = NotificatorSupport.defaultSoundUri()
            // In an Android vibration pattern, the first value is the delay, then on and off times
            // alternate: wait 500 ms, vibrate 500 ms, pause 500 ms, vibrate 500 ms.
            alarm.vibrate = longArrayOf(500L, 500L, 500L, 500L)
            alarm.light = LightSettings(Color.GREEN)
            alarm.capturePolicy = CapturePolicy.ALLOW_BY_ALL
        }

        // Resource ids are stored here and resolved later; badgeIconType is left at the builder's
        // default.
        val iconsBuilder = NotificationIcons.Builder()
        iconsBuilder.smallIcon = R.drawable.ic_notification
        iconsBuilder.color = R.color.colorNotification
        notificationIcons = NotificationIcons(iconsBuilder.badgeIconType, iconsBuilder.smallIcon, iconsBuilder.color)

        // The channel gets High importance, and showNotification maps that importance to a
        // priority.
        notificationChannel = p_2.m0 { channel: NotificationChannelData.Builder ->
            channel.importance = Importance.High
            channel.channelInfo {
                // The channel id and name come from string resources, so the channel created on
                // API 26+ and the builder's channel id use the same value.
                id = getString(R.string.fcm_channel_id_default)
                name = getString(R.string.fcm_channel_name_default)
            }
        }
    }
}
