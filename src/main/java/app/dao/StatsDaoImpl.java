/*
 * Stores a consumer profile (CardDetails) and a Balance in Room and reads them back, either as
 * one-shot suspend reads or as Flows. Every write goes through write, which runs an insert or
 * delete inside one transaction through CoroutinesRoom. Every read goes through readFirst, which
 * builds a Callable that maps the first cursor row with toCardDetails or toBalance. bindAll and
 * the column mappers share one positional order, so a column's bind index equals its index in the
 * matching SELECT.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import balance.Balance;
import card.CardDetails;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

import java.util.concurrent.Callable;

/** The consumer profile (CardDetails) and balance, each kept as the single row with id 1 of its table. */
public final class StatsDaoImpl implements StatsDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<CardDetails> __insertionAdapterOfCardDetails;
    public final EntityInsertionAdapter<Balance> __insertionAdapterOfBalance;
    public final SharedSQLiteStatement __preparedStmtOfClearStats;
    public final SharedSQLiteStatement __preparedStmtOfClearBalance;

    public StatsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCardDetails = new EntityInsertionAdapter<CardDetails>(__db) {
            @Override
            public String createQuery() {
                // The id is the literal 1, so with OR REPLACE each insert overwrites the existing
                // row instead of adding one. Placeholder n takes the n-th element of the array
                // built in bind.
                return "INSERT OR REPLACE INTO `consumer` (`id`,`first_name`,`last_name`,`patronymic`,`email`,`phone`,`city`,`city_name`,`birthday`,`status`,`gender`,`activation`,`card_number`,`card`,`registered_at`,`money_balance`,`bonuses_balance`,`qr_code`,`qr_code_image`,`invite_code`,`referral_code`,`notifications_counter`) VALUES (1,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CardDetails entity) {
                // Array order must match the placeholders: firstName is placeholder 1, city 6,
                // gender 10 and notificationsCounter 21. Gender is stored as its enum name so
                // toCardDetails can turn it back with Gender.valueOf.
                Object[] _values = {entity.firstName, entity.lastName, entity.patronymic, entity.email, entity.phone, entity.city, entity.cityName, entity.birthday, entity.status, entity.gender == null ? null : entity.gender.name(), entity.activation, entity.cardNumber, entity.card, entity.registeredAt, entity.moneyBalance, entity.bonusesBalance, entity.qrCode, entity.qrCodeImage, entity.inviteCode, entity.referralCode, entity.notificationsCounter};
                bindAll(statement, _values);
            }
        };
        this.__insertionAdapterOfBalance = new EntityInsertionAdapter<Balance>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `balance` (`id`,`card_number`,`money_balance`,`bonuses_balance`) VALUES (1,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Balance entity) {
                bindAll(statement, new Object[]{entity.cardNumber, entity.moneyBalance, entity.bonusesBalance});
            }
        };
        this.__preparedStmtOfClearStats = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM consumer";
            }
        };
        this.__preparedStmtOfClearBalance = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM balance";
            }
        };
    }

    /**
     * Binds values[i] to index i + 1 because SQLite parameters start at 1. Null binds NULL, any
     * Number binds its longValue, and anything else binds its toString text. Example: {"Ann",
     * null, 5} binds 1 = 'Ann', 2 = NULL, 3 = 5.
     */
    static void bindAll(SupportSQLiteStatement statement, Object[] values) {
        for (int i = 0; i < values.length; i++) {
            final Object _v = values[i];
            if (_v == null) statement.bindNull(i + 1);
            else if (_v instanceof Number) statement.bindLong(i + 1, ((Number) _v).longValue());
            else statement.bindString(i + 1, _v.toString());
        }
    }

    /**
     * Checks isNull first so a NULL column reads as null; integer does the same so its boxed
     * Integer stays null instead of becoming a number.
     */
    static String str(Cursor c, int i) {
        return c.isNull(i) ? null : c.getString(i);
    }

    static Integer integer(Cursor c, int i) {
        return c.isNull(i) ? null : c.getInt(i);
    }

    /** Columns 1 to 21 of a consumer row, in the insert's order. */
    static CardDetails toCardDetails(Cursor c) {
        // Cursor index i matches bind index i because column 0 of CONSUMER_QUERY is id. city (6)
        // and notificationsCounter (21) come back as Integer, bonusesBalance (16) as Long and the
        // rest as String. A stored gender name with no matching Gender constant makes valueOf
        // throw IllegalArgumentException.
        final String _gender = str(c, 10);
        return new CardDetails(str(c, 1), str(c, 2), str(c, 3), str(c, 4), str(c, 5), integer(c, 6), str(c, 7), str(c, 8), str(c, 9), _gender == null ? null : Gender.valueOf(_gender), str(c, 11), str(c, 12), str(c, 13), str(c, 14), str(c, 15), c.isNull(16) ? null : c.getLong(16), str(c, 17), str(c, 18), str(c, 19), str(c, 20), integer(c, 21));
    }

    static Balance toBalance(Cursor c) {
        // Column 0 is id, so columns 1 to 3 are cardNumber, moneyBalance and bonusesBalance, in
        // the insert's order.
        return new Balance(str(c, 1), str(c, 2), c.isNull(3) ? null : c.getLong(3));
    }

    private static final String CONSUMER_QUERY = "SELECT `id`,`first_name`,`last_name`,`patronymic`,`email`,`phone`,`city`,`city_name`,`birthday`,`status`,`gender`,`activation`,`card_number`,`card`,`registered_at`,`money_balance`,`bonuses_balance`,`qr_code`,`qr_code_image`,`invite_code`,`referral_code`,`notifications_counter` FROM consumer LIMIT 1";
    private static final String BALANCE_QUERY = "SELECT `id`,`card_number`,`money_balance`,`bonuses_balance` FROM balance LIMIT 1";

    /**
     * Acquires the query once, when the Callable is built. A one-shot read releases it back to
     * Room's pool after its single call. A Flow keeps it because the Flow calls the same Callable
     * again after each table change. Returns null when the table has no row. isProfile picks the
     * mapper, so T must be CardDetails when it is true and Balance otherwise, or the unchecked
     * cast fails at the caller.
     */
    private <T> Callable<T> readFirst(final String sql, final boolean isFlow, final boolean isProfile) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
        return new Callable<T>() {
            @Override
            @SuppressWarnings("unchecked")
            public T call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    return !_cursor.moveToFirst() ? null : (T) (isProfile ? toCardDetails(_cursor) : toBalance(_cursor));
                } finally {
                    // Closing in finally frees the cursor even when mapping throws.
                    _cursor.close();
                    if (!isFlow) _statement.release();
                }
            }
        };
    }

    /**
     * Runs action in one transaction and returns the suspend result. setTransactionSuccessful is
     * reached only if action returns, so a throwing action makes endTransaction roll back.
     * assertNotSuspendingTransaction fails when called from inside a Room suspending transaction.
     */
    static Object write(final RoomDatabase __db, final Runnable action, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    action.run();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getLatestCountry(final Continuation<? super Balance> $completion) {
        // Suspends for one read of the balance table; the result is null when no row is stored.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), this.<Balance>readFirst(BALANCE_QUERY, false, false), $completion);
    }

    @Override
    public Object getLatestRegion(final Continuation<? super CardDetails> $completion) {
        // Suspends for one read of the consumer table; the result is null when no row is stored.
        return CoroutinesRoom.execute(__db, false, new CancellationSignal(), this.<CardDetails>readFirst(CONSUMER_QUERY, false, true), $completion);
    }

    @Override
    public Object updateCountry(final Balance balance, final Continuation<? super Unit> $completion) {
        // Replaces the stored balance row (id 1) inside write's transaction.
        return write(__db, () -> __insertionAdapterOfBalance.insert(balance), $completion);
    }

    @Override
    public Object updateRegion(final CardDetails card, final Continuation<? super Unit> $completion) {
        return write(__db, () -> __insertionAdapterOfCardDetails.insert(card), $completion);
    }

    @Override
    public Object clearStats(final Continuation<? super Unit> $completion) {
        // Empties consumer and then balance in the same transaction, so if either delete throws,
        // both are rolled back. Each shared statement is released in finally so the next call can
        // reuse it.
        return write(__db, () -> {
            for (SharedSQLiteStatement _shared : new SharedSQLiteStatement[]{__preparedStmtOfClearStats, __preparedStmtOfClearBalance}) {
                final SupportSQLiteStatement _stmt = _shared.acquire();
                try {
                    _stmt.executeUpdateDelete();
                } finally {
                    _shared.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Flow<Balance> observeCountry() {
        // Emits the current balance row, or null, and emits again each time Room reports a change
        // to the balance table. readFirst is built with isFlow true so its query stays acquired
        // between emissions.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"balance"}, this.<Balance>readFirst(BALANCE_QUERY, true, false));
    }

    @Override
    public Flow<CardDetails> observeRegion() {
        // Same as observeCountry, but for the consumer table and CardDetails.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"consumer"}, this.<CardDetails>readFirst(CONSUMER_QUERY, true, true));
    }
}
