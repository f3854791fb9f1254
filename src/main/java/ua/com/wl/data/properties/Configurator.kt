/*
 * Reads a properties file from the app's assets once, when the Configurator is built, and answers
 * typed lookups over it from memory. The generic getters trim the text and parse it, falling back
 * to the caller's default when the key is absent or the text does not parse. The named getters fix
 * the DLP_* key and default for each setting, and several names return the same underlying
 * setting.
 */
package ua.com.wl.data.properties

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import java.util.Locale
import java.util.Properties
import java.util.TimeZone

/** The app's settings, read from assets/configurations.properties (the DLP_* keys). */
class Configurator(context: Context) {

    enum class BarcodeFormat { QR, CODE_128 }

    /**
     * The asset is opened and loaded during construction, so a missing file makes the constructor
     * throw; use closes the stream even if load fails.
     */
    val properties: Properties = Properties().apply {
        context.assets.open("configurations.properties").use { load(it) }
    }

    /**
     * Unlike the typed getters, this returns the raw text untrimmed, so callers that parse it
     * (getTemplate, getBarcodeFormat) trim it themselves.
     */
    fun getString(key: String, default: String): String = properties.getProperty(key, default)

    /**
     * Only a missing key gives the default: present text other than "true" (ignoring case), such
     * as "yes" or "1", parses to false.
     */
    fun getBoolean(key: String, default: Boolean): Boolean = properties.getProperty(key)?.trim()?.toBoolean() ?: default

    /**
     * Text such as " 45 " gives 45, while "4.5" or "abc" gives the default, as in getInt below.
     */
    fun getLong(key: String, default: Long): Long = properties.getProperty(key)?.trim()?.toLongOrNull() ?: default

    fun getInt(key: String, default: Int): Int = properties.getProperty(key)?.trim()?.toIntOrNull() ?: default

    fun getIntOrDefault(key: String, default: Int): Int = getInt(key, default)

    /**
     * Returns null rather than a default, so the ID properties below can tell an unset key from a
     * number.
     */
    private fun optInt(key: String): Int? = properties.getProperty(key)?.trim()?.toIntOrNull()

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException for any text that is not a
     * constant name, for example "premium".
     */
    fun getTemplate(): Template = Template.valueOf(getString("DLP_TEMPLATE", Template.PREMIUM.name).trim())
    fun getBusinessId(): Int = getInt("DLP_BUSINESS_ID", 0)
    fun getBarcodeFormat(): BarcodeFormat = BarcodeFormat.valueOf(getString("DLP_BARCODE_FORMAT", BarcodeFormat.QR.name).trim())
    fun getLanguage(): String = getString("DLP_LANGUAGE", Locale.getDefault().language)
    fun getCountryCode(): String = getString("DLP_COUNTRY_CODE", Locale.getDefault().country)

    fun is12HourFormat(): Boolean = getBoolean("DLP_12_HOUR_FORMAT", false)
    fun use12HourFormat() = is12HourFormat()
    fun uses12HourFormat() = is12HourFormat()
    fun getScheduleSettings() = is12HourFormat()
    fun selectedDate() = is12HourFormat()
    /**
     * The 12-hour pattern adds the AM/PM marker, so 21:05 shows as "09:05 PM"; otherwise "21:05".
     */
    fun getTimeFormat(): String = if (is12HourFormat()) "hh:mm a" else "HH:mm"
    val timeZone: String get() = getString("DLP_TIME_ZONE", TimeZone.getDefault().id)

    fun isChainMode(): Boolean = getBoolean("DLP_CHAIN_MODE", false)
    fun isChain() = isChainMode()
    fun isMultiBranchMode() = isChainMode()
    fun i() = isChainMode()
    val showAllShops get() = isChainMode()
    val demoProjectId get() = isChainMode()

    fun isCityMode(): Boolean = getBoolean("DLP_CITY_MODE", false)
    fun isCurrent() = isCityMode()
    fun h() = isCityMode()
    val showPendingShops get() = isCityMode()
    val demoProjectRegion get() = isCityMode()

    val cityId: Int? get() = optInt("DLP_CITY_ID")
    val chainId: Int? get() = optInt("DLP_CHAIN_ID")
    val shopId: Int? get() = optInt("DLP_SHOP_ID")
    val shopChainId: Int? get() = optInt("DLP_SHOP_CHAIN_ID")

    fun isSignedIn(): Boolean = getBoolean("DLP_AUTH_REQUIRED", true)
    fun isDebugBuild(): Boolean = getBoolean("DLP_DEBUG", false)
    fun isEmailEnabled(): Boolean = getBoolean("DLP_EMAIL_ENABLED", true)
    fun isCardEnabled(): Boolean = getBoolean("DLP_CARD_ENABLED", true)
    fun isFullShopList(): Boolean = getBoolean("DLP_FULL_SHOP_LIST", false)
    fun isToolbarBackVisible(): Boolean = getBoolean("DLP_TOOLBAR_BACK_VISIBLE", false)
    fun isDeliveryEnabled(): Boolean = getBoolean("DLP_PRE_ORDER_DELIVERY", true)
    fun isPickupEnabled(): Boolean = getBoolean("DLP_PRE_ORDER_TAKEAWAY", true)

    /**
     * A value in minutes; 30 when the key is absent or not an integer.
     */
    fun defaultTimeOffset(): Int = getInt("DLP_PRE_ORDER_TIME_OFFSET_MIN", 30)
    fun defaultTimeOffsetMinutes() = defaultTimeOffset()

    /** Hides the ordering screen's payment block (binding tag binding_19) when DLP_ONLINE_PAYMENT is off. */
    fun checkPaymentMethodValue(fragment: Fragment) {
        // Nothing happens when the fragment has no view yet or no view carries the tag, and the
        // block is only ever hidden here, never shown again.
        if (!getBoolean("DLP_ONLINE_PAYMENT", true)) fragment.view?.findViewWithTag<View>("binding_19")?.visibility = View.GONE
    }
}
