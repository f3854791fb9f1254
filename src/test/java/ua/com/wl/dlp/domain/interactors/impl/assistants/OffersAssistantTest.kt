/*
 * Saves two offers for a rubric, then saves the same page again inside a launched job whose list
 * cancels that job as soon as its first element is read, so the cancellation lands inside the
 * second save. After the job ends, the rubric's paged rows are read back from an in-memory Room
 * database and must still hold both ids in order.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import android.app.Application
import androidx.paging.PagingSource
import androidx.room.Room
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import network.responses.PagedResponse
import offers.OfferItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ua.com.wl.dlp.data.db.UployalDatabase

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersAssistantTest {

    /** A rubric's page saved again, its pager cancelled while the first offer is written: the listing keeps both offers. */
    @Test
    fun aSaveCutOffMidwayLeavesTheListingWhole() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), UployalDatabase::class.java).build()
        val assistant = OffersAssistant(db, db)
        val offers = listOf(1, 2).map { Gson().fromJson("""{"id":$it,"name":"Pizza $it"}""", OfferItem::class.java) }
        fun page(items: List<OfferItem>) = PagedResponse(items, 1, 20, 1, 2, null, null)
        assistant.saveOffers(OffersDestination.RUBRIC, page(offers), 1, 1)
        lateinit var refresh: Job
        refresh = launch {
            assistant.saveOffers(OffersDestination.RUBRIC, page(object : AbstractList<OfferItem>() {
                override val size = 2
                // Cancels the job while saveOffers is reading the page, so the cancellation
                // strikes mid-save rather than before the call starts or after it returns.
                override fun get(index: Int) = offers[index].also { if (index == 0) refresh.cancel() }
            }), 1, 1)
        }
        refresh.join()
        // A Refresh with a null key and a load size of 20 asks for the first page, which is large
        // enough to hold both offers.
        val rows = db.itemDao().pagedRange(1, 1).load(PagingSource.LoadParams.Refresh(null, 20, false))
        assertEquals(listOf(1, 2), (rows as PagingSource.LoadResult.Page).data.map { it.id })
        db.close()
    }
}
