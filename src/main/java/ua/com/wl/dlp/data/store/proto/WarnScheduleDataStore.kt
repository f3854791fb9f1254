/*
 * Records, per shop id, when a pre-order schedule warning was last shown and answers whether it is
 * due again. Every alias below delegates to one of the two operations.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import java.util.concurrent.TimeUnit

/**
 * When each shop's pre-order schedule warning was last shown: it is shown again once
 * [WARN_PERIOD_MILLIS] have passed. The screens call the two operations by several names.
 */
class WarnScheduleDataStore(context: Context) : ProtoDataStore<ShopPreOrderWarnTimestamps>(
    context, "warn_schedule.pb", ShopPreOrderWarnTimestamps.getDefaultInstance(), ShopPreOrderWarnTimestamps::parseFrom
) {
    /**
     * A shop never warned reads 0, so the gap is the whole current time and the result is true. A
     * shop warned 10 hours ago gives 36,000,000 ms, which is below 86,400,000, so the result is
     * false.
     */
    suspend fun isWarningRequired(shopId: Int): Boolean =
        System.currentTimeMillis() - observeLast(shopId) >= WARN_PERIOD_MILLIS

    /**
     * Overwrites the shop's entry with the current time.
     */
    suspend fun saveWarnSchedule(shopId: Int) = update {
        it.toBuilder().putShopPreOrderScheduleLastWarnTimestamp(shopId, System.currentTimeMillis()).build()
    }

    private fun observeLast(shopId: Int) = data.getShopPreOrderScheduleLastWarnTimestampOrDefault(shopId, 0L)

    suspend fun shouldWarn(shopId: Int) = isWarningRequired(shopId)
    suspend fun isWarnRequired(shopId: Int) = isWarningRequired(shopId)
    suspend fun needsWarning(shopId: Int) = isWarningRequired(shopId)
    suspend fun markWarned(shopId: Int) = saveWarnSchedule(shopId)
    suspend fun clearWarning(shopId: Int) = saveWarnSchedule(shopId)
    suspend fun refresh(shopId: Int) = saveWarnSchedule(shopId)
    suspend fun refreshSchedule(shopId: Int) = saveWarnSchedule(shopId)
    suspend fun fetchSchedule(shopId: Int) = saveWarnSchedule(shopId)

    companion object {
        val WARN_PERIOD_MILLIS = TimeUnit.HOURS.toMillis(24)
    }
}
