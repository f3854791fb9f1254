/*
 * Loads the consumer's data from ApiV1 and ApiV2 and stores the parts the screens observe. Every
 * profile load or update passes through save, which hands the profile to ProfileAssistant, writes
 * the card balances through statsDao and replaces the business data. Balance and badge reads
 * therefore reload the profile first and then read the stored record. Referral and QR answers also
 * go to the assistant, whose events leave through this interactor's flow.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.paging.PagingConfig
import api.ApiV1
import api.ApiV2Service
import app.events.AppEvent
import app.profile2.ProfileRequest
import app.repository.ProfileRepository
import balance.Balance
import invites.ReferralRequest
import mapper.ErrorsMapper
import network.responses.PagedResponse
import responses.ProfileResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.assistants.ProfileAssistant

/** The consumer's profile, card, balances, settings, ranks and invites; the profile and balance are kept in the database. */
class ConsumerInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val apiV1: ApiV1,
    private val apiV2: ApiV2Service,
    private val database: UployalDatabase,
    private val businessDataStore: BusinessDataStore,
) : BaseInteractor<AppEvent>(errorsMapper), ProfileRepository {

    private val assistant = ProfileAssistant(database) { events.emit(it) }
    private val statsDao get() = database.statsDao()

    override suspend fun loadUserProfile(): Result<ProfileResponse> = save(executeRequest { apiV2.loadProfile().result })

    override suspend fun loadUserSettings() = executeRequest { apiV2.loadSettings().result }

    override suspend fun loadUserStats() = executeRequest { apiV1.loadBadges().result }

    override suspend fun updateUserSettings(settings: ReferralRequest) =
        executeRequest { apiV1.applyReferralCode(settings).result }.onSuccess { it?.let { assistant.processInviteResponse(it) } }

    /**
     * Filters the ranks locally, ignoring case. A null or empty query keeps them all, and the
     * matches come back as one PagedResponse.
     */
    override suspend fun searchUsers(query: String?) = executeRequest {
        val ranks = apiV2.loadRanks().items.filter { query.isNullOrEmpty() || it.name.orEmpty().contains(query, true) }
        PagedResponse(ranks, 1, ranks.size, 1, ranks.size, null, null)
    }

    /**
     * With no player the current rank is picked, otherwise the rank with exactly that name; a
     * Success holding null means none matched.
     */
    override suspend fun loadRankStats(player: String?) =
        executeRequest { apiV2.loadRanks().items.firstOrNull { if (player.isNullOrEmpty()) it.isCurrent else it.name == player } }

    override suspend fun loadUserFeed(page: Int, pageSize: Int) = executeRequest { apiV1.loadReferrals(page, pageSize).result }

    override fun pageUsers(pageSize: Int, page: Int, config: PagingConfig) =
        errorsMapper.pager(config) { p, size -> apiV1.loadReferrals(p, size).result }

    /**
     * When the profile load fails, the Error passes through and the stored record is not read.
     */
    override suspend fun loadAccountInfo(): Result<Balance> = loadUserProfile().map { statsDao.getLatestCountry() }

    /** Sends the feedback form (its only caller, the feedback screen, passes these in this order). */
    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override suspend fun updateUserInfo(name: String?, email: String?, feedback: String?, isReadRegistrationRules: Boolean, appConfigName: String?) =
        executeRequest<ProfileResponse?> {
            // The fields are sent as one map of names; the server's answer is not read, and
            // success carries null.
            apiV2.sendFeedback(mapOf("name" to name, "email" to email, "feedback" to feedback,
                "is_read_registration_rules" to isReadRegistrationRules, "app_config_name" to appConfigName))
            null
        }

    /** Changes the profile (the callers' updateProfile); only the request's non-null fields change. */
    override suspend fun uploadAvatar(request: ProfileRequest) = save(executeRequest { apiV2.updateProfile(request).result })

    /**
     * Only a non-null answer reaches the assistant.
     */
    override suspend fun loadQrCode() =
        executeRequest { apiV1.loadQrCode().result }.onSuccess { it?.let { assistant.processQrCodeResponse(it) } }

    /**
     * Works like loadAccountInfo but reads the latest region record.
     */
    override suspend fun loadUserBadges() = loadUserProfile().map { statsDao.getLatestRegion() }

    override fun observeUserStats() = statsDao.observeRegion()

    override fun observeUser() = statsDao.observeCountry()

    /**
     * Emits the business data that save writes.
     */
    override fun observeSession() = businessDataStore.observe()

    override fun pageCoupons(config: PagingConfig) = errorsMapper.pager(config) { p, size -> apiV2.loadCoupons(p, size).result }

    override suspend fun loadCoupon(couponId: Int) = executeRequest { apiV2.loadCoupon(couponId).result }

    /**
     * Does nothing on Error or a null profile, and the Result is returned unchanged.
     */
    private suspend fun save(result: Result<ProfileResponse>) = result.onSuccess { profile ->
        profile ?: return@onSuccess
        assistant.processProfileResponse(profile)
        statsDao.updateCountry(Balance(profile.cardNumber, profile.moneyBalance, profile.bonusesBalance))
        // Without business data the stored message stays. With it the whole message is replaced,
        // so any field not set below returns to its default.
        profile.business?.let { business ->
            businessDataStore.save(ShopDetails.newBuilder().build().also {
                ShopDetails.setApplicationLink(it, business.applicationLink.orEmpty())
                ShopDetails.setHasTableReservation(it, business.hasTableReservation)
                ShopDetails.setDeliveryConfig(it, business.deliveryConfig)
            })
        }
    }
}
