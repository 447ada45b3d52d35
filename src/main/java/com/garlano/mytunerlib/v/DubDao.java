/*
 * Maps the dub table to DubEntity objects through a Room database. The methods that run a SELECT
 * here acquire a pooled RoomSQLiteQuery, bind its arguments, find the eight column indices by name
 * and convert each row, turning image_id into a HardwareModel and the airplay text into a list.
 * Each write asserts it is not inside a suspending transaction, runs one statement or adapter call
 * inside a transaction and marks success before ending it, so a failure rolls the change back.
 * loadUnhandled returns rows whose hardware_model flag is 0, and markSynced sets that flag to 1 on
 * rows given by id.
 */
package com.garlano.mytunerlib.v;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;
import com.garlano.mytunerlib.u.DubEntity;
import com.garlano.mytunerlib.v.s.b.r.PermissionListConverter;
import com.garlano.mytunerlib.data.HardwareModelConverter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DubDao extends BaseDao<DubEntity> {
    public final HardwareModelConverter itemTypeConverter = new HardwareModelConverter();
    public final PermissionListConverter permissionListConverter = new PermissionListConverter();
    /**
     * Every query and transaction in this class runs against this database, and each write begins
     * and ends its transaction here.
     */
    public final RoomDatabase database;
    /**
     * Entity writers: insert and insertAll go through batchInsertAdapter, insertItem through
     * insertAdapter, and update through updateAdapter.
     */
    public final BatchInsertAdapter batchInsertAdapter;
    public final InsertAdapter insertAdapter;
    public final UpdateAdapter updateAdapter;
    /**
     * Statement holders: each delete method acquires a statement, binds the cutoff time and
     * releases it in a finally block so the holder can hand it out again.
     */
    public final DeleteOlderStatement deleteOlderStatement;
    public final DeleteSyncedOlderStatement deleteSyncedOlderStatement;

    /**
     * Builds each adapter and statement holder on the same database instance that the methods
     * below open their transactions on.
     */
    public DubDao(TunesDatabase_Impl _db) {
        this.database = _db;
        this.batchInsertAdapter = new BatchInsertAdapter(this, _db);
        this.insertAdapter = new InsertAdapter(this, _db);
        new DeletionAdapter(_db);
        this.updateAdapter = new UpdateAdapter(this, _db);
        new DeleteByKeyStatement(_db);
        new DeleteByDateStatement(_db);
        this.deleteOlderStatement = new DeleteOlderStatement(_db);
        new DeleteAtTimeStatement(_db);
        new ClearStatement(_db);
        this.deleteSyncedOlderStatement = new DeleteSyncedOlderStatement(_db);
    }

    /**
     * Returns up to limit rows as DubEntity objects, largest add_event_reminder first. An empty
     * table gives an empty list. For example, with add_event_reminder values 10, 40, 20 and 50 and
     * a limit of 2, the list holds the row with 50 and then the row with 40. In SQLite a limit of
     * 0 yields no rows and a negative limit removes the bound.
     */
    @Override
    public final List<DubEntity> getLatest(int limit) {
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire("SELECT * FROM dub ORDER BY add_event_reminder DESC LIMIT ?", 1);
        tmpStatement.bindLong(1, limit);
        // Room throws IllegalStateException here when this is called from inside a suspending
        // transaction, where blocking database calls are not allowed.
        this.database.assertNotSuspendingTransaction();
        // Passing false asks DBUtil not to copy the cursor into memory, and null means the query
        // cannot be cancelled.
        final Cursor _cursor = DBUtil.query(this.database, tmpStatement, false, null);
        try {
            // Indices are looked up by column name once, before the loop. getColumnIndexOrThrow
            // throws IllegalArgumentException if the result lacks a column, so renaming a column
            // needs the same change in each mapper of this class.
            int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            int _cursorIndexOfAirplay = CursorUtil.getColumnIndexOrThrow(_cursor, "airplay");
            // Sizing the list from getCount lets it be filled without regrowing.
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                // Text columns are checked with isNull so that a SQL NULL becomes a Java null,
                // while the integer columns are read directly.
                String _tmpFilterSelectedOrigin = _cursor.isNull(_cursorIndexOfFilterSelectedOrigin) ? null : _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                long _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder = _cursor.isNull(_cursorIndexOfAddProgramReminder) ? null : _cursor.getString(_cursorIndexOfAddProgramReminder);
                // Any nonzero value counts as true. loadUnhandled selects rows where this flag is
                // 0, and markSynced writes 1.
                boolean _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfImageId);
                // image_id holds an int code that the converter maps to a HardwareModel.
                HardwareModel _tmpItemType = HardwareModelConverter.toHardwareModel(_tmp);
                String _tmpAirplay = _cursor.isNull(_cursorIndexOfAirplay) ? null : _cursor.getString(_cursorIndexOfAirplay);
                // The airplay text, which may be null, is parsed into the list that DubEntity
                // stores.
                ArrayList _tmpAirplayVal = PermissionListConverter.fromString(_tmpAirplay);
                // The argument order must match the DubEntity constructor: dismiss id, origin,
                // genre id, event reminder, program reminder, flag, item type, list.
                arrayList.add(new DubEntity(_tmpActionAlarmNotificationDismiss, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpItemType, _tmpAirplayVal));
            }
            return arrayList;
        } finally {
            // The cursor is closed and then the query is released even if mapping throws. Release
            // returns the RoomSQLiteQuery to Room's shared pool, so it must not be used after this
            // point.
            _cursor.close();
            tmpStatement.release();
        }
    }

    /**
     * Looks up the row whose action_alarm_notification_dismiss equals dismissId, since IN with a
     * single placeholder acts as equality. Returns null when no row matches, and returns only the
     * first row if several match.
     */
    @Override
    public final ExceptionItem findByDismissId(long dismissId) {
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE action_alarm_notification_dismiss IN (?)", 1);
        tmpStatement.bindLong(1, dismissId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, tmpStatement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfAirplay = CursorUtil.getColumnIndexOrThrow(_cursor, "airplay");
            DubEntity _result = null;
            // moveToFirst is false on an empty result, which leaves _result null.
            if (_cursor.moveToFirst()) {
                long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                String _tmpFilterSelectedOrigin = _cursor.isNull(_cursorIndexOfFilterSelectedOrigin) ? null : _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                long _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder = _cursor.isNull(_cursorIndexOfAddProgramReminder) ? null : _cursor.getString(_cursorIndexOfAddProgramReminder);
                boolean _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfImageId);
                HardwareModel _tmpItemType = HardwareModelConverter.toHardwareModel(_tmp);
                String _tmpAirplay = _cursor.isNull(_cursorIndexOfAirplay) ? null : _cursor.getString(_cursorIndexOfAirplay);
                ArrayList _tmpAirplayVal = PermissionListConverter.fromString(_tmpAirplay);
                _result = new DubEntity(_tmpActionAlarmNotificationDismiss, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpItemType, _tmpAirplayVal);
            }
            return _result;
        } finally {
            _cursor.close();
            tmpStatement.release();
        }
    }

    /**
     * Returns the row whose genre_id is closest to genreId, or null for an empty table. For
     * example, genre_id values 100, 130 and 160 with genreId 140 give distances 40, 10 and 20, so
     * the row with 130 is returned. Rows at equal distance come in no defined order, so either one
     * may be picked.
     */
    @Override
    public final ExceptionItem findNearest(long genreId) {
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire("SELECT * FROM dub ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        tmpStatement.bindLong(1, genreId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, tmpStatement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfAirplay = CursorUtil.getColumnIndexOrThrow(_cursor, "airplay");
            DubEntity _result = null;
            if (_cursor.moveToFirst()) {
                long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                String _tmpFilterSelectedOrigin = _cursor.isNull(_cursorIndexOfFilterSelectedOrigin) ? null : _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                long _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder = _cursor.isNull(_cursorIndexOfAddProgramReminder) ? null : _cursor.getString(_cursorIndexOfAddProgramReminder);
                boolean _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfImageId);
                HardwareModel _tmpItemType = HardwareModelConverter.toHardwareModel(_tmp);
                String _tmpAirplay = _cursor.isNull(_cursorIndexOfAirplay) ? null : _cursor.getString(_cursorIndexOfAirplay);
                ArrayList _tmpAirplayVal = PermissionListConverter.fromString(_tmpAirplay);
                _result = new DubEntity(_tmpActionAlarmNotificationDismiss, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpItemType, _tmpAirplayVal);
            }
            return _result;
        } finally {
            _cursor.close();
            tmpStatement.release();
        }
    }

    /**
     * Deletes the rows whose action_alarm_notification_dismiss is in list and returns how many
     * were removed. The raw list must hold Long or null, and any other element throws
     * ClassCastException while binding. An empty list yields IN (), which SQLite accepts as
     * matching nothing, so the method returns 0.
     */
    @Override
    public final int deleteByIds(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM dub WHERE action_alarm_notification_dismiss IN (");
        // Appends one placeholder per element, joined by commas: three ids give DELETE FROM dub
        // WHERE action_alarm_notification_dismiss IN (?,?,?).
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(")");
        String sql = _stringBuilder.toString();
        // The statement is compiled for this exact list size, so it is built anew on each call
        // rather than taken from a holder. A very long list can exceed SQLite's limit on bound
        // parameters.
        SupportSQLiteStatement _stmt = this.database.compileStatement(sql);
        // SQLite parameter indices start at 1.
        int _argIndex = 1;
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            Long item = it.next();
            // A null element binds NULL, and x IN (NULL) is never true in SQL, so that element
            // deletes nothing.
            if (item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, item.longValue());
            }
            _argIndex++;
        }
        // Binding happens before the transaction opens and only the execution sits inside it. If
        // the execution throws, endTransaction runs without the success mark and the delete rolls
        // back.
        this.database.beginTransaction();
        try {
            int _tmp = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows not yet marked by markSynced, largest add_event_reminder first.
     * Once markSynced sets a row's flag to 1 the row stops appearing here, so alternating the two
     * calls pages through the unmarked rows newest first.
     */
    @Override
    public final List<DubEntity> loadUnhandled(int limit) {
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        // only rows whose hardware_model flag is still unset
        tmpStatement.bindLong(1, 0);
        // The limit takes the second placeholder, after the flag value.
        tmpStatement.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, tmpStatement, false, null);
        try {
            int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            int _cursorIndexOfAirplay = CursorUtil.getColumnIndexOrThrow(_cursor, "airplay");
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                String _tmpFilterSelectedOrigin = _cursor.isNull(_cursorIndexOfFilterSelectedOrigin) ? null : _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                long _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder = _cursor.isNull(_cursorIndexOfAddProgramReminder) ? null : _cursor.getString(_cursorIndexOfAddProgramReminder);
                boolean _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfImageId);
                HardwareModel _tmpItemType = HardwareModelConverter.toHardwareModel(_tmp);
                String _tmpAirplay = _cursor.isNull(_cursorIndexOfAirplay) ? null : _cursor.getString(_cursorIndexOfAirplay);
                ArrayList _tmpAirplayVal = PermissionListConverter.fromString(_tmpAirplay);
                arrayList.add(new DubEntity(_tmpActionAlarmNotificationDismiss, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpItemType, _tmpAirplayVal));
            }
            return arrayList;
        } finally {
            _cursor.close();
            tmpStatement.release();
        }
    }

    /**
     * Returns rows that match both origin and imageId, largest add_event_reminder first. The limit
     * is bound to the constant 1, so the list holds at most one entity. imageId binds to the
     * second placeholder even though it is the first parameter.
     */
    @Override
    public final List<DubEntity> getByOriginAndImage(int imageId, String origin) {
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        // A null origin binds NULL, and filter_selected_origin = NULL is never true in SQL, so the
        // result is then an empty list.
        if (origin == null) {
            tmpStatement.bindNull(1);
        } else {
            tmpStatement.bindString(1, origin);
        }
        tmpStatement.bindLong(2, imageId);
        tmpStatement.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, tmpStatement, false, null);
        try {
            int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            int _cursorIndexOfAirplay = CursorUtil.getColumnIndexOrThrow(_cursor, "airplay");
            ArrayList arrayList = new ArrayList(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                String _tmpFilterSelectedOrigin = _cursor.isNull(_cursorIndexOfFilterSelectedOrigin) ? null : _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                long _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder = _cursor.isNull(_cursorIndexOfAddProgramReminder) ? null : _cursor.getString(_cursorIndexOfAddProgramReminder);
                boolean _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfImageId);
                HardwareModel _tmpItemType = HardwareModelConverter.toHardwareModel(_tmp);
                String _tmpAirplay = _cursor.isNull(_cursorIndexOfAirplay) ? null : _cursor.getString(_cursorIndexOfAirplay);
                ArrayList _tmpAirplayVal = PermissionListConverter.fromString(_tmpAirplay);
                arrayList.add(new DubEntity(_tmpActionAlarmNotificationDismiss, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpItemType, _tmpAirplayVal));
            }
            return arrayList;
        } finally {
            _cursor.close();
            tmpStatement.release();
        }
    }

    /**
     * Sets hardware_model on the listed rows and returns how many changed. Elements follow the
     * same rules as in deleteByIds: Long or null.
     */
    @Override
    public final int markSynced(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE dub SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        // For example, the list [7, 9] gives UPDATE dub SET hardware_model = ? WHERE
        // action_alarm_notification_dismiss in (?,?), with 1 bound at index 1, 7 at index 2 and 9
        // at index 3. An empty list gives in (), which changes no row.
        StringUtil.appendPlaceholders(_stringBuilder, list.size());
        _stringBuilder.append(")");
        String sql = _stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.database.compileStatement(sql);
        // marks the given rows by setting hardware_model to 1
        _stmt.bindLong(1, 1);
        // Ids start at index 2 because index 1 holds the flag value.
        int _argIndex2 = 2;
        Iterator<Long> it = list.iterator();
        while (it.hasNext()) {
            Long item = it.next();
            if (item == null) {
                _stmt.bindNull(_argIndex2);
            } else {
                _stmt.bindLong(_argIndex2, item.longValue());
            }
            _argIndex2++;
        }
        // As in deleteByIds, only the execution runs inside the transaction, so a failure leaves
        // every listed row unchanged.
        this.database.beginTransaction();
        try {
            int _tmp = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts one entity through insertAdapter and returns the row id the adapter reports. item
     * must be a DubEntity; anything else throws ClassCastException before the transaction opens.
     */
    @Override
    public final long insertItem(ExceptionItem item) {
        DubEntity dubEntity = (DubEntity) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.insertAdapter.insertAndReturnId(dubEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Works like insertItem, but writes through batchInsertAdapter, the same adapter that
     * insertAll uses.
     */
    @Override
    public final long insert(ExceptionItem item) {
        DubEntity dubEntity = (DubEntity) item;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.batchInsertAdapter.insertAndReturnId(dubEntity);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts every entity in list inside a single transaction and returns the ids from
     * batchInsertAdapter. If any insert throws, the transaction ends without the success mark and
     * the rows already inserted in this call roll back.
     */
    @Override
    public final List<Long> insertAll(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> idList = this.batchInsertAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return idList;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Among rows whose filter_selected_origin equals origin, returns the one whose genre_id is
     * closest to genreId, or null if there is none. For example, rows with genre_id 5 and 20 and a
     * genreId of 12 give distances 7 and 8, so the row with 5 is returned. A null origin matches
     * nothing because = NULL is never true.
     */
    @Override
    public final ExceptionItem findNearestByOrigin(String origin, long genreId) {
        final RoomSQLiteQuery tmpStatement = RoomSQLiteQuery.acquire("SELECT * FROM dub WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        if (origin == null) {
            tmpStatement.bindNull(1);
        } else {
            tmpStatement.bindString(1, origin);
        }
        tmpStatement.bindLong(2, genreId);
        this.database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.database, tmpStatement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddEventReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfAirplay = CursorUtil.getColumnIndexOrThrow(_cursor, "airplay");
            DubEntity _result = null;
            if (_cursor.moveToFirst()) {
                long _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                String _tmpFilterSelectedOrigin = _cursor.isNull(_cursorIndexOfFilterSelectedOrigin) ? null : _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                long _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                long _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                String _tmpAddProgramReminder = _cursor.isNull(_cursorIndexOfAddProgramReminder) ? null : _cursor.getString(_cursorIndexOfAddProgramReminder);
                boolean _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                int _tmp = _cursor.getInt(_cursorIndexOfImageId);
                HardwareModel _tmpItemType = HardwareModelConverter.toHardwareModel(_tmp);
                String _tmpAirplay = _cursor.isNull(_cursorIndexOfAirplay) ? null : _cursor.getString(_cursorIndexOfAirplay);
                ArrayList _tmpAirplayVal = PermissionListConverter.fromString(_tmpAirplay);
                _result = new DubEntity(_tmpActionAlarmNotificationDismiss, _tmpFilterSelectedOrigin, _tmpGenreId, _tmpAddEventReminder, _tmpAddProgramReminder, _tmpHardwareModel, _tmpItemType, _tmpAirplayVal);
            }
            return _result;
        } finally {
            _cursor.close();
            tmpStatement.release();
        }
    }

    /**
     * Casting through Object compiles whatever the static types are. At run time, anything that is
     * not a DubEntity throws ClassCastException. Returns the number of rows changed.
     */
    @Override
    public final int update(BaseModel baseModel) {
        DubEntity dubEntity = (DubEntity) (Object) baseModel;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The adapter's count is captured before the commit is marked, and it is returned only
            // after endTransaction has run in the finally block.
            int _total = this.updateAdapter.handle(dubEntity);
            this.database.setTransactionSuccessful();
            return _total;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Acquires a statement from deleteOlderStatement, binds time as its first argument and returns
     * the number of rows removed. The statement is released after endTransaction in the finally
     * block, so it goes back to the holder whether the delete commits or throws.
     */
    @Override
    public final int deleteOlderThan(long time) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteOlderStatement.acquire();
        _stmt.bindLong(1, time);
        this.database.beginTransaction();
        try {
            int _tmp = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.database.endTransaction();
            this.deleteOlderStatement.release(_stmt);
        }
    }

    /**
     * Follows the same acquire, bind and release pattern as deleteOlderThan, with its own statement.
     */
    @Override
    public final int deleteSyncedOlderThan(long time) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement _stmt = this.deleteSyncedOlderStatement.acquire();
        // time is the statement's first argument, as in deleteOlderThan. Which rows are removed
        // depends on the SQL held by deleteSyncedOlderStatement.
        _stmt.bindLong(1, time);
        this.database.beginTransaction();
        try {
            int _tmp = _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return _tmp;
        } finally {
            this.database.endTransaction();
            this.deleteSyncedOlderStatement.release(_stmt);
        }
    }

    /**
     * Runs the base class lookup inside a transaction on this.database and casts the result. A
     * null result passes through the cast, while a result that is not a DubEntity throws
     * ClassCastException and ends the transaction without the success mark.
     */
    @Override
    public final ExceptionItem findItem(String selection, int limit) {
        this.database.beginTransaction();
        try {
            DubEntity excItem = (DubEntity) super.findItem(selection, limit);
            this.database.setTransactionSuccessful();
            return excItem;
        } finally {
            this.database.endTransaction();
        }
    }
}
