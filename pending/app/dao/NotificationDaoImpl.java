package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.f_2;

import app.injection.BundleHelper;
import sqlite.ParcelWriter;
import pushdata.NotificationData;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import notification.model.NotificationDto;
import ui.style.TextStyle;

import java.util.concurrent.Callable;

import com.google.android.gms.measurement.internal.y;

import ua.com.wl.dlp.data.db.entities.embedded.history.notifications.PushType;

/**
 * Writes and clears rows of the notifications table; NotificationDto fields, including the nested
 * NotificationData, map onto 22 flat columns.
 */
public final class NotificationDaoImpl implements NotificationDao {
    public final y __stringArrayIntegerMapTypeConverter = new y();

    public final TextStyle __notificationTypeConverter = new TextStyle();

    public final RoomDatabase __db;

    public final f_2 __insertionAdapterOfNotificationDto;

    public final SharedSQLiteStatement __preparedStmtOfDeleteAllNotifications;

    public NotificationDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationDto = new f_2<NotificationDto>(__db) {
            @Override
            public String c() {
                // There are 22 columns and 22 placeholders. Positions bound in e() follow this
                // list, with 18 to 22 holding the data_ columns taken from getNotificationData().
                // On a uniqueness conflict the old row is replaced.
                return "INSERT OR REPLACE INTO `notifications` (`id`,`type`,`object_id`,`object_content_type_id`,`title`,`title_loc_key`,`title_loc_args`,`body`,`body_loc_key`,`body_loc_args`,`sound`,`image_url`,`click_action`,`is_read`,`created_at`,`read_at`,`index_in_response`,`data_type`,`data_badge`,`data_sound`,`data_click_action`,`data_target_object_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void e(ParcelWriter statement, NotificationDto entity) {
                statement.h0(1, entity.getId());
                if (entity.getType() == null) {
                    statement.N(2);
                } else {
                    statement.C(2, entity.getType());
                }
                if (entity.getObjectId() == null) {
                    statement.N(3);
                } else {
                    statement.h0(3, entity.getObjectId());
                }
                if (entity.getObjectContentTypeId() == null) {
                    statement.N(4);
                } else {
                    statement.h0(4, entity.getObjectContentTypeId());
                }
                if (entity.getTitle() == null) {
                    statement.N(5);
                } else {
                    statement.C(5, entity.getTitle());
                }
                if (entity.getTitleLocKey() == null) {
                    statement.N(6);
                } else {
                    statement.C(6, entity.getTitleLocKey());
                }
                // Title arguments go through the converter as one string, and a null result takes
                // the N(7) branch. Body arguments at column 10 use the same converter.
                final String _tmp = NotificationDaoImpl.this.__stringArrayIntegerMapTypeConverter.b(entity.getTitleLocArgs());
                if (_tmp == null) {
                    statement.N(7);
                } else {
                    statement.C(7, _tmp);
                }
                if (entity.getBody() == null) {
                    statement.N(8);
                } else {
                    statement.C(8, entity.getBody());
                }
                if (entity.getBodyLocKey() == null) {
                    statement.N(9);
                } else {
                    statement.C(9, entity.getBodyLocKey());
                }
                final String _tmp_1 = NotificationDaoImpl.this.__stringArrayIntegerMapTypeConverter.b(entity.getBodyLocArgs());
                if (_tmp_1 == null) {
                    statement.N(10);
                } else {
                    statement.C(10, _tmp_1);
                }
                if (entity.getSound() == null) {
                    statement.N(11);
                } else {
                    statement.C(11, entity.getSound());
                }
                if (entity.getImageUrl() == null) {
                    statement.N(12);
                } else {
                    statement.C(12, entity.getImageUrl());
                }
                if (entity.getClickAction() == null) {
                    statement.N(13);
                } else {
                    statement.C(13, entity.getClickAction());
                }
                // isRead is tri-state: null stays null and takes N(14), true becomes 1, false 0.
                final Integer _tmp_2;
                if (entity.isRead() == null) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = entity.isRead() ? 1 : 0;
                }
                if (_tmp_2 == null) {
                    statement.N(14);
                } else {
                    statement.h0(14, _tmp_2);
                }
                if (entity.getCreatedAt() == null) {
                    statement.N(15);
                } else {
                    statement.C(15, entity.getCreatedAt());
                }
                if (entity.getMarkedAsReadAt() == null) {
                    statement.N(16);
                } else {
                    statement.C(16, entity.getMarkedAsReadAt());
                }
                // cachedIndex is bound without a null check, unlike the other columns, so
                // index_in_response is written on every insert.
                statement.h0(17, entity.getCachedIndex());
                final NotificationData _tmp_3 = entity.getNotificationData();
                // With no NotificationData, columns 18 to 22 are filled by the else branch instead
                // of the getters below.
                if (_tmp_3 != null) {
                    // the push type is stored by its enum name
                    final PushType _tmpType = _tmp_3.getType();
                    // A renamed PushType constant changes the stored text, and rows written under
                    // the old name no longer match it.
                    final String _tmp_4 = _tmpType == null ? null : _tmpType.name();
                    if (_tmp_4 == null) {
                        statement.N(18);
                    } else {
                        statement.C(18, _tmp_4);
                    }
                    if (_tmp_3.getBadge() == null) {
                        statement.N(19);
                    } else {
                        statement.C(19, _tmp_3.getBadge());
                    }
                    if (_tmp_3.getSound() == null) {
                        statement.N(20);
                    } else {
                        statement.C(20, _tmp_3.getSound());
                    }
                    if (_tmp_3.getClickAction() == null) {
                        statement.N(21);
                    } else {
                        statement.C(21, _tmp_3.getClickAction());
                    }
                    if (_tmp_3.getTargetObjectId() == null) {
                        statement.N(22);
                    } else {
                        statement.h0(22, _tmp_3.getTargetObjectId());
                    }
                } else {
                    BundleHelper.writeInts(statement, 18, 19, 20, 21);
                    statement.N(22);
                }
            }
        };
        this.__preparedStmtOfDeleteAllNotifications = new SharedSQLiteStatement(__db) {
            @Override
            public String c() {
                // WHERE 1 = 1 matches every row, so this empties the table.
                final String _query = "DELETE FROM notifications WHERE 1 = 1";
                return _query;
            }
        };
    }

    @Override
    public Object insertNotification(final NotificationDto notification,
                                     final Continuation<? super Unit> $completion) {
        // __db.o() is reached only if the insert returns normally, while __db.k() in finally runs
        // either way.
        return CoroutinesRoom.c(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                __db.a();
                __db.j();
                try {
                    __insertionAdapterOfNotificationDto.g(notification);
                    __db.o();
                    return Unit.INSTANCE;
                } finally {
                    __db.k();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAllNotifications(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.c(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The statement is taken before __db.a() and __db.j(); it is handed back on both
                // the failure and the success path.
                final ParcelWriter _stmt = __preparedStmtOfDeleteAllNotifications.a();
                __db.a();
                __db.j();
                final Unit _result;
                try {
                    _stmt.H();
                    __db.o();
                    _result = Unit.INSTANCE;
                } catch (Throwable e) {
                    __db.k();
                    __preparedStmtOfDeleteAllNotifications.d(_stmt);
                    throw e;
                }
                // Reached only after __db.o(); __db.k() runs before the statement is handed back.
                __db.k();
                // hand the shared statement back for reuse
                if (_stmt == __preparedStmtOfDeleteAllNotifications.c) {
                    __preparedStmtOfDeleteAllNotifications.a_5.set(false);
                }
                return _result;
            }
        }, $completion);
    }
}
