/*
 * Implements the offers DAO over Room with raw SQL, each query a SimpleSQLiteQuery with bound
 * arguments. Reads go through read and get, which open a cursor, map it and close it, suspending
 * via CoroutinesRoom.execute. Writes go through write, which hands one execSQL to
 * StatsDaoImpl.write. Listings come from paged, a LimitOffsetPagingSource over the offers table
 * mapped with toOffers. observeById is a CoroutinesRoom flow over that table. toOffer reads
 * columns by position, so it relies on SELECT * giving columns in the order of insertItem's column
 * list.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;

import itemupdate.ItemAmountUpdate;
import itemupdate.ItemDetailsUpdate;
import itemupdate.ItemFlagsUpdate;
import itemupdate.ItemOrderUpdate;
import itemupdate.ItemStatusUpdate;
import json.GsonProvider;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import offer.OfferVariant;
import offerinfo.NoveltyDatesRange;
import offerinfo.OfferPermissions;
import offerpromotion.OfferPromotions;
import offers2.Offer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Function;

/**
 * The offers table: offers cached per listing (source_id = shop id or 0, rubric_id = rubric id or 0),
 * one row per offer and listing. An offer's sequence is its count in the cart, kept on every row of
 * the offer; lists that span listings take one row per offer.
 */
public final class ItemDaoImpl implements ItemDao {
    /**
     * The one database that every query and write here runs against.
     */
    public final RoomDatabase __db;

    public ItemDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    /**
     * Keeps SQL NULL as a null Boolean instead of false, and any non-zero integer reads as true: 1
     * gives true, 0 gives false, NULL gives null.
     */
    static Boolean bool(Cursor c, int i) {
        return c.isNull(i) ? null : c.getInt(i) != 0;
    }

    /**
     * Reads a text column through StatsDaoImpl.str and parses it with the shared Gson into type.
     */
    static <T> T json(Cursor c, int i, Class<T> type) {
        return GsonProvider.getGson().fromJson(StatsDaoImpl.str(c, i), type);
    }

    /**
     * The write-side counterpart: null stays null so the column is stored as NULL, and anything
     * else is stored as its JSON text.
     */
    static String json(Object value) {
        return value == null ? null : GsonProvider.getGson().toJson(value);
    }

    /** A row in the table's column order. */
    static Offer toOffer(Cursor c) {
        // The constructor takes columns 0 and 3 to 23, decoding the JSON columns 13, 16, 17 and 18
        // into their types and keeping column 23 null when it is NULL. It doesn't take source_id,
        // rubric_id, rank or sequence, so those are set afterwards from columns 1, 2, 24 and 25;
        // column 26 is written by insertItem but not read back.
        final Offer _item = new Offer(c.getInt(0), StatsDaoImpl.str(c, 3), StatsDaoImpl.str(c, 4), StatsDaoImpl.str(c, 5), StatsDaoImpl.str(c, 6), StatsDaoImpl.str(c, 7), StatsDaoImpl.str(c, 8), StatsDaoImpl.str(c, 9), StatsDaoImpl.str(c, 10), StatsDaoImpl.str(c, 11), bool(c, 12), json(c, 13, NoveltyDatesRange.class), bool(c, 14), bool(c, 15), json(c, 16, OfferVariant.class), json(c, 17, OfferPromotions.class), json(c, 18, OfferPermissions.class), StatsDaoImpl.str(c, 19), bool(c, 20), bool(c, 21), bool(c, 22), c.isNull(23) ? null : c.getFloat(23));
        _item.sourceId = c.getInt(1);
        _item.rubricId = c.getInt(2);
        _item.rank = c.getFloat(24);
        _item.sequence = c.getInt(25);
        return _item;
    }

    static List<Offer> toOffers(Cursor c) {
        // Presizes the list to the row count, then walks on from the cursor's position; a freshly
        // opened cursor sits before the first row, so all rows are read.
        final List<Offer> _result = new ArrayList<>(c.getCount());
        while (c.moveToNext()) _result.add(toOffer(c));
        return _result;
    }

    private PagingSource<Integer, Offer> paged(String where, Object... args) {
        // where is appended verbatim after SELECT * FROM offers, and args bind its ? marks in
        // order. The source pages with LIMIT/OFFSET over that query and invalidates when the
        // offers table changes, so Paging reloads after writes.
        return new LimitOffsetPagingSource<Offer>(new SimpleSQLiteQuery("SELECT * FROM offers " + where, args), __db, "offers") {
            @Override
            public List<Offer> convertRows(Cursor cursor) {
                // Room hands each page's cursor here, and all of its rows are mapped.
                return toOffers(cursor);
            }
        };
    }

    private <T> Callable<T> read(Function<Cursor, T> mapper, String sql, Object... args) {
        // The query is built once, but each call of the returned Callable opens a new cursor that
        // try-with-resources closes after mapping, so the mapper must copy out everything it
        // needs.
        final SimpleSQLiteQuery _query = new SimpleSQLiteQuery(sql, args);
        return () -> {
            // false asks for no in-memory copy of the cursor, and null passes no cancellation
            // signal.
            try (Cursor _cursor = DBUtil.query(__db, _query, false, null)) {
                return mapper.apply(_cursor);
            }
        };
    }

    private <T> Object get(Continuation<? super T> $completion, Function<Cursor, T> mapper, String sql, Object... args) {
        // false runs the read outside a transaction. The result is Object because a suspending
        // call may hand back the suspension marker instead of the value.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), read(mapper, sql, args), $completion);
    }

    private static Offer first(Cursor c) {
        // Gives null when no row matches.
        return c.moveToFirst() ? toOffer(c) : null;
    }

    private static Integer count(Cursor c) {
        // COUNT yields one row even when nothing matches, so a count of none reads as 0 from that
        // row; the fallback covers a cursor with no row at all.
        return c.moveToFirst() ? c.getInt(0) : 0;
    }

    private Object write(Continuation<? super Unit> $completion, String sql, Object... args) {
        // Each write is a single execSQL on the writable database, handed to StatsDaoImpl.write
        // together with the continuation.
        return StatsDaoImpl.write(__db, () -> __db.getOpenHelper().getWritableDatabase().execSQL(sql, args), $completion);
    }

    @Override
    public PagingSource<Integer, Offer> pagedAll() {
        // All cached rows, including an offer's rows in several listings, in rowid order.
        return paged("ORDER BY rowid");
    }

    @Override
    public PagingSource<Integer, Offer> pagedCurrent() {
        // Rows stored with both source_id and rubric_id equal to 0.
        return paged("WHERE source_id = 0 AND rubric_id = 0 ORDER BY rowid");
    }

    @Override
    public PagingSource<Integer, Offer> pagedRecent() {
        // sequence > 0 picks cart offers, and GROUP BY id folds an offer's several listing rows
        // into one. SQLite decides which row of the group supplies the other columns, so this
        // relies on updateAmount keeping sequence equal on all of them.
        return paged("WHERE sequence > 0 GROUP BY id ORDER BY rowid");
    }

    @Override
    public PagingSource<Integer, Offer> pagedFavorites() {
        // Offers whose is_promotion_active column is 1, one row per id.
        return paged("WHERE is_promotion_active = 1 GROUP BY id ORDER BY rowid");
    }

    @Override
    public PagingSource<Integer, Offer> pagedAllSorted() {
        // Novelties (is_novelty = 1), one row per id.
        return paged("WHERE is_novelty = 1 GROUP BY id ORDER BY rowid");
    }

    @Override
    public Object getAllItems(Continuation<? super List<ItemAmountUpdate>> $completion) {
        // Maps columns 0 and 1 of the projection to id and count. For example, an offer with
        // sequence 3 cached in two listings yields a single ItemAmountUpdate(id, 3).
        return get($completion, c -> {
            final List<ItemAmountUpdate> _result = new ArrayList<>(c.getCount());
            while (c.moveToNext()) _result.add(new ItemAmountUpdate(c.getInt(0), c.getInt(1)));
            return _result;
        }, "SELECT id, sequence FROM offers WHERE sequence > 0 GROUP BY id ORDER BY rowid");
    }

    @Override
    public Object insertItem(Offer offer, Continuation<? super Unit> $completion) {
        // REPLACE on a conflicting key deletes the old row and inserts a new one, so the row gets
        // a new rowid and moves to the end of rowid-ordered listings. The 27 values bind in the
        // column list's order, with the four object fields stored as JSON.
        return write($completion, "INSERT OR REPLACE INTO `offers` (`id`,`source_id`,`rubric_id`,`name`,`about`,`image_url`,`thumb_image_url`,`outcome`,`ingredients`,`description`,`publication_start_date`,`publication_final_date`,`is_novelty`,`novelty_dates_range`,`is_favourite`,`is_price_hidden`,`variant`,`promotions`,`permissions`,`amount_per_view`,`is_bonuses_per_view_available`,`is_bonuses_per_view_collected`,`is_weight`,`weight_unit`,`rank`,`sequence`,`is_promotion_active`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                offer.id, offer.sourceId, offer.rubricId, offer.name, offer.about, offer.imageUrl, offer.thumbImageUrl, offer.outcome, offer.ingredients, offer.description, offer.publicationStartDate, offer.publicationFinalDate, offer.isNovelty, json(offer.noveltyDatesRange), offer.isFavourite, offer.isPriceHidden, json(offer.variant), json(offer.promotions), json(offer.permissions), offer.amountPerView, offer.isBonusesPerViewAvailable, offer.isBonusesPerViewCollected, offer.isWeight, offer.weightUnit, offer.rank, offer.sequence, offer.isPromotionActive());
    }

    @Override
    public Flow<Offer> observeById(int objectId) {
        // Emits the first row with this id from any listing, or null, and re-queries whenever Room
        // reports a change to offers.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"offers"}, read(ItemDaoImpl::first, "SELECT * FROM offers WHERE id = ? LIMIT 1", objectId));
    }

    @Override
    public PagingSource<Integer, Offer> pagedByOwner(int ownerId) {
        // One source's cart offers: rows with that source_id and sequence > 0, one per id.
        return paged("WHERE source_id = ? AND sequence > 0 GROUP BY id ORDER BY rowid", ownerId);
    }

    @Override
    public PagingSource<Integer, Offer> pagedByCategory(int categoryId) {
        // categoryId is bound to source_id: the novelties of that source, one per id.
        return paged("WHERE is_novelty = 1 AND source_id = ? GROUP BY id ORDER BY rowid", categoryId);
    }

    @Override
    public PagingSource<Integer, Offer> pagedByGroup(int groupId) {
        // That source's rows stored without a rubric (rubric_id 0), not grouped, so each stored
        // row appears.
        return paged("WHERE source_id = ? AND rubric_id = 0 ORDER BY rowid", groupId);
    }

    @Override
    public PagingSource<Integer, Offer> pagedByType(int type) {
        // type is bound to rubric_id: the rubric's offers across all sources, one per id.
        return paged("WHERE rubric_id = ? GROUP BY id ORDER BY rowid", type);
    }

    @Override
    public PagingSource<Integer, Offer> pagedByStatus(int status) {
        // status is bound to source_id: offers with an active promotion in that source, one per
        // id.
        return paged("WHERE is_promotion_active = 1 AND source_id = ? GROUP BY id ORDER BY rowid", status);
    }

    @Override
    public PagingSource<Integer, Offer> pagedById(int objectId) {
        // objectId is bound to LIMIT and caps the novelties list, so 10 gives at most ten offers;
        // the paging source then pages within that capped result.
        return paged("WHERE is_novelty = 1 GROUP BY id ORDER BY rowid LIMIT ?", objectId);
    }

    @Override
    public PagingSource<Integer, Offer> pagedSorted(int sortType, int sortOrder) {
        // sortType is bound to source_id and sortOrder to LIMIT: at most sortOrder novelties of
        // that source.
        return paged("WHERE is_novelty = 1 AND source_id = ? GROUP BY id ORDER BY rowid LIMIT ?", sortType, sortOrder);
    }

    @Override
    public PagingSource<Integer, Offer> pagedRange(int sourceId, int rubricId) {
        // Exactly one cached listing, as stored; deleteListing removes the same set of rows.
        return paged("WHERE source_id = ? AND rubric_id = ? ORDER BY rowid", sourceId, rubricId);
    }

    @Override
    public Object updateFlags(ItemFlagsUpdate flags, Continuation<? super Unit> $completion) {
        // Matches on id only, so is_favourite changes on the offer's rows in all listings.
        return write($completion, "UPDATE offers SET is_favourite = ? WHERE id = ?", flags.isFavourite(), flags.getId());
    }

    @Override
    public Object updateAmount(ItemAmountUpdate amount, Continuation<? super Unit> $completion) {
        // Updating all of the offer's rows keeps sequence equal across its listings, which the
        // grouped cart queries depend on; an amount of 0 takes the offer out of the cart.
        return write($completion, "UPDATE offers SET sequence = ? WHERE id = ?", amount.getAmount(), amount.getId());
    }

    @Override
    public Object updateStatus(ItemStatusUpdate status, Continuation<? super Unit> $completion) {
        // Matches on id only, so the change reaches all of the offer's listings.
        return write($completion, "UPDATE offers SET is_bonuses_per_view_collected = ? WHERE id = ?", status.isBonusesPerViewCollected(), status.getId());
    }

    @Override
    public Object updateDetails(ItemDetailsUpdate details, Continuation<? super Unit> $completion) {
        // Only these three text columns change; the other fields keep their cached values.
        return write($completion, "UPDATE offers SET description = ?, ingredients = ?, outcome = ? WHERE id = ?", details.getDescription(), details.getIngredients(), details.getOutcome(), details.getId());
    }

    @Override
    public Object updateOrder(ItemOrderUpdate order, Continuation<? super Unit> $completion) {
        // Sets rank on all of the offer's rows.
        return write($completion, "UPDATE offers SET rank = ? WHERE id = ?", order.getRank(), order.getId());
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> $completion) {
        // Clears cart offers and listings alike.
        return write($completion, "DELETE FROM offers");
    }

    /** Drops the cached listings but keeps the offers in the cart. */
    @Override
    public Object deleteCurrent(Continuation<? super Unit> $completion) {
        // The test is per row, but sequence is equal on all of an offer's rows, so a cart offer
        // keeps all of its rows.
        return write($completion, "DELETE FROM offers WHERE sequence = 0");
    }

    @Override
    public Object getItemById(int id, Continuation<? super Offer> $completion) {
        // Returns the row with this id from any listing, or null.
        return get($completion, ItemDaoImpl::first, "SELECT * FROM offers WHERE id = ? LIMIT 1", id);
    }

    @Override
    public Object deleteItem(Offer offer, Continuation<? super Unit> $completion) {
        // Matching all three ids removes only this listing's row; the offer's rows in other
        // listings remain.
        return write($completion, "DELETE FROM offers WHERE id = ? AND source_id = ? AND rubric_id = ?", offer.id, offer.sourceId, offer.rubricId);
    }

    /** Empties the cart. */
    @Override
    public Object clearOrders(Continuation<? super Unit> $completion) {
        // The rows stay cached; a later deleteCurrent removes them.
        return write($completion, "UPDATE offers SET sequence = 0");
    }

    /** The offer was viewed: its bonuses per view are collected. */
    @Override
    public Object markRead(int id, Continuation<? super Unit> $completion) {
        // Matches on id only, so all of the offer's rows are marked.
        return write($completion, "UPDATE offers SET is_bonuses_per_view_collected = 1 WHERE id = ?", id);
    }

    @Override
    public Object clearRead(Continuation<? super Unit> $completion) {
        // Resets every row, so countUnread again counts every offer with per-view bonuses
        // available.
        return write($completion, "UPDATE offers SET is_bonuses_per_view_collected = 0");
    }

    /** Offers of the shop whose bonuses per view are still to collect. */
    @Override
    public Object countUnread(int userId, Continuation<? super Integer> $completion) {
        // userId is bound to source_id. DISTINCT id counts an offer once however many rubric
        // listings hold it, so an offer cached in two rubrics of shop 5 counts as 1.
        return get($completion, ItemDaoImpl::count, "SELECT COUNT(DISTINCT id) FROM offers WHERE source_id = ? AND is_bonuses_per_view_available = 1 AND is_bonuses_per_view_collected = 0", userId);
    }

    /** Rows cached for the rubric. */
    @Override
    public Object countById(int objectId, Continuation<? super Integer> $completion) {
        // COUNT(*) counts rows, so an offer cached under the same rubric for two sources counts
        // twice.
        return get($completion, ItemDaoImpl::count, "SELECT COUNT(*) FROM offers WHERE rubric_id = ?", objectId);
    }

    @Override
    public Object isItemSaved(int objectId, Continuation<? super Boolean> $completion) {
        // EXISTS yields a single 0 or 1 row, and the moveToFirst guard turns a cursor with no row
        // into false.
        return get($completion, c -> c.moveToFirst() && c.getInt(0) != 0, "SELECT EXISTS(SELECT * FROM offers WHERE id = ?)", objectId);
    }

    @Override
    public Object deleteListing(int sourceId, int rubricId, Continuation<? super Unit> $completion) {
        // Removes exactly the rows that pagedRange with the same ids shows, cart offers included.
        return write($completion, "DELETE FROM offers WHERE source_id = ? AND rubric_id = ?", sourceId, rubricId);
    }
}
