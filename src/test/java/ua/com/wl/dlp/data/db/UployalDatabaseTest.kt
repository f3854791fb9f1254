/*
 * Exercises UployalDatabase's migrations and DAOs under Robolectric. One test writes a version-1
 * file by hand with raw SQLite, then opens it through Room with all five migrations, and checks
 * that old rows survive into the current schema. The other tests use in-memory databases to check
 * how cities, offers with their cart amounts, and notifications are stored, replaced, filtered and
 * cleared.
 */
package ua.com.wl.dlp.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.paging.PagingSource
import androidx.room.Room
import androidx.room.withTransaction
import app.model.City
import com.google.gson.Gson
import itemupdate.ItemAmountUpdate
import balance.Balance
import card.CardDetails
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import notification.model.NotificationDto
import notifications.NotificationData
import offer.OfferVariant
import offerpromotion.OfferPromotions
import offers2.Offer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UployalDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The file name must match the one the migration test creates by hand, so that Room finds the
     * version-1 file and upgrades it instead of creating a new one.
     */
    private fun open() = Room.databaseBuilder(context, UployalDatabase::class.java, "ExampleApp.db")
        .addMigrations(UployalDatabase.FIRST_MIGRATION, UployalDatabase.SECOND_MIGRATION, UployalDatabase.THIRD_MIGRATION,
            UployalDatabase.FOURTH_MIGRATION, UployalDatabase.FIFTH_MIGRATION)
        .build()

    @Test
    fun version1DatabaseMigratesToTheCurrentSchemaAndKeepsItsRows() = runBlocking {
        // The databases directory may not exist yet under Robolectric, hence mkdirs; `use` closes
        // the raw handle before Room opens the same file.
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ExampleApp.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL(UployalDatabase.CREATE_CITIES)
            it.execSQL(UployalDatabase.CREATE_CONSUMER_V1)
            it.execSQL(UployalDatabase.CREATE_OFFERS)
            // The native flag is stored as 1 and must read back as `true` in City after migration.
            it.execSQL("INSERT INTO cities VALUES (?, ?, ?)", arrayOf<Any>(3, "Lviv", 1))
            it.execSQL("INSERT INTO consumer (id, first_name, gender) VALUES (1, ?, ?)", arrayOf<Any>("Ann", "FEMALE"))
            // Setting user_version to 1 makes Room run FIRST_MIGRATION through FIFTH_MIGRATION on
            // open; without it Room would not treat the file as version 1.
            it.version = 1
        }
        val db = open()
        assertEquals(City(3, "Lviv", true), db.cityDao().getNativeCity())
        val old = db.statsDao().getLatestRegion()!!
        // Only first name and gender were written, so every other CardDetails field must come back
        // as its default.
        assertEquals(CardDetails(firstName = "Ann", gender = Gender.FEMALE), old)
        db.statsDao().updateRegion(old.copy(qrCode = "q", referralCode = "r", notificationsCounter = 2))
        assertEquals(2, db.statsDao().observeRegion().first()!!.notificationsCounter)
        db.statsDao().updateCountry(Balance("42", "10.50", 7L))
        assertEquals(Balance("42", "10.50", 7L), db.statsDao().getLatestCountry())
        // clearStats empties both the card row and the balance row, so both getters then return
        // null.
        db.statsDao().clearStats()
        assertNull(db.statsDao().getLatestRegion())
        assertNull(db.statsDao().getLatestCountry())
        db.close()
    }

    @Test
    fun citiesAreReplacedByTheProfileCity() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).build()
        val cities = db.cityDao()
        cities.insert(City(1, "Kyiv", true))
        cities.insert(City(2, "Odesa", false))
        // The upsert and the deletion run in one transaction, so no reader sees both cities
        // removed or a half-replaced list.
        db.withTransaction {
            if (cities.exists(2)) cities.update(City(2, "Odesa", true)) else cities.insert(City(2, "Odesa", true))
            cities.deleteExcept(2)
        }
        assertEquals(listOf(City(2, "Odesa", true)), cities.getAllCities())
        assertFalse(cities.exists(1))
        // resetNative(5) names a city that does not exist, yet afterwards no city is native, while
        // city 2 itself stays stored.
        cities.resetNative(5)
        assertFalse(cities.hasNativeCity())
        assertTrue(cities.exists(2))
        db.close()
    }

    /**
     * Builds an Offer with a PRODUCT variant whose id is ten times the offer id, and adds a
     * DISCOUNT promotion only when promo is non-null. For example, offer(3, 1, 0, promo = true)
     * has variant 30 and a promotion. sourceId and rubricId are assigned after construction.
     */
    private fun offer(id: Int, source: Int, rubric: Int, novelty: Boolean = false, promo: Boolean? = null) =
        Offer(id, "o$id", null, null, null, null, null, null, null, null, novelty, null, null, null,
            OfferVariant(id * 10, OfferVariantType.PRODUCT, "30 cm", "30", "cm", null, null, "180.00"),
            promo?.let { OfferPromotions(it, PromotionOverallType.DISCOUNT, null, null) }, null, null, null, null, null, null)
            .apply { sourceId = source; rubricId = rubric }

    /**
     * Loads a single refresh page of up to 10 rows with no key; the cast fails the test if the
     * source returns an error or an invalid result instead of a page.
     */
    private suspend fun PagingSource<Int, Offer>.ids() =
        (load(PagingSource.LoadParams.Refresh(null, 10, false)) as PagingSource.LoadResult.Page).data.map { it.id }

    @Test
    fun offersArePagedByListingAndCountedInTheCart() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).build()
        val items = db.itemDao()
        // Offer 2 is inserted twice with sources 1 and 0. countById(5) then counts 4 rows in
        // rubric 5 (offer 1, both copies of offer 2, and offer 4), so both copies are stored.
        listOf(offer(1, 1, 5), offer(2, 1, 5, novelty = true), offer(3, 1, 0, promo = true), offer(2, 0, 5, novelty = true), offer(4, 2, 5))
            .forEach { items.insertItem(it) }
        assertEquals(listOf(1, 2), items.pagedRange(1, 5).ids())
        assertEquals(listOf(1, 2, 4), items.pagedByType(5).ids())
        assertEquals(4, items.countById(5))
        // Offer 3 is the only one with a promotion and the only one in rubric 0; it is expected
        // from both the status and the group query.
        assertEquals(listOf(listOf(2), listOf(3), listOf(3)), listOf(items.pagedAllSorted().ids(), items.pagedByStatus(1).ids(), items.pagedByGroup(1).ids()))
        val two = items.getItemById(2)!!
        assertEquals("30" to true, two.variantText to (two.variant?.type == OfferVariantType.PRODUCT))
        // The amount set for offer 2 is what getAllItems returns, and what observeById later
        // reports as its sequence.
        items.updateAmount(ItemAmountUpdate(2, 3))
        assertEquals(listOf(ItemAmountUpdate(2, 3)), items.getAllItems())
        assertEquals(listOf(2) to 3, items.pagedByOwner(1).ids() to items.observeById(2).first().sequence)
        // After deleteCurrent, offer 1 is gone, while offer 2, which still carries an amount of 3,
        // remains saved.
        items.deleteCurrent()
        assertEquals(listOf(false, true), listOf(items.isItemSaved(1), items.isItemSaved(2)))
        items.clearOrders()
        assertEquals(emptyList<ItemAmountUpdate>(), items.getAllItems())
        db.close()
    }

    @Test
    fun notificationsKeepTheirReadStateAndPushData() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, UployalDatabase::class.java).build()
        val data = Gson().fromJson("""{"show_push_type": "OFFER", "offer_id": 7}""", NotificationData::class.java)
        fun notification(id: Int, read: Boolean?, data: NotificationData?) =
            NotificationDto(id, "TEXT", null, null, "t", null, listOf("a"), "b", null, null, null, null, null, read, "2024-01-01", null, data)
        // Notification 1 is inserted a second time with read = true; the query below expects a
        // single row for it with is_read 1, so the later insert replaces the earlier one.
        db.notificationDao().insertNotification(notification(1, false, data))
        db.notificationDao().insertNotification(notification(2, true, null))
        db.notificationDao().insertNotification(notification(1, true, data))
        // Reads every column as a string through the raw helper, so the test checks stored column
        // values rather than DAO mapping; the sequence ends when moveToNext returns false.
        fun rows(sql: String) = db.openHelper.readableDatabase.query(sql).use { c ->
            generateSequence { if (c.moveToNext()) (0 until c.columnCount).map { c.getString(it) } else null }.toList()
        }
        // The expected rows show the list of args stored as a JSON array string and the push data
        // spread into its own columns. Notification 2, which has no data, leaves those columns
        // null.
        assertEquals(listOf(listOf("1", "1", "[\"a\"]", "OFFER", "7"), listOf("2", "1", "[\"a\"]", null, null)),
            rows("SELECT id, is_read, title_loc_args, data_type, data_target_object_id FROM notifications ORDER BY id"))
        db.notificationDao().deleteAllNotifications()
        assertEquals(listOf(listOf("0")), rows("SELECT COUNT(*) FROM notifications"))
        db.close()
    }
}
