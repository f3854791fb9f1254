/*
 * Checks the app's DataStore wrappers against the Robolectric context. The paging-keys and
 * business stores save whole proto messages and read them back. The schedule-warning store tracks,
 * per shop, when a warning was last given and whether a new one is due. AuthDataStore keeps an
 * access and refresh token pair until it is cleared.
 */
package ua.com.wl.dlp.data.store

import android.app.Application
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PaginationCursors
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.data.store.proto.ShopDetails
import ua.com.wl.dlp.data.store.proto.ShopPreOrderWarnTimestamps
import ua.com.wl.dlp.data.store.proto.WarnScheduleDataStore

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataStoresTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun protoStoresWriteAndReadBack() = runBlocking {
        val keys = PagingKeysDataStore(context)
        // Each save replaces the whole message, so the second save, which starts from the current
        // data and drops key 8, leaves only 7 to 3.
        keys.save(keys.data.toBuilder().putRubricsNextKeys(7, 3).putRubricsNextKeys(8, 5).build())
        keys.save(keys.data.toBuilder().removeRubricsNextKeys(8).build())
        assertEquals(mapOf(7 to 3), keys.data.rubricsNextKeysMap)
        // Serialising the stored data and parsing it as PaginationCursors shows the store holds
        // that proto type; key 7 returns 3, not the default 0.
        val bytes = java.io.ByteArrayOutputStream().also { keys.data.writeTo(it) }.toByteArray()
        assertEquals(3, PaginationCursors.parseFrom(bytes.inputStream()).getRubricsNextKeysOrDefault(7, 0))

        val business = BusinessDataStore(context)
        val details = ShopDetails().also {
            ShopDetails.setId(it, 4); ShopDetails.setPhone(it, "+380001112233"); ShopDetails.setDeliveryConfig(it, true)
        }
        business.save(details)
        val read = business.business().first()
        assertEquals(4, read.id)
        assertEquals("+380001112233", read.phone)
        assertTrue(read.deliveryConfig)
        // charity was never set and must read back as false.
        assertFalse(read.charity)
    }

    @Test
    fun scheduleWarningIsShownOncePerPeriodAndShop() = runBlocking {
        val warns = WarnScheduleDataStore(context)
        assertTrue(warns.shouldWarn(1))
        // Once shop 1 is marked, it needs no warning, but shop 2 is still unmarked and does.
        warns.markWarned(1)
        assertFalse(warns.isWarningRequired(1))
        assertTrue(warns.needsWarning(2))
        // The timestamp is one millisecond older than the warning period allows, so a warning for
        // shop 1 is due again.
        val stale = System.currentTimeMillis() - WarnScheduleDataStore.WARN_PERIOD_MILLIS - 1
        warns.save(ShopPreOrderWarnTimestamps.getDefaultInstance().toBuilder().putShopPreOrderScheduleLastWarnTimestamp(1, stale).build())
        assertTrue(warns.isWarnRequired(1))
    }

    @Test
    fun authStoreKeepsTheSessionUntilCleared() = runBlocking {
        val auth = AuthDataStore(context)
        assertNull(auth.getToken())
        auth.saveSession("access", "refresh")
        assertEquals("access", auth.getToken())
        assertEquals("refresh", auth.getRefreshToken())
        auth.clear()
        assertNull(auth.getToken())
    }
}
