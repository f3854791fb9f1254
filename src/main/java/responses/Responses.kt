/*
 * Gson response bodies for the consumer: profile, business flags, QR code, tab counters, settings
 * and balances. Each property takes its JSON key from @SerializedName, so a Kotlin name can differ
 * from the wire name, as with mobile_phone to phone. ProfileResponse nests City, BusinessInfo and
 * wallet transactions; the last two default to null when built in code without them. Money amounts
 * stay strings as the server sends them, while bonus amounts and counters are whole numbers.
 */
package responses

import app.model.City
import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum

/** The consumer's profile with card and balances. */
data class ProfileResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("patronymic") val patronymic: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("mobile_phone") val phone: String?,
    @SerializedName("city") val city: City?,
    @SerializedName("birth_date") val birthday: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("gender") val gender: GenderEnum?,
    @SerializedName("is_activated") val activation: Boolean?,
    @SerializedName("card_number") val cardNumber: String?,
    @SerializedName("card") val card: String?,
    @SerializedName("registered_at") val registeredAt: String?,
    @SerializedName("money_balance") val moneyBalance: String?,
    @SerializedName("bonuses_balance") val bonusesBalance: Long?,
    @SerializedName("invite_code") val inviteCode: String?,
    @SerializedName("referral_code") val referralCode: String?,
    @SerializedName("notifications_counter") val notificationsCounter: Int?,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("transactions") val transactions: List<wallet.WalletTransaction>? = null,
    @SerializedName("business") val business: BusinessInfo? = null,
)

/** The business's flags that the screens read, as the profile carries them (kept in BusinessDataStore). */
data class BusinessInfo(
    @SerializedName("application_link") val applicationLink: String?,
    @SerializedName("has_table_reservation") val hasTableReservation: Boolean,
    @SerializedName("delivery_config") val deliveryConfig: Boolean,
)

/**
 * The consumer's QR code, once as its text value and once as an image value; either may be null.
 */
data class QrCodeResponse(
    @SerializedName("qr_code") val qrCode: String?,
    @SerializedName("qr_code_image") val qrCodeImage: String?,
)

/** Counters shown on the app's tabs. */
data class BadgesResponse(
    @SerializedName("notifications_counter") val notificationsCounter: Int,
    @SerializedName("active_coupons") val activeCoupons: Int,
    @SerializedName("active_pre_orders") val activePreOrders: Int,
)

/** The consumer's settings; also the body that changes them (null fields are left as they are). */
data class SettingsResponse(
    @SerializedName("push_enabled") val pushEnabled: Boolean?,
    @SerializedName("sms_enabled") val smsEnabled: Boolean?,
    @SerializedName("language") val language: String?,
)

/**
 * The two balances without the rest of the profile. Bonuses come as a non-null Long, and money
 * stays the server's unparsed string.
 */
data class BalanceResponse(
    @SerializedName("bonuses_balance") val bonusesBalance: Long,
    @SerializedName("money_balance") val moneyBalance: String?,
)
