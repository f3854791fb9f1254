package ua.com.wl.dlp.data.db

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.room.withTransaction
import app.model.City
import balance.Balance
import card.CardDetails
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
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UployalDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun open() = Room.databaseBuilder(context, UployalDatabase::class.java, "ExampleApp.db")
        .addMigrations(UployalDatabase.FIRST_MIGRATION, UployalDatabase.SECOND_MIGRATION, UployalDatabase.THIRD_MIGRATION,
            UployalDatabase.FOURTH_MIGRATION, UployalDatabase.FIFTH_MIGRATION)
        .build()

    @Test
    fun version1DatabaseMigratesToTheCurrentSchemaAndKeepsItsRows() = runBlocking {
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("ExampleApp.db").apply { parentFile!!.mkdirs() }, null).use {
            it.execSQL(UployalDatabase.CREATE_CITIES)
            it.execSQL(UployalDatabase.CREATE_CONSUMER_V1)
            it.execSQL("INSERT INTO cities VALUES (?, ?, ?)", arrayOf<Any>(3, "Lviv", 1))
            it.execSQL("INSERT INTO consumer (id, first_name, gender) VALUES (1, ?, ?)", arrayOf<Any>("Ann", "FEMALE"))
            it.version = 1
        }
        val db = open()
        assertEquals(City(3, "Lviv", true), db.cityDao().getNativeCity())
        val old = db.statsDao().getLatestRegion()!!
        assertEquals(CardDetails(firstName = "Ann", gender = Gender.FEMALE), old)
        db.statsDao().updateRegion(old.copy(qrCode = "q", referralCode = "r", notificationsCounter = 2))
        assertEquals(2, db.statsDao().observeRegion().first()!!.notificationsCounter)
        db.statsDao().updateCountry(Balance("42", "10.50", 7L))
        assertEquals(Balance("42", "10.50", 7L), db.statsDao().getLatestCountry())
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
        db.withTransaction {
            if (cities.exists(2)) cities.update(City(2, "Odesa", true)) else cities.insert(City(2, "Odesa", true))
            cities.deleteExcept(2)
        }
        assertEquals(listOf(City(2, "Odesa", true)), cities.getAllCities())
        assertFalse(cities.exists(1))
        cities.resetNative(5)
        assertFalse(cities.hasNativeCity())
        assertTrue(cities.exists(2))
        db.close()
    }
}
