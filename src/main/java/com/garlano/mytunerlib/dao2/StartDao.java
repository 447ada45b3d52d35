/*
 * Reads and writes StartEntity rows of the start table through Room, fulfilling the BaseDao
 * contract. Most write methods run an adapter or statement built once in the constructor inside a
 * transaction, and mark it successful only after the work returns, so a thrown exception makes
 * endTransaction roll it back. The three direct queries map each cursor row to a StartEntity from
 * five named columns, then close the cursor and release the query in finally. loadUnhandled,
 * getByOriginAndImage, findNearestByOrigin and findItem each wrap another lookup in a transaction
 * of their own.
 */
package com.garlano.mytunerlib.dao2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.entity.db.start.StartEntity;
import com.garlano.mytunerlib.model.ExceptionItem;

import java.util.ArrayList;
import java.util.List;

public final class StartDao extends BaseDao<StartEntity> {
    /**
     * The same database handed to every adapter and statement below, so their work joins the
     * transactions begun on it here.
     */
    public final RoomDatabase database;
    public final StartInsertIgnoreAdapter insertAdapter;
    public final StartInsertReplaceAdapter singleInsertAdapter;
    public final StartUpdateAdapter updateAdapter;
    public final StartDeleteOlderStatement deleteOlderStatement;

    public StartDao(TunesDatabase_Impl __db) {
        this.database = __db;
        this.insertAdapter = new StartInsertIgnoreAdapter(__db);
        this.singleInsertAdapter = new StartInsertReplaceAdapter(__db);
        new StartDeleteAdapter(__db);
        this.updateAdapter = new StartUpdateAdapter(__db);
        new StartDeleteByIdStatement(__db);
        new StartDeleteByProgramReminderStatement(__db);
        this.deleteOlderStatement = new StartDeleteOlderStatement(__db);
        new StartDeleteByTimeStatement(__db);
        new StartClearStatement(__db);
    }

    /**
     * Casts to StartEntity, so any other ExceptionItem subtype throws ClassCastException; the row
     * id comes from singleInsertAdapter, whereas insert uses insertAdapter.
     */
    @Override
    public final long insertItem(ExceptionItem start) {
        StartEntity entity = (StartEntity) start;
        // Throws if the calling thread is inside a suspending coroutine transaction, where this
        // blocking call is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = singleInsertAdapter.insertAndReturnId(entity);
            // Marked successful only after the insert returns; if it throws, endTransaction in
            // finally rolls the insert back.
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int update(BaseModel item) {
        StartEntity start = (StartEntity) item;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int result = updateAdapter.handle(start);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final int markSynced(List ids) {
        return 0;
    }

    @Override
    public final int deleteOlderThan(long time) {
        database.assertNotSuspendingTransaction();
        // The compiled statement comes from a pool shared by all calls, and time fills its first
        // placeholder.
        SupportSQLiteStatement _stmt = deleteOlderStatement.acquire();
        _stmt.bindLong(1, time);
        database.beginTransaction();
        try {
            int result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
            // Released after the transaction ends, even on failure, so the next acquire reuses the
            // compiled statement rather than compiling another.
            deleteOlderStatement.release(_stmt);
        }
    }

    @Override
    public final List insertAll(List starts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            List<Long> result = insertAdapter.insertAndReturnIdsList(starts);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final List getLatest(int limit) {
        // No ORDER BY is given, so which rows come back and in what order is left to SQLite; a
        // limit of 0 yields an empty list and a negative one removes the cap.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM start LIMIT ?", 1);
        _statement.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Indexes are resolved once by column name and throw if a column is absent, so the
            // loop reads by position.
            int _cursorIndexOfAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            int _cursorIndexOfEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            List<StartEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // episode is stored as an integer and becomes true for any non-zero value; a NULL
                // add_program_reminder stays null instead of being read as a string.
                _result.add(new StartEntity(_cursor.getLong(_cursorIndexOfAlarmNotificationDismiss), _cursor.getLong(_cursorIndexOfBlurred), _cursor.getLong(_cursorIndexOfEventReminder), _cursor.getInt(_cursorIndexOfEpisode) != 0, _cursor.isNull(_cursorIndexOfProgramReminder) ? null : _cursor.getString(_cursorIndexOfProgramReminder)));
            }
            return _result;
        } finally {
            // Both run even when mapping throws, so the cursor is not leaked and the query returns
            // to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final int deleteSyncedOlderThan(long time) {
        return 0;
    }

    @Override
    public final int deleteByIds(List ids) {
        database.assertNotSuspendingTransaction();
        // The SQL is built per call because the placeholder count follows the list size: three ids
        // give IN (?,?,?), bound as parameters 1 to 3.
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM start WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        SupportSQLiteStatement _stmt = this.database.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (Long _item : (List<Long>) ids) {
            // A null id binds SQL NULL, which IN never matches, so that entry deletes nothing.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.database.beginTransaction();
        try {
            int result = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final List loadUnhandled(int limit) {
        // Wraps getLatest in a transaction so the read sees one consistent state; it returns up to
        // limit rows.
        this.database.beginTransaction();
        try {
            List result = getLatest(limit);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    // Both arguments are ignored; a single row is always read.
    @Override
    public final List getByOriginAndImage(int image, String origin) {
        this.database.beginTransaction();
        try {
            List result = getLatest(1);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ExceptionItem findNearestByOrigin(String origin, long time) {
        this.database.beginTransaction();
        try {
            // The origin is not read. The result is the row whose add_event_reminder is nearest to
            // time, or null when the table is empty.
            StartEntity result = findNearest(time);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final ExceptionItem findItem(String origin, int image) {
        this.database.beginTransaction();
        try {
            // Delegates to BaseDao's lookup inside this DAO's transaction; a result that is not a
            // StartEntity makes the cast throw ClassCastException.
            StartEntity result = (StartEntity) super.findItem(origin, image);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public final long insert(ExceptionItem start) {
        StartEntity entity = (StartEntity) start;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            long result = insertAdapter.insertAndReturnId(entity);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final ExceptionItem findByDismissId(long alarmNotificationDismiss) {
        // IN with a single placeholder acts as equality; only the first matching row is mapped,
        // and null is returned when none matches.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM start WHERE action_alarm_notification_dismiss IN (?)", 1);
        _statement.bindLong(1, alarmNotificationDismiss);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            int _cursorIndexOfEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            StartEntity _result = null;
            if (_cursor.moveToFirst()) {
                _result = new StartEntity(_cursor.getLong(_cursorIndexOfAlarmNotificationDismiss), _cursor.getLong(_cursorIndexOfBlurred), _cursor.getLong(_cursorIndexOfEventReminder), _cursor.getInt(_cursorIndexOfEpisode) != 0, _cursor.isNull(_cursorIndexOfProgramReminder) ? null : _cursor.getString(_cursorIndexOfProgramReminder));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final StartEntity findNearest(long nowMillis) {
        // Rows are ranked by distance from nowMillis: with add_event_reminder values 100 and 250
        // and nowMillis 200, the distances are 100 and 50, so the 250 row is returned.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM start ORDER BY ABS(add_event_reminder - ?) ASC LIMIT 1", 1);
        _statement.bindLong(1, nowMillis);
        this.database.assertNotSuspendingTransaction();
        Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            int _cursorIndexOfAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfBlurred = CursorUtil.getColumnIndexOrThrow(_cursor, "blurred");
            int _cursorIndexOfEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfEpisode = CursorUtil.getColumnIndexOrThrow(_cursor, "episode");
            int _cursorIndexOfProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            StartEntity _result = null;
            // moveToFirst fails on an empty table, leaving the result null.
            if (_cursor.moveToFirst()) {
                _result = new StartEntity(_cursor.getLong(_cursorIndexOfAlarmNotificationDismiss), _cursor.getLong(_cursorIndexOfBlurred), _cursor.getLong(_cursorIndexOfEventReminder), _cursor.getInt(_cursorIndexOfEpisode) != 0, _cursor.isNull(_cursorIndexOfProgramReminder) ? null : _cursor.getString(_cursorIndexOfProgramReminder));
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
