/*
 * Gathers small stateless callbacks and shared constants in one class: a JSON float reader that
 * returns a rounded Int, an OkHttp authenticator that never retries, wall-clock and boot-clock
 * readers, and a factory for empty sorted maps. The companion holds several separate instances,
 * arrays of attribute ids and an empty continuation array. getGoogleAppId looks up a string
 * resource by name in a chosen package and returns null when it can't. The two dispatcher getters
 * each wrap a Room executor in a CoroutineDispatcher on first use and keep it in the database's
 * backingFieldMap, each under its own key.
 */
package app.helpers

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.text.TextUtils
import androidx.room.RoomDatabase
import com.airbnb.lottie.parser.moshi.JsonReader
import com.google.android.gms.internal.measurement.w8_2
import com.google.android.gms.measurement.internal.d4_2
import com.google.android.gms.measurement.internal.q2_2
import com.google.android.gms.measurement.internal.r2_2
import com.google.android.gms.measurement.internal.s2_2
import com.google.android.play.core.assetpacks.v_2
import com.google.gson.internal.f_2
import java.util.Objects
import java.util.TreeMap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineDispatcher
import m2.FloatAdapter
import m2.JsonNumbers
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import t5.TimeSource
import ua.com.wl.dongustavo.R
import a8.NavigationExtKt

class AppUtils() : q2_2, v_2, f_2, FloatAdapter, Authenticator, TimeSource {

    /**
     * The argument is ignored and construction delegates to the no-argument constructor, so an
     * instance built this way behaves like AppUtils().
     */
    constructor(source: com.google.gson.internal.b_2) : this()

    /**
     * Scales the value and then rounds it to the nearest Int. For example, 2.4 with a scale of 2
     * gives 4.8, which rounds to 5.
     */
    override fun parse(reader: JsonReader, scale: Float): Any {
        return Math.round(JsonNumbers.readFloat(reader) * scale)
    }

    override fun zza(): Any? {
        val measurementFlag: r2_2 = s2_2.b
        return w8_2.s.zza().h()
    }

    /**
     * Returns value unchanged; name is not read.
     */
    override fun b(value: Int, name: String?): Int {
        return value
    }

    /**
     * Returning null tells OkHttp not to retry the challenged request, so the 401 response reaches
     * the caller unchanged.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        return null
    }

    /**
     * Wall-clock time, which can jump when the device clock is changed, so it does not suit
     * measuring intervals.
     */
    fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * Milliseconds since boot, including deep sleep; it never goes backwards, so differences
     * between two readings give reliable intervals.
     */
    fun elapsedRealtime(): Long {
        return SystemClock.elapsedRealtime()
    }

    /**
     * Each call returns a new, empty TreeMap, so callers share no state; keys are ordered by their
     * natural ordering and must be mutually Comparable.
     */
    override fun l(): Any {
        return TreeMap<Any, Any>()
    }

    companion object {
        /**
         * DEFAULT_INSTANCE, instance, SHARED_INSTANCE and COMMON_INSTANCE are four separate
         * objects, but the class has no instance fields, so they behave identically.
         */
        @JvmField
        val DEFAULT_INSTANCE = AppUtils()

        /**
         * Typed as v_2, so Kotlin callers see only that interface's members through this field.
         */
        @JvmField
        val instance: v_2 = AppUtils()

        @JvmField
        val ANIMATED_STATE_LIST_DRAWABLE_ATTRS = intArrayOf(
            android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding,
            android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration
        )

        @JvmField
        val STATE_ITEM_ATTRS = intArrayOf(android.R.attr.id, android.R.attr.drawable)

        @JvmField
        val TRANSITION_ATTRS = intArrayOf(
            android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId,
            android.R.attr.reversible
        )

        /**
         * An empty array has no elements to change, so one instance can be handed to every caller.
         */
        @JvmField
        val EMPTY_CONTINUATIONS = emptyArray<Continuation<*>>()

        @JvmField
        val SHARED_INSTANCE = AppUtils()

        @JvmField
        val COMMON_INSTANCE = AppUtils()

        /**
         * alpha and lStar each appear twice, once from the framework namespace and once from the
         * app's own, in that order.
         */
        @JvmField
        val COLOR_STATE_LIST_ITEM_ATTRS = intArrayOf(
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha,
            R.attr.lStar
        )

        @JvmField
        val FONT_FAMILY_ATTRS = intArrayOf(
            R.attr.fontProviderAuthority, R.attr.fontProviderCerts,
            R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage,
            R.attr.fontProviderQuery, R.attr.fontProviderSystemFontFamily
        )

        @JvmField
        val FONT_FAMILY_FONT_ATTRS = intArrayOf(
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, R.attr.font, R.attr.fontStyle,
            R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex
        )

        @JvmField
        val GRADIENT_COLOR_ATTRS = intArrayOf(
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
            android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY
        )

        @JvmField
        val GRADIENT_COLOR_ITEM_ATTRS = intArrayOf(android.R.attr.color, android.R.attr.offset)
        @JvmStatic
        fun getGoogleAppId(context: Context, appName: String?, packageName: String?): String? {
            Objects.requireNonNull(context, "null reference")
            val resources = context.resources
            // A null or empty packageName falls back to d4_2.a(context).
            val resourceId = resources.getIdentifier("google_app_id", "string",
                                                     if (TextUtils.isEmpty(packageName)) d4_2.a(
                                                         context) else packageName)
            // getIdentifier returns 0 when the resource is not found, and the result is then null.
            return if (resourceId == 0) {
                null
            } else {
                try {
                    // getString can still throw NotFoundException for an id that resolved, and the
                    // catch turns that into null, so callers get null whether the name is missing
                    // or unreadable.
                    resources.getString(resourceId)
                } catch (ignored: Resources.NotFoundException) {
                    null
                }
            }
        }

        @JvmStatic
        fun getQueryDispatcher(database: RoomDatabase): CoroutineDispatcher {
            // The dispatcher is created once per database and cached in backingFieldMap, so later
            // calls reuse it.
            val backingFieldMap = database.backingFieldMap
            var dispatcher: Any? = backingFieldMap["QueryDispatcher"]
            if (dispatcher == null) {
                dispatcher = NavigationExtKt.toCoroutineDispatcher(database.queryExecutor)
                backingFieldMap["QueryDispatcher"] = dispatcher
            }
            // The cast throws ClassCastException if anything other than a CoroutineDispatcher was
            // stored under this key.
            return dispatcher as CoroutineDispatcher
        }

        @JvmStatic
        fun getTransactionDispatcher(database: RoomDatabase): CoroutineDispatcher {
            val backingFieldMap = database.backingFieldMap
            // Uses a separate key from the query dispatcher, so the two executors are wrapped and
            // cached independently and never return each other's dispatcher.
            var dispatcher: Any? = backingFieldMap["TransactionDispatcher"]
            if (dispatcher == null) {
                dispatcher = NavigationExtKt.toCoroutineDispatcher(database.transactionExecutor)
                backingFieldMap["TransactionDispatcher"] = dispatcher
            }
            return dispatcher as CoroutineDispatcher
        }
    }
}
