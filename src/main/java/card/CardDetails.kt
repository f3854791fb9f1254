/*
 * Immutable profile and card record. Every field is nullable and defaults to null, so it can be
 * built from any subset, and @JvmField lets Java read the fields as plain public fields.
 */
package card

import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/** The signed-in consumer's profile and card, kept as the one row of the consumer table. */
data class CardDetails(
    @JvmField val firstName: String? = null,
    @JvmField val lastName: String? = null,
    @JvmField val patronymic: String? = null,
    @JvmField val email: String? = null,
    @JvmField val phone: String? = null,
    @JvmField val city: Int? = null,
    @JvmField val cityName: String? = null,
    @JvmField val birthday: String? = null,
    @JvmField val status: String? = null,
    @JvmField val gender: Gender? = null,
    @JvmField val activation: String? = null,
    @JvmField val cardNumber: String? = null,
    @JvmField val card: String? = null,
    @JvmField val registeredAt: String? = null,
    @JvmField val moneyBalance: String? = null,
    @JvmField val bonusesBalance: Long? = null,
    @JvmField val qrCode: String? = null,
    @JvmField val qrCodeImage: String? = null,
    @JvmField val inviteCode: String? = null,
    @JvmField val referralCode: String? = null,
    @JvmField val notificationsCounter: Int? = null,
) {
    /**
     * Nulls are dropped before the join, so first "A", patronymic null and last "C" give "A C".
     * The value is recomputed on each read and is not part of equals or copy.
     */
    val fullName: String get() = listOfNotNull(firstName, patronymic, lastName).joinToString(" ")
}
