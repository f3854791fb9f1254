/*
 * Room data access for the cities table, which stores each City as an id, a name and an is_native
 * flag held as 1 or 0. The constructor builds one insert adapter, one update adapter and two
 * shared statements, and the write methods reuse them through the single RoomDatabase. Every write
 * runs through CoroutinesRoom.execute with its transaction flag set, and brackets its work between
 * beginTransaction and endTransaction. One-shot reads run outside a transaction with a
 * cancellation signal. Suspending methods return Object by Kotlin's continuation convention,
 * meaning either the result or the suspension marker. observeNativeCity returns a Flow and
 * pagingCities a PagingSource, and both track the cities table.
 */
package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.paging.LimitOffsetPagingSource;

import app.model.City;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CityDaoImpl implements CityDao {
    /**
     * Every adapter, shared statement and query in this class goes through this one database, so
     * all of them see the same connection and the same transactions.
     */
    public final RoomDatabase __db;
    /**
     * Built once in the constructor and used by insert(). It runs the INSERT OR REPLACE text from
     * createQuery with the three values that bind() writes.
     */
    public final EntityInsertionAdapter<City> __insertionAdapterOfCity;
    /**
     * Used by update(). handle() runs the UPDATE text below with the four values that its bind()
     * writes.
     */
    public final EntityDeletionOrUpdateAdapter<City> __updateAdapterOfCity;
    /**
     * Compiled from its query text and lent out through acquire() and release(). Each acquire must
     * be matched by a release so the statement can be reused by the next caller.
     */
    public final SharedSQLiteStatement __preparedStmtOfResetNative;
    public final SharedSQLiteStatement __preparedStmtOfDeleteExcept;
    public CityDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCity = new EntityInsertionAdapter<City>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a City whose id is already stored overwrites that row instead
                // of failing. The column order here fixes bind positions 1 to 3.
                return "INSERT OR REPLACE INTO `cities` (`id`,`name`,`is_native`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, City entity) {
                statement.bindLong(1, entity.getId());
                // A null name is stored as SQL NULL. The read methods check isNull and turn it
                // back into a null name, not an empty string.
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                // Booleans are stored as integers, true as 1 and false as 0. The is_native = 1
                // filters in the read queries depend on exactly this encoding.
                final int _tmp = entity.isNative() ? 1 : 0;
                statement.bindLong(3, _tmp);
            }
        };
        this.__updateAdapterOfCity = new EntityDeletionOrUpdateAdapter<City>(__db) {
            @Override
            public String createQuery() {
                // The row is chosen by the fourth placeholder, the id. A City whose id is not
                // stored changes nothing, and OR ABORT makes a constraint failure end the
                // statement with an error.
                return "UPDATE OR ABORT `cities` SET `id` = ?,`name` = ?,`is_native` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, City entity) {
                statement.bindLong(1, entity.getId());
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                final int _tmp = entity.isNative() ? 1 : 0;
                statement.bindLong(3, _tmp);
                // Position 4 is the WHERE id and repeats position 1, so the key is written back
                // unchanged and update never moves a row to a new id.
                statement.bindLong(4, entity.getId());
            }
        };
        this.__preparedStmtOfDeleteExcept = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Deletes every city except the one with the bound id. If no row has that id, the
                // table ends up empty.
                return "DELETE FROM cities WHERE id != ?";
            }
        };
        this.__preparedStmtOfResetNative = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The subquery evaluates id = ? for each row, giving 1 or 0, so every row is
                // rewritten. With id 5, the row with id 5 gets is_native 1 and all other rows get
                // 0. An id that is not stored leaves no native city at all.
                final String _query = "UPDATE cities SET is_native = (SELECT id = ?)";
                return _query;
            }
        };
    }

    /**
     * The true flag asks CoroutinesRoom.execute to run the callable in a transaction context. The
     * caller suspends until the insert has finished.
     */
    @Override
    public Object insert(final City city, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    __insertionAdapterOfCity.insert(city);
                    // Reached only when insert returns normally. If it throws, endTransaction in
                    // finally closes the transaction without the success mark, so the write is
                    // rolled back.
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final City city, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // handle() returns a count of changed rows, which is dropped here. Updating an
                    // id that is not stored therefore completes without an error.
                    __updateAdapterOfCity.handle(city);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteExcept(final int id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is acquired and bound before the transaction opens. Once the try
                // is entered, the finally block ends the transaction first and then releases the
                // statement.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExcept.acquire();
                _stmt.bindLong(1, id);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteExcept.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object resetNative(final int id, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The shared statement is taken and bound before __db.a() and __db.beginTransaction(); the
                // finally block hands it back on success and on failure alike.
                final SupportSQLiteStatement _stmt = __preparedStmtOfResetNative.acquire();
                _stmt.bindLong(1, id);
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // A single statement rewrites the flag on all rows, and the returned row count
                    // is ignored.
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                    // hand the shared statement back for reuse
                    __preparedStmtOfResetNative.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(final int id, final Continuation<? super City> $completion) {
        // LIMIT 1 means an id lookup yields at most one row.
        final String _sql = "SELECT * FROM cities WHERE id = ? LIMIT 1";
        // A fresh query with one bind slot is taken on each call. It is released in the finally
        // block, after its cursor has been closed.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        // Passed to CoroutinesRoom.execute so that cancelling the calling coroutine can also
        // cancel the running query.
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // false means the read does not run inside a transaction.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<City>() {
            @Override
            public City call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column positions are looked up by name before the cursor moves. A missing
                    // column throws even when no row matches.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsNative = CursorUtil.getColumnIndexOrThrow(_cursor, "is_native");
                    final City _result;
                    // When no row matches, the method returns null rather than throwing.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIsNative;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsNative);
                        // Any nonzero stored value reads as true, for example 2 would also mean
                        // native. Only 0 reads as false.
                        _tmpIsNative = _tmp != 0;
                        _result = new City(_tmpId,_tmpName,_tmpIsNative);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object exists(final int cityId, final Continuation<? super Boolean> $completion) {
        // EXISTS yields one row holding 1 or 0. For example, it gives 1 when a city with id 7 is
        // stored and cityId is 7, and 0 otherwise.
        final String _sql = "SELECT EXISTS(SELECT * FROM cities WHERE id = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp_1;
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(0);
                        }
                        _result = _tmp_1;
                    } else {
                        _result = null;
                    }
                    final Boolean _tmpResult = _result == null ? null : _result != 0;
                    return _tmpResult;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object hasNativeCity(final Continuation<? super Boolean> $completion) {
        // Matches only rows whose is_native is exactly 1, which is the value insert and update
        // write for true.
        final String _sql = "SELECT EXISTS(SELECT * FROM cities WHERE is_native = 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    final Boolean _tmpResult = _result == null ? null : _result != 0;
                    return _tmpResult;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object isNativeById(final int cityId, final Continuation<? super Boolean> $completion) {
        // Both conditions must hold. A stored id whose flag is 0 gives false, and so does an id
        // that is not in the table.
        final String _sql = "SELECT EXISTS(SELECT * FROM cities WHERE id = ? AND is_native = 1)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, cityId);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp_1;
                        if (_cursor.isNull(0)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getInt(0);
                        }
                        _result = _tmp_1;
                    } else {
                        _result = null;
                    }
                    final Boolean _tmpResult = _result == null ? null : _result != 0;
                    return _tmpResult;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getNativeCity(final Continuation<? super City> $completion) {
        // There is no ORDER BY. If several rows have is_native = 1, the row returned is whichever
        // SQLite reads first.
        final String _sql = "SELECT * FROM cities WHERE is_native = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<City>() {
            @Override
            public City call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsNative = CursorUtil.getColumnIndexOrThrow(_cursor, "is_native");
                    final City _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIsNative;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsNative);
                        _tmpIsNative = _tmp != 0;
                        _result = new City(_tmpId,_tmpName,_tmpIsNative);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Flow<City> observeNativeCity() {
        final String _sql = "SELECT * FROM cities WHERE is_native = 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The Flow runs call() again whenever Room reports a change to the cities table. Each run
        // emits the first native city, or null if there is none.
        return CoroutinesRoom.createFlow(__db, false, new String[]{"cities"}, new Callable<City>() {
            @Override
            public City call() throws Exception {
                // The same query object is reused for every run, so it is not released here. Only
                // the cursor is closed after each run.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsNative = CursorUtil.getColumnIndexOrThrow(_cursor, "is_native");
                    final City _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIsNative;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsNative);
                        _tmpIsNative = _tmp != 0;
                        _result = new City(_tmpId,_tmpName,_tmpIsNative);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // The query is released only when this callable is finalized, because the Flow may
                // run it again at any time before then.
                _statement.release();
            }
        });
    }

    @Override
    public Object getAllCities(final Continuation<? super List<City>> $completion) {
        // Sorted by name in SQLite's ordering, which places NULL names before all others.
        final String _sql = "SELECT * FROM cities ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<City>>() {
            @Override
            public List<City> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfIsNative = CursorUtil.getColumnIndexOrThrow(_cursor, "is_native");
                    // The list is sized from the row count. An empty table gives an empty list,
                    // not null.
                    final List<City> _result = new ArrayList<City>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final City _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final boolean _tmpIsNative;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsNative);
                        _tmpIsNative = _tmp != 0;
                        _item = new City(_tmpId,_tmpName,_tmpIsNative);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public PagingSource<Integer, City> pagingCities() {
        final String _sql = "SELECT * FROM cities ORDER BY name";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // LimitOffsetPagingSource runs this query one page at a time and is tied to the cities
        // table. convertRows turns each page's cursor into City objects.
        return new LimitOffsetPagingSource<City>(_statement, __db, "cities") {
            @Override
            public List<City> convertRows(Cursor cursor) {
                final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                final int _cursorIndexOfIsNative = CursorUtil.getColumnIndexOrThrow(cursor, "is_native");
                final List<City> _result = new ArrayList<City>(cursor.getCount());
                // The loop reads from the cursor's current position onward and does not close the
                // cursor.
                while (cursor.moveToNext()) {
                    final City _item;
                    final int _tmpId;
                    _tmpId = cursor.getInt(_cursorIndexOfId);
                    final String _tmpName;
                    if (cursor.isNull(_cursorIndexOfName)) {
                        _tmpName = null;
                    } else {
                        _tmpName = cursor.getString(_cursorIndexOfName);
                    }
                    final boolean _tmpIsNative;
                    final int _tmp;
                    _tmp = cursor.getInt(_cursorIndexOfIsNative);
                    _tmpIsNative = _tmp != 0;
                    _item = new City(_tmpId,_tmpName,_tmpIsNative);
                    _result.add(_item);
                }
                return _result;
            }
        };
    }
}
