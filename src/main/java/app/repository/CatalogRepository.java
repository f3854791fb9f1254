/*
 * Declares catalog item access built on Booking, with no event publishing. Suspend loads by id, by
 * page or by search request return a Result, while observeItem and pageItems give Flows.
 * findFreeSlots lists the free slots for a shop, date and guest count.
 */
package app.repository;

import androidx.paging.PagingConfig;
import androidx.paging.PagingData;

import java.util.List;

import booking.Booking;
import bookinginfo.FreeSlot;
import bookingrequest.BookingRequest;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import network.responses.PagedResponse;

import ua.com.wl.dlp.domain.Result;

public interface CatalogRepository {

    Object loadItemById(int itemId, Continuation<? super Result<Booking>> c);

    Object loadItemPage(int categoryId, int page, Continuation<? super Result<? extends PagedResponse<Booking>>> c);

    Object loadItemDetails(int itemId, Continuation<? super Result<Booking>> c);

    Object findItems(BookingRequest request, Continuation<? super Result<Booking>> c);

    Object isItemSaved(int itemId, Continuation<? super Result<Boolean>> c);

    Flow<Booking> observeItem(int itemId);

    Flow<PagingData<Booking>> pageItems(int categoryId, PagingConfig config);

    Object rejectItem(int itemId, Continuation<? super Result<Booking>> c);

    /**
     * The date goes in as a String, so the implementation decides its format.
     */
    Object findFreeSlots(int shopId, String date, int guestsCount, Continuation<? super Result<? extends List<FreeSlot>>> c);

}
