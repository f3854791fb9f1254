/*
 * Implements the database for Room by building an open helper for schema version 6. The helper
 * creates, drops and checks tables from the statement lists in the parent class and opens the
 * invalidation tracker on open. Schema checking compares only each table's column count against
 * COLUMN_COUNTS. Each DAO is created once, on first request, under the database's monitor.
 */
package ua.com.wl.dlp.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;

import app.dao.CityDao;
import app.dao.CityDaoImpl;
import app.dao.ItemDao;
import app.dao.ItemDaoImpl;
import app.dao.NotificationDao;
import app.dao.NotificationDaoImpl;
import app.dao.StatsDao;
import app.dao.StatsDaoImpl;

public final class UployalDatabase_Impl extends UployalDatabase {
    /**
     * The counts pair with TABLES by index: cities 3, notifications 22, consumer 19 + 3 added =
     * 22, balance 4, offers 27.
     */
    private static final int[] COLUMN_COUNTS = {3, 22, 22, 4, 27};
    private volatile CityDao _cityDao;
    private volatile StatsDao _statsDao;
    private volatile ItemDao _itemDao;
    private volatile NotificationDao _notificationDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The number passed to Delegate is the schema version that the migrations in the parent
        // class bring older files up to.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String _sql : CREATE_ALL) db.execSQL(_sql);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String _table : TABLES) db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Names and types of columns are not compared, only their number per table.
                for (int i = 0; i < TABLES.length; i++) {
                    final int _found = TableInfo.read(db, TABLES[i]).columns.size();
                    if (_found != COLUMN_COUNTS[i]) {
                        // For example, a consumer table still at version 1 yields "consumer:
                        // expected 22 columns, found 19".
                        return new RoomOpenHelper.ValidationResult(false, TABLES[i] + ": expected " + COLUMN_COUNTS[i] + " columns, found " + _found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open connection is stored before the tracker starts, since the tracker works
                // through this database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "6f1d7a0c2b9e4d3a8c5b1e0f7a6d2c41", "b8e2c5a1d7f04e9c3b6a2d1e0f9c8b74");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        return config.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps declare no shadow tables and no views; the five tables in TABLES are the
        // ones tracked for changes.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // false tells Room the tables have no foreign keys to handle while their rows are deleted.
        performClear(false, TABLES);
    }

    @Override
    public CityDao cityDao() {
        // Double-checked: the first read skips the lock once the DAO exists, and the second check
        // under the lock keeps two threads from each creating one; the three getters below follow
        // the same pattern.
        if (_cityDao != null) return _cityDao;
        synchronized (this) {
            if (_cityDao == null) _cityDao = new CityDaoImpl(this);
            return _cityDao;
        }
    }

    @Override
    public StatsDao statsDao() {
        if (_statsDao != null) return _statsDao;
        synchronized (this) {
            if (_statsDao == null) _statsDao = new StatsDaoImpl(this);
            return _statsDao;
        }
    }

    @Override
    public ItemDao itemDao() {
        if (_itemDao != null) return _itemDao;
        synchronized (this) {
            if (_itemDao == null) _itemDao = new ItemDaoImpl(this);
            return _itemDao;
        }
    }

    @Override
    public NotificationDao notificationDao() {
        if (_notificationDao != null) return _notificationDao;
        synchronized (this) {
            if (_notificationDao == null) _notificationDao = new NotificationDaoImpl(this);
            return _notificationDao;
        }
    }
}
