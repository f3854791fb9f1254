/*
 * Keeps the single stored profile row in step with three kinds of server responses and reports
 * which fields changed. Each public method reads the latest stored profile, builds a new one,
 * writes it, and then compares the new and old values to send events. All of this happens inside
 * one Room transaction. Because of that, the event handlers run before the transaction commits,
 * and a handler that throws rolls the write back.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import com.google.android.play.core.assetpacks.c1_2
import app.events.AppEvent
import app.events.NotificationEvent
import app.events.UserEvent
import app.events.WalletEvent
import invites.InviteResponse
import card.CardDetails
import responses.ProfileResponse
import responses.QrCodeResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/**
 * Holds no state of its own. The database and the event callback are shared by all three process
 * methods.
 */
class ProfileAssistant(
    val database: UployalDatabase,
    private val eventHandler: suspend (AppEvent) -> Unit,
) {

    private val profileDao get() = database.cityDao()
    private val consumerDao get() = database.statsDao()

    /**
     * Builds the whole profile from the response. It copies only the QR fields from the stored
     * row, so a later processQrCodeResponse result survives a profile refresh.
     */
    suspend fun processProfileResponse(profileResponse: ProfileResponse) {
        database.withTransaction {

            val oldProfile = consumerDao.getLatestRegion()
            // The QR code is not part of the profile response, so the stored one is kept
            val qrCode = oldProfile?.qrCode

            // Maps by enum constant name. Enum valueOf throws IllegalArgumentException if the
            // response's gender name has no match, which aborts the transaction.
            val gender = profileResponse.gender?.let {
                Gender.valueOf(it.name)
            }

            val profile = CardDetails(
                firstName = profileResponse.firstName,
                lastName = profileResponse.lastName,
                patronymic = profileResponse.patronymic,
                email = profileResponse.email,
                phone = profileResponse.phone,
                city = profileResponse.city?.id,
                cityName = profileResponse.city?.name,
                birthday = profileResponse.birthday,
                status = profileResponse.status,
                gender = gender,
                activation = profileResponse.activation?.toString(),
                cardNumber = profileResponse.cardNumber,
                card = profileResponse.card,
                registeredAt = profileResponse.registeredAt,
                moneyBalance = profileResponse.moneyBalance,
                bonusesBalance = profileResponse.bonusesBalance,
                qrCode = qrCode,
                qrCodeImage = oldProfile?.qrCodeImage,
                inviteCode = profileResponse.inviteCode,
                referralCode = profileResponse.referralCode,
                notificationsCounter = profileResponse.notificationsCounter,
            )

            consumerDao.updateRegion(profile)

            // Sync the stored city only when the profile's city has changed
            if (profile.city != oldProfile?.city) {

                // Runs only when the city id changed. If the response has no city but the old
                // profile did, this block is skipped and the stored cities are left as they were.
                profileResponse.city?.let {

                    // For example, when the city changes from id 5 to 7, the city with id 7 is
                    // updated or inserted here. Then every other city row is removed, leaving one
                    // row.
                    val profileCity = c1_2.w0(it, true)
                    val existingCity = profileDao.exists(profileCity.id)

                    if (existingCity) {
                        profileDao.update(profileCity)
                    } else {
                        profileDao.insert(profileCity)
                    }

                    profileDao.deleteExcept(profileCity.id)
                }
            }

            // On first run oldProfile is null, so every field that is not null in the new profile
            // counts as changed and fires its event.
            notifyAboutProfileChanges(newProfile = profile, oldProfile = oldProfile)
        }
    }

    suspend fun processQrCodeResponse(qrCodeResponse: QrCodeResponse) {
        database.withTransaction {

            // With no stored profile there is nothing to patch, so nothing is written and no
            // events are sent.
            val oldProfile = consumerDao.getLatestRegion() ?: return@withTransaction
            val newProfile = oldProfile.copy(
                qrCode = qrCodeResponse.qrCode,
                qrCodeImage = qrCodeResponse.qrCodeImage,
            )

            consumerDao.updateRegion(newProfile)
            notifyAboutProfileChanges(newProfile = newProfile, oldProfile = oldProfile)
        }
    }

    /**
     * Touches only the bonus balance and the invite code. notifyAboutProfileChanges therefore can
     * fire only the bonuses and invite-code events.
     */
    suspend fun processInviteResponse(inviteResponse: InviteResponse) {
        database.withTransaction {

            val oldProfile = consumerDao.getLatestRegion() ?: return@withTransaction
            val newProfile = oldProfile.copy(
                bonusesBalance = inviteResponse.bonusesBalance,
                inviteCode = inviteResponse.inviteCode,
            )

            consumerDao.updateRegion(newProfile)
            notifyAboutProfileChanges(newProfile = newProfile, oldProfile = oldProfile)
        }
    }

    /**
     * Sends one event for each field whose value differs, compared with equals. A null old profile
     * counts as every field being null.
     */
    private suspend fun notifyAboutProfileChanges(newProfile: CardDetails, oldProfile: CardDetails?) {
        // Each changed name part sends its own NameEvent with the same full name. So changing both
        // the first and the last name sends two identical events.
        if (newProfile.firstName != oldProfile?.firstName) {
            eventHandler(UserEvent.ProfileEvent.NameEvent(newProfile.fullName))
        }
        if (newProfile.lastName != oldProfile?.lastName) {
            eventHandler(UserEvent.ProfileEvent.NameEvent(newProfile.fullName))
        }
        if (newProfile.patronymic != oldProfile?.patronymic) {
            eventHandler(UserEvent.ProfileEvent.NameEvent(newProfile.fullName))
        }
        if (newProfile.email != oldProfile?.email) {
            eventHandler(UserEvent.ProfileEvent.EmailEvent(newProfile.email))
        }
        if (newProfile.phone != oldProfile?.phone) {
            eventHandler(UserEvent.ProfileEvent.PhoneEvent(newProfile.phone))
        }
        if (newProfile.city != oldProfile?.city) {
            eventHandler(UserEvent.ProfileEvent.CityEvent(newProfile.city))
        }
        if (newProfile.moneyBalance != oldProfile?.moneyBalance) {
            eventHandler(WalletEvent.MoneyBalanceEvent(newProfile.moneyBalance))
        }
        if (newProfile.bonusesBalance != oldProfile?.bonusesBalance) {
            eventHandler(WalletEvent.BonusesBalanceEvent(newProfile.bonusesBalance))
        }
        if (newProfile.qrCode != oldProfile?.qrCode) {
            eventHandler(UserEvent.ProfileEvent.QrCodeEvent(newProfile.qrCode))
        }
        if (newProfile.inviteCode != oldProfile?.inviteCode) {
            eventHandler(UserEvent.ProfileEvent.InviteCodeEvent(newProfile.inviteCode))
        }
        if (newProfile.referralCode != oldProfile?.referralCode) {
            eventHandler(UserEvent.ProfileEvent.ReferralCodeEvent(newProfile.referralCode))
        }
        if (newProfile.notificationsCounter != oldProfile?.notificationsCounter) {
            eventHandler(NotificationEvent.NotificationsCounterEvent(newProfile.notificationsCounter))
        }
    }
}
