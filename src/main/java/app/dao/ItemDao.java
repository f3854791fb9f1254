/*
 * A contract for stored Offer items, written as Kotlin suspend functions: each method that returns
 * Object takes a Continuation and delivers its result through it. Lists are exposed as
 * PagingSource values keyed by Integer, some taking the int arguments shown. A single item can be
 * watched as a Flow by its id. Writes cover inserting, deleting, bulk clears and partial updates
 * that use the itemupdate types.
 */
package app.dao;

import androidx.paging.PagingSource;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import offers2.Offer;
import itemupdate.ItemAmountUpdate;
import itemupdate.ItemDetailsUpdate;
import itemupdate.ItemFlagsUpdate;
import itemupdate.ItemOrderUpdate;
import itemupdate.ItemStatusUpdate;

public interface ItemDao {
  PagingSource<Integer, Offer> pagedAll();

  PagingSource<Integer, Offer> pagedCurrent();

  PagingSource<Integer, Offer> pagedRecent();

  PagingSource<Integer, Offer> pagedFavorites();

  PagingSource<Integer, Offer> pagedAllSorted();

  /**
   * Yields ItemAmountUpdate values rather than whole Offer objects.
   */
  Object getAllItems(Continuation<? super List<ItemAmountUpdate>> $completion);

  Object insertItem(Offer offer, Continuation<? super Unit> $completion);

  Flow<Offer> observeById(int objectId);

  PagingSource<Integer, Offer> pagedByOwner(int ownerId);

  PagingSource<Integer, Offer> pagedByCategory(int categoryId);

  PagingSource<Integer, Offer> pagedByGroup(int groupId);

  PagingSource<Integer, Offer> pagedByType(int type);

  PagingSource<Integer, Offer> pagedByStatus(int status);

  PagingSource<Integer, Offer> pagedById(int objectId);

  PagingSource<Integer, Offer> pagedSorted(int sortType, int sortOrder);

  /**
   * Takes the same sourceId and rubricId pair as deleteListing.
   */
  PagingSource<Integer, Offer> pagedRange(int sourceId, int rubricId);

  /**
   * Each update method takes its own itemupdate type rather than a whole Offer.
   */
  Object updateFlags(ItemFlagsUpdate flags, Continuation<? super Unit> $completion);

  Object updateAmount(ItemAmountUpdate amount,
      Continuation<? super Unit> $completion);

  Object updateStatus(ItemStatusUpdate status,
      Continuation<? super Unit> $completion);

  Object updateDetails(ItemDetailsUpdate details,
      Continuation<? super Unit> $completion);

  Object updateOrder(ItemOrderUpdate order, Continuation<? super Unit> $completion);

  Object deleteAll(Continuation<? super Unit> $completion);

  Object deleteCurrent(Continuation<? super Unit> $completion);

  Object getItemById(int id, Continuation<? super Offer> $completion);

  Object deleteItem(Offer offer, Continuation<? super Unit> $completion);

  Object clearOrders(Continuation<? super Unit> $completion);

  Object markRead(int id, Continuation<? super Unit> $completion);

  Object clearRead(Continuation<? super Unit> $completion);

  Object countUnread(int userId, Continuation<? super Integer> $completion);

  Object countById(int objectId, Continuation<? super Integer> $completion);

  Object isItemSaved(int objectId, Continuation<? super Boolean> $completion);

  /** Removes one listing's rows (shop or 0, rubric or 0). */
  Object deleteListing(int sourceId, int rubricId, Continuation<? super Unit> $completion);
}
