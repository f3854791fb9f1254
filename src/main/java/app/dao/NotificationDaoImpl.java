/*
 * Room data access that writes NotificationDto rows into the notifications table and can clear
 * that table. The constructor builds one insertion adapter and one shared DELETE statement. The
 * adapter's bind() spreads a notification over 22 positions, flattening the fields of its nested
 * NotificationData into the data_ columns. insertNotification and deleteAllNotifications each run
 * through CoroutinesRoom.execute in a transaction context. Each opens a transaction on the shared
 * RoomDatabase and ends it whether or not the work succeeds.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;

import app.injection.BundleHelper;
import androidx.sqlite.db.SupportSQLiteStatement;
import notifications.NotificationData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import notification.model.NotificationDto;
import ui.style.TextStyle;

import java.util.concurrent.Callable;

import com.google.android.gms.measurement.internal.y;

import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

public final class NotificationDaoImpl implements NotificationDao {
    /**
     * A single instance serves every insert made through bind().
     */
    public final y __stringArrayIntegerMapTypeConverter = new y();

    public final TextStyle __notificationTypeConverter = new TextStyle();

    public final RoomDatabase __db;

    /**
     * Built in the constructor, and used in this class only by insertNotification.
     */
    public final EntityInsertionAdapter<NotificationDto> __insertionAdapterOfNotificationDto;

    /**
     * Built from the DELETE text below and lent out through acquire() and release() in
     * deleteAllNotifications.
     */
    public final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationDto = new EntityInsertionAdapter<NotificationDto>(__db) {
            @Override
            public String createQuery() {
                // There are 22 columns and 22 placeholders. Positions bound in bind() follow this
                // list, with 18 to 22 holding the data_ columns taken from getNotificationData().
                // On a uniqueness conflict the old row is replaced.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`object_id`,`object_content_type_id`,`title`,`title_loc_key`,`title_loc_args`,`body`,`body_loc_key`,`body_loc_args`,`sound`,`image_url`,`click_action`,`is_read`,`created_at`,`read_at`,`index_in_response`,`data_type`,`data_badge`,`data_sound`,`data_click_action`,`data_target_object_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NotificationDto entity) {
                // The id is bound with no null check. Because of OR REPLACE, a notification whose
                // id is already stored replaces that row.
                statement.bindLong(1, entity.getId());
                if (entity.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getType());
                }
                // Nullable numeric fields are unboxed only in the non-null branch, and a null
                // value becomes SQL NULL.
                if (entity.getObjectId() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, entity.getObjectId());
                }
                if (entity.getObjectContentTypeId() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, entity.getObjectContentTypeId());
                }
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getTitleLocKey() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getTitleLocKey());
                }
                // Title arguments go through the converter as one string, and a null result takes
                // the bindNull(7) branch. Body arguments at column 10 use the same converter.
                final String _tmp = NotificationDaoImpl.this.__stringArrayIntegerMapTypeConverter.b(entity.getTitleLocArgs());
                if (_tmp == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp);
                }
                if (entity.getBody() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.getBody());
                }
                if (entity.getBodyLocKey() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getBodyLocKey());
                }
                final String _tmp_1 = NotificationDaoImpl.this.__stringArrayIntegerMapTypeConverter.b(entity.getBodyLocArgs());
                if (_tmp_1 == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, _tmp_1);
                }
                if (entity.getSound() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSound());
                }
                if (entity.getImageUrl() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, entity.getImageUrl());
                }
                if (entity.getClickAction() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getClickAction());
                }
                // isRead is tri-state: null stays null and takes bindNull(14), true becomes 1, false 0.
                final Integer _tmp_2;
                if (entity.isRead() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isRead() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, _tmp_2);
                }
                if (entity.getCreatedAt() == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, entity.getCreatedAt());
                }
                // getMarkedAsReadAt fills the read_at column. Position 17 takes getCachedIndex for
                // index_in_response with no null check.
                if (entity.getMarkedAsReadAt() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getMarkedAsReadAt());
                }
                statement.bindLong(17, entity.getCachedIndex());
                // Positions 18 to 22 come from the nested object, so a null NotificationData takes
                // the else branch below instead.
                final NotificationData _tmp_3 = entity.getNotificationData();
                if (_tmp_3 != null) {
                    // the push type is stored by its enum name
                    final PushType _tmpType = _tmp_3.getType();
                    final String _tmp_4 = _tmpType == null ? null : _tmpType.name();
                    if (_tmp_4 == null) {
                        statement.bindNull(18);
                    } else {
                        statement.bindString(18, _tmp_4);
                    }
                    if (_tmp_3.getBadge() == null) {
                        statement.bindNull(19);
                    } else {
                        statement.bindString(19, _tmp_3.getBadge());
                    }
                    if (_tmp_3.getSound() == null) {
                        statement.bindNull(20);
                    } else {
                        statement.bindString(20, _tmp_3.getSound());
                    }
                    if (_tmp_3.getClickAction() == null) {
                        statement.bindNull(21);
                    } else {
                        statement.bindString(21, _tmp_3.getClickAction());
                    }
                    // targetObjectId is the only nested field bound as an integer.
                    if (_tmp_3.getTargetObjectId() == null) {
                        statement.bindNull(22);
                    } else {
                        statement.bindLong(22, _tmp_3.getTargetObjectId());
                    }
                } else {
                    // With no nested data, the statement and positions 18 to 21 are handed to
                    // BundleHelper.writeInts, and position 22 is bound NULL here.
                    BundleHelper.writeInts(statement, 18, 19, 20, 21);
                    statement.bindNull(22);
                }
            }
        };
        this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // WHERE 1 = 1 matches every row, so the whole table is emptied.
                final String _query = "DELETE FROM notifications WHERE 1 = 1";
                return _query;
            }
        };
    }

    @Override
    public Object insertNotification(final NotificationDto notification,
                                     final Continuation<? super Unit> $completion) {
        // __db.setTransactionSuccessful() is reached only if the insert returns normally, while __db.endTransaction() in finally runs
        // either way.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                try {
                    // If insert throws, endTransaction runs without the success mark, so the
                    // transaction is rolled back and no row is written.
                    __insertionAdapterOfNotificationDto.insert(notification);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllNotifications(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before __db.assertNotSuspendingTransaction() and __db.beginTransaction(); it is handed back on both
                // the failure and the success path.
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllNotifications.acquire();
                __db.assertNotSuspendingTransaction();
                __db.beginTransaction();
                final Unit _result;
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllNotifications.release(_stmt);
                    throw e;
                }
                // Reached only after __db.setTransactionSuccessful(); __db.endTransaction() runs before the statement is handed back.
                __db.endTransaction();
                // hand the shared statement back for reuse
                __preparedStmtOfDeleteAllNotifications.release(_stmt);
                return _result;
            }
        }, $completion);
    }
}
