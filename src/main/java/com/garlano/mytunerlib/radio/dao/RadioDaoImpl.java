/*
 * Room-backed data access for the radio table: reads map each cursor row into a RadioEntity, and
 * writes run inside a transaction on the shared database. Fixed deletes reuse statements built in
 * the constructor and are bound on each call, while deletes and updates keyed by an id list
 * compile fresh SQL sized to that list. loadUnhandled and markSynced work as a pair over the
 * hardware_model flag: the first reads rows where the flag is 0, and the second sets it to 1 for
 * the given ids. Every read closes its cursor and releases its query in a finally block, so a
 * failure partway through a read leaks neither.
 */
package com.garlano.mytunerlib.radio.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;
import com.garlano.mytunerlib.model.entity.RadioEntity;
import com.garlano.mytunerlib.dao.BaseDao;

import java.util.ArrayList;
import java.util.List;

public final class RadioDaoImpl extends BaseDao<RadioEntity> {
    public final HardwareModelConverter converter = new HardwareModelConverter();
    /**
     * The one database that every method asserts against, opens transactions on, and compiles or
     * queries through.
     */
    public final RoomDatabase database;
    public final InsertOrIgnoreRadioAdapter insertOrIgnoreAdapter;
    public final InsertOrReplaceRadioAdapter insertOrReplaceAdapter;
    public final UpdateRadioAdapter updateAdapter;
    /**
     * Shared statements: acquire hands out the compiled statement and release returns it, so each
     * call binds its own cutoff without compiling the SQL again.
     */
    public final DeleteOlderThanEventReminderQuery deleteOlderStatement;
    public final DeleteSyncedOlderThanQuery deleteSyncedStatement;

    /**
     * Builds the adapters and statements once against the given database. The adapters also
     * receive this DAO, and the insert, replace and update methods below delegate to them.
     */
    public RadioDaoImpl(TunesDatabase_Impl database) {
        this.database = database;
        this.insertOrIgnoreAdapter = new InsertOrIgnoreRadioAdapter(this, database);
        this.insertOrReplaceAdapter = new InsertOrReplaceRadioAdapter(this, database);
        // Some statements are created but never used by this DAO
        new DeleteRadioByIdQuery(database);
        this.updateAdapter = new UpdateRadioAdapter(this, database);
        new DeleteByAlarmDismissQuery(database);
        new DeleteByProgramReminderQuery(database);
        this.deleteOlderStatement = new DeleteOlderThanEventReminderQuery(database);
        new DeleteByEventReminderInQuery(database);
        new DeleteAllRadiosQuery(database);
        this.deleteSyncedStatement = new DeleteSyncedOlderThanQuery(database);
    }

    /**
     * Deletes rows whose add_event_reminder is below eventReminder and returns the count that
     * SQLite reports. For example, rows at 100, 200 and 300 with a cutoff of 250 lose two rows and
     * the method returns 2.
     */
    @Override
    public int deleteOlderThan(long eventReminder) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteOlderStatement.acquire();
        stmt.bindLong(1, eventReminder);
        // The value is bound before the transaction opens. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped, so endTransaction rolls back and the finally block
        // still releases the shared statement.
        this.database.beginTransaction();
        try {
            int result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
            this.deleteOlderStatement.release(stmt);
        }
    }

    /**
     * Follows the same flow as deleteOlderThan, but through the DeleteSyncedOlderThanQuery
     * statement, whose SQL takes the cutoff as its first parameter. Returns the number of rows
     * removed.
     */
    @Override
    public int deleteSyncedOlderThan(long eventReminder) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = this.deleteSyncedStatement.acquire();
        stmt.bindLong(1, eventReminder);
        this.database.beginTransaction();
        try {
            int result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
            this.deleteSyncedStatement.release(stmt);
        }
    }

    /**
     * Deletes rows whose action_alarm_notification_dismiss value is in the list and returns how
     * many were removed. The SQL is built on each call because the placeholder count follows the
     * list size, so it is compiled fresh rather than taken from a shared statement.
     */
    @Override
    public int deleteByIds(List list) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder sb = StringUtil.newStringBuilder();
        sb.append("DELETE FROM radio WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(sb, list.size());
        sb.append(")");
        SupportSQLiteStatement stmt = this.database.compileStatement(sb.toString());
        // Parameters are 1-based: ids [4, 9, 12] give "IN (?,?,?)", bound to 4, 9 and 12 at
        // positions 1 to 3. A null element binds NULL, which IN never matches.
        int index = 1;
        // The unchecked cast means a non-Long element throws ClassCastException while binding,
        // before any transaction starts.
        for (Long id : (List<Long>) list) {
            if (id == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindLong(index, id.longValue());
            }
            index++;
        }
        this.database.beginTransaction();
        try {
            int result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns up to limit rows, largest add_event_reminder first. SQLite treats a negative LIMIT
     * as no limit, and an empty table gives an empty list.
     */
    @Override
    public List getLatest(int limit) {
        // Takes a pooled query sized for one argument; it must be given back with release, which
        // the finally block does.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM radio ORDER BY add_event_reminder DESC LIMIT ?", 1);
        statement.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            // Column positions are looked up by name once per query. getColumnIndexOrThrow throws
            // if the result lacks a column, so a renamed column fails here instead of reading the
            // wrong field.
            int alarmDismissIdx = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int originIdx = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdx = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int sleepIdx = CursorUtil.getColumnIndexOrThrow(cursor, "sleep");
            int prefsIdx = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
            int eventReminderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIdx = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareIdx = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIdx = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            // getCount sizes the list to the exact number of rows returned.
            List<RadioEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The entity's first field comes from action_alarm_notification_dismiss, the same
                // column that deleteByIds, findByDismissId and markSynced use as the row key.
                long radioId = cursor.getLong(alarmDismissIdx);
                // Text columns go through isNull so that NULL is carried as a Java null; the
                // numeric columns are read directly without that check.
                String selectedOrigin = cursor.isNull(originIdx) ? null : cursor.getString(originIdx);
                long genreId = cursor.getLong(genreIdx);
                String sleep = cursor.isNull(sleepIdx) ? null : cursor.getString(sleepIdx);
                String preferences = cursor.isNull(prefsIdx) ? null : cursor.getString(prefsIdx);
                long addEventReminder = cursor.getLong(eventReminderIdx);
                String addProgramReminder = cursor.isNull(programReminderIdx) ? null : cursor.getString(programReminderIdx);
                // hardware_model is stored as an integer and any nonzero value reads as true, so 0
                // is the only false state; that is the value loadUnhandled filters on.
                boolean isHardwareModel = cursor.getInt(hardwareIdx) != 0;
                int imageIdValue = cursor.getInt(imageIdIdx);
                // image_id holds an int that HardwareModelConverter turns into a HardwareModel,
                // which fills the entity's last constructor argument.
                HardwareModel imageId = HardwareModelConverter.toHardwareModel(imageIdValue);
                rows.add(new RadioEntity(radioId, selectedOrigin, genreId, sleep, preferences, addEventReminder, addProgramReminder, isHardwareModel, imageId));
            }
            return rows;
        } finally {
            // The cursor is closed and the pooled RoomSQLiteQuery released even if mapping a row
            // throws.
            cursor.close();
            statement.release();
        }
    }

    /**
     * Looks up one row by its action_alarm_notification_dismiss value, with the single-element IN
     * acting as equality. Returns null when no row matches, and only the first row when several
     * do.
     */
    @Override
    public ExceptionItem findByDismissId(long dismissId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM radio WHERE action_alarm_notification_dismiss IN (?)", 1);
        statement.bindLong(1, dismissId);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idxDismiss = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int idxOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int idxGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int idxSleep = CursorUtil.getColumnIndexOrThrow(cursor, "sleep");
            int idxPrefs = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
            int idxEventReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int idxProgramReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int idxHardwareModel = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int idxImageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            RadioEntity result = null;
            // moveToFirst is false on an empty result, which leaves result null.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idxDismiss);
                String selectedOrigin = cursor.isNull(idxOrigin) ? null : cursor.getString(idxOrigin);
                long genreId = cursor.getLong(idxGenre);
                String sleep = cursor.isNull(idxSleep) ? null : cursor.getString(idxSleep);
                String preferences = cursor.isNull(idxPrefs) ? null : cursor.getString(idxPrefs);
                long eventReminder = cursor.getLong(idxEventReminder);
                String programReminder = cursor.isNull(idxProgramReminder) ? null : cursor.getString(idxProgramReminder);
                boolean hardwareModel = cursor.getInt(idxHardwareModel) != 0;
                int imageId = cursor.getInt(idxImageId);
                HardwareModel imageIdModel = HardwareModelConverter.toHardwareModel(imageId);
                result = new RadioEntity(id, selectedOrigin, genreId, sleep, preferences, eventReminder, programReminder, hardwareModel, imageIdModel);
            }
            return result;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Picks the row with the given filter_selected_origin whose genre_id is closest to genreId.
     * For genreId 10 against rows at 7 and 12, the distances are 3 and 2, so the row at 12 wins;
     * ties have no defined order.
     */
    @Override
    public ExceptionItem findNearestByOrigin(String origin, long genreId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM radio WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        // A null origin binds NULL, and "= NULL" is never true in SQL, so the query then finds no
        // row and the method returns null.
        if (origin == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, origin);
        }
        statement.bindLong(2, genreId);
        this.database.assertNotSuspendingTransaction();
        RadioEntity radioEntity = null;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idxDismiss = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int idxOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int idxGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int idxSleep = CursorUtil.getColumnIndexOrThrow(cursor, "sleep");
            int idxPrefs = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
            int idxEventReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int idxProgramReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int idxHardwareModel = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int idxImageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idxDismiss);
                String selectedOrigin = cursor.isNull(idxOrigin) ? null : cursor.getString(idxOrigin);
                long rowGenreId = cursor.getLong(idxGenre);
                String sleep = cursor.isNull(idxSleep) ? null : cursor.getString(idxSleep);
                String preferences = cursor.isNull(idxPrefs) ? null : cursor.getString(idxPrefs);
                long eventReminder = cursor.getLong(idxEventReminder);
                String programReminder = cursor.isNull(idxProgramReminder) ? null : cursor.getString(idxProgramReminder);
                boolean hardwareModel = cursor.getInt(idxHardwareModel) != 0;
                int imageIdValue = cursor.getInt(idxImageId);
                HardwareModel imageId = HardwareModelConverter.toHardwareModel(imageIdValue);
                radioEntity = new RadioEntity(id, selectedOrigin, rowGenreId, sleep, preferences, eventReminder, programReminder, hardwareModel, imageId);
            }
        } finally {
            cursor.close();
            statement.release();
        }
        // Returned after the finally block, so the cursor is already closed; the value is null
        // when no row matched.
        return radioEntity;
    }

    /**
     * Returns up to limit rows whose hardware_model flag is 0, largest add_event_reminder first.
     * markSynced sets the flag to 1 for handled ids, so those rows drop out of later calls.
     */
    @Override
    public List loadUnhandled(int limit) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM radio WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        statement.bindLong(1, 0);
        statement.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idxDismiss = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int idxOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int idxGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int idxSleep = CursorUtil.getColumnIndexOrThrow(cursor, "sleep");
            int idxPrefs = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
            int idxEventReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int idxProgramReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int idxHardwareModel = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int idxImageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            ArrayList<RadioEntity> rows = new ArrayList<>(cursor.getCount());
            // Each row is mapped with the same column reads as getLatest.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idxDismiss);
                String selectedOrigin = cursor.isNull(idxOrigin) ? null : cursor.getString(idxOrigin);
                long genreId = cursor.getLong(idxGenre);
                String sleep = cursor.isNull(idxSleep) ? null : cursor.getString(idxSleep);
                String preferences = cursor.isNull(idxPrefs) ? null : cursor.getString(idxPrefs);
                long eventReminder = cursor.getLong(idxEventReminder);
                String programReminder = cursor.isNull(idxProgramReminder) ? null : cursor.getString(idxProgramReminder);
                boolean hardwareModel = cursor.getInt(idxHardwareModel) != 0;
                int imageIdValue = cursor.getInt(idxImageId);
                rows.add(new RadioEntity(id, selectedOrigin, genreId, sleep, preferences, eventReminder, programReminder, hardwareModel, HardwareModelConverter.toHardwareModel(imageIdValue)));
            }
            return rows;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Returns rows that match both origin and image_id, newest add_event_reminder first. The LIMIT
     * parameter is bound to 1, so the list holds at most one entity, and a null origin matches
     * nothing, giving an empty list.
     */
    @Override
    public List getByOriginAndImage(int imageId, String origin) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM radio WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        if (origin == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, origin);
        }
        statement.bindLong(2, imageId);
        statement.bindLong(3, 1);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idxDismiss = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int idxOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int idxGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int idxSleep = CursorUtil.getColumnIndexOrThrow(cursor, "sleep");
            int idxPrefs = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
            int idxEventReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int idxProgramReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int idxHardwareModel = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int idxImageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            ArrayList<RadioEntity> rows = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idxDismiss);
                String selectedOrigin = cursor.isNull(idxOrigin) ? null : cursor.getString(idxOrigin);
                long genreId = cursor.getLong(idxGenre);
                String sleep = cursor.isNull(idxSleep) ? null : cursor.getString(idxSleep);
                String preferences = cursor.isNull(idxPrefs) ? null : cursor.getString(idxPrefs);
                long eventReminder = cursor.getLong(idxEventReminder);
                String programReminder = cursor.isNull(idxProgramReminder) ? null : cursor.getString(idxProgramReminder);
                boolean hardwareModel = cursor.getInt(idxHardwareModel) != 0;
                int imageIdValue = cursor.getInt(idxImageId);
                rows.add(new RadioEntity(id, selectedOrigin, genreId, sleep, preferences, eventReminder, programReminder, hardwareModel, HardwareModelConverter.toHardwareModel(imageIdValue)));
            }
            return rows;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Sets hardware_model to 1 for rows whose action_alarm_notification_dismiss is in ids and
     * returns the number of rows updated.
     */
    @Override
    public int markSynced(List ids) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE radio SET hardware_model = ");
        builder.append("?");
        builder.append(" WHERE action_alarm_notification_dismiss in (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        SupportSQLiteStatement stmt = this.database.compileStatement(builder.toString());
        // Parameter 1 is the flag value, so ids bind from position 2. For ids [5, 7] the SQL ends
        // "hardware_model = ? WHERE ... in (?,?)", bound to 1, 5 and 7; without the shift an id
        // would be written into the flag.
        stmt.bindLong(1, 1);
        int index = 2;
        for (Long id : (List<Long>) ids) {
            if (id == null) {
                stmt.bindNull(index);
            } else {
                stmt.bindLong(index, id.longValue());
            }
            index++;
        }
        // The update runs in its own transaction; an exception skips setTransactionSuccessful, so
        // endTransaction rolls it back.
        this.database.beginTransaction();
        try {
            int result = stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Inserts the whole list through insertOrIgnoreAdapter in one transaction and returns the id
     * list that the adapter reports. If the adapter throws partway, the transaction rolls back and
     * no row of the batch is kept.
     */
    @Override
    public List insertAll(List list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            List<Long> result = this.insertOrIgnoreAdapter.insertAndReturnIdsList(list);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insert(ExceptionItem exceptionItem) {
        // The cast throws ClassCastException for any ExceptionItem that is not a RadioEntity, and
        // this happens before the transaction opens.
        RadioEntity radioEntity = (RadioEntity) exceptionItem;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses insertOrIgnoreAdapter, the same adapter as insertAll, not the
            // insertOrReplaceAdapter used by insertItem.
            long insertAndReturnId = this.insertOrIgnoreAdapter.insertAndReturnId(radioEntity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public long insertItem(ExceptionItem exceptionItem) {
        // As in insert, the cast fails before any transaction when the item is not a RadioEntity.
        RadioEntity radioEntity = (RadioEntity) exceptionItem;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Returns the id reported by insertOrReplaceAdapter for the new row.
            long insertAndReturnId = this.insertOrReplaceAdapter.insertAndReturnId(radioEntity);
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Writes the entity through updateAdapter in a transaction and returns the count the adapter
     * reports. A non-RadioEntity argument fails at the cast.
     */
    @Override
    public int update(BaseModel baseModel) {
        RadioEntity radioEntity = (RadioEntity) baseModel;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            int handle = this.updateAdapter.handle(radioEntity);
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Works like findNearestByOrigin without the origin filter: it returns the row whose genre_id
     * is nearest genreId across the whole table, or null when the table is empty. For genreId 50
     * with rows at 40 and 55, the row at 55 is returned.
     */
    @Override
    public ExceptionItem findNearest(long genreId) {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM radio ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        statement.bindLong(1, genreId);
        this.database.assertNotSuspendingTransaction();
        RadioEntity radioEntity = null;
        Cursor cursor = DBUtil.query(this.database, statement, false, null);
        try {
            int idxDismiss = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int idxOrigin = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int idxGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int idxSleep = CursorUtil.getColumnIndexOrThrow(cursor, "sleep");
            int idxPrefs = CursorUtil.getColumnIndexOrThrow(cursor, "preferences");
            int idxEventReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int idxProgramReminder = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int idxHardwareModel = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int idxImageId = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idxDismiss);
                String selectedOrigin = cursor.isNull(idxOrigin) ? null : cursor.getString(idxOrigin);
                long rowGenreId = cursor.getLong(idxGenre);
                String sleep = cursor.isNull(idxSleep) ? null : cursor.getString(idxSleep);
                String preferences = cursor.isNull(idxPrefs) ? null : cursor.getString(idxPrefs);
                long eventReminder = cursor.getLong(idxEventReminder);
                String programReminder = cursor.isNull(idxProgramReminder) ? null : cursor.getString(idxProgramReminder);
                boolean hardwareModel = cursor.getInt(idxHardwareModel) != 0;
                int imageIdValue = cursor.getInt(idxImageId);
                HardwareModel imageId = HardwareModelConverter.toHardwareModel(imageIdValue);
                radioEntity = new RadioEntity(id, selectedOrigin, rowGenreId, sleep, preferences, eventReminder, programReminder, hardwareModel, imageId);
            }
            return radioEntity;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Runs the inherited findItem inside one transaction, so any reads and writes it makes commit
     * together or roll back together if it throws. The result is passed through unchanged.
     */
    @Override
    public ExceptionItem findItem(String originName, int image) {
        this.database.beginTransaction();
        try {
            ExceptionItem result = super.findItem(originName, image);
            this.database.setTransactionSuccessful();
            return result;
        } finally {
            this.database.endTransaction();
        }
    }
}
