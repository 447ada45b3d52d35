/*
 * Reads and writes the `file` table through one RoomDatabase, mapping each result row to a
 * FileEntity by column name. Each SELECT acquires a pooled RoomSQLiteQuery and runs it through
 * DBUtil; the finally block then closes the cursor and releases the query. Every write runs inside
 * a transaction, whether it goes through an insert or update adapter, one of two pooled delete
 * statements, or SQL built per call with one placeholder per key. Its endTransaction in finally
 * rolls back unless setTransactionSuccessful was reached. The hardware_model column links
 * markSynced, which sets it to 1, with loadUnhandled, which reads only rows where it is 0.
 */
package com.garlano.mytunerlib.dao2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.model.FileEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class FileDao extends BaseDao<FileEntity> {
    /**
     * Every method runs its SQL and transactions on this database, and the adapters and statements
     * below are built from the same instance.
     */
    public final RoomDatabase database;
    /**
     * Used by insert and insertAll; insertItem uses fileInsertAdapter instead.
     */
    public final FileListInsertAdapter fileListInsertAdapter;
    public final FileInsertAdapter fileInsertAdapter;
    public final FileUpdateAdapter fileUpdateAdapter;
    /**
     * Pooled statement: deleteOlderThan acquires it, binds the cutoff time and releases it in
     * finally.
     */
    public final DeleteOldAlarmsQuery deleteOlderStatement;
    /**
     * Pooled statement for deleteSyncedOlderThan, handled the same way as deleteOlderStatement.
     */
    public final DeleteFileByFavorite deleteSyncedOlderStatement;

    public FileDao(TunesDatabase database) {
        this.database = database;
        this.fileListInsertAdapter = new FileListInsertAdapter(database);
        this.fileInsertAdapter = new FileInsertAdapter(database);
        new FileDeleteAdapter(database);
        this.fileUpdateAdapter = new FileUpdateAdapter(database);
        new DeleteFileById(database);
        new DeleteFileByProgramReminder(database);
        this.deleteOlderStatement = new DeleteOldAlarmsQuery(database);
        new DeleteByFavoriteQuery(database);
        new DeleteAllQuery(database);
        this.deleteSyncedOlderStatement = new DeleteFileByFavorite(database);
    }

    /**
     * Deletes through the pooled statement from deleteOlderStatement and returns the number of rows
     * removed. Its SQL lives in DeleteOldAlarmsQuery, so which rows the time matches is decided
     * there.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteOlderThan(long time) {
        // Room's thread check runs before anything is acquired or begun, so if it throws there is
        // nothing to release or end.
        this.database.assertNotSuspendingTransaction();
        // acquire hands back a compiled statement that can be reused across calls. The release in
        // finally lets the next call get it again, even when the delete throws.
        SupportSQLiteStatement statement = this.deleteOlderStatement.acquire();
        statement.bindLong(1, time);
        this.database.beginTransaction();
        try {
            // executeUpdateDelete returns how many rows the DELETE removed, for example 3 when
            // three rows match.
            int updatedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            // If setTransactionSuccessful was never reached, as when the delete throws, ending
            // here rolls the delete back.
            this.database.endTransaction();
            this.deleteOlderStatement.release(statement);
        }
    }

    /**
     * Same pattern as deleteOlderThan, with the SQL held by DeleteFileByFavorite.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteSyncedOlderThan(long time) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteSyncedOlderStatement.acquire();
        statement.bindLong(1, time);
        this.database.beginTransaction();
        try {
            int updatedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.database.endTransaction();
            this.deleteSyncedOlderStatement.release(statement);
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteByIds(List ids) {
        this.database.assertNotSuspendingTransaction();
        // The IN list is built per call with one placeholder per id. Three ids give "DELETE FROM
        // file WHERE action_alarm_notification_dismiss IN (?,?,?)", bound at 1, 2 and 3. An empty
        // list gives "IN ()" and deletes nothing.
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM file WHERE action_alarm_notification_dismiss IN (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        // Compiled fresh each call rather than pooled, because the SQL text depends on the list
        // size.
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        int i = 1;
        // The raw List is read as Long, so an element of any other type throws ClassCastException
        // here.
        for (Long l : (List<Long>) ids) {
            // A null id binds NULL, which IN never matches. i still advances, so the ids after it
            // keep their positions.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            // The same id listed twice still removes its matching row only once, and the count
            // reflects rows, not list entries.
            int updatedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findItem(String origin, int image) {
        // The inherited lookup runs inside this DAO's transaction. A null result passes the cast
        // unchanged and is returned as null.
        this.database.beginTransaction();
        try {
            FileEntity fileEntity = (FileEntity) super.findItem(origin, image);
            this.database.setTransactionSuccessful();
            return fileEntity;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * The row is chosen by distance from time, as described at findNearest, inside a
     * transaction. Returns null on an empty table.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findNearestByOrigin(String origin, long time) {
        this.database.beginTransaction();
        try {
            // origin takes no part in the lookup; only time is passed on to findNearest.
            FileEntity nearestFile = findNearest(time);
            this.database.setTransactionSuccessful();
            return nearestFile;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List<FileEntity> getLatest(int limit) {
        // With no ORDER BY, SQLite decides which rows fill the limit. A negative limit means no
        // upper bound in SQLite, so -1 returns every row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM file LIMIT ?", 1);
        query.bindLong(1, limit);
        this.database.assertNotSuspendingTransaction();
        // false asks DBUtil not to copy the cursor, and null passes no cancellation signal.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once, before the loop. If a column is missing
            // from the result, getColumnIndexOrThrow throws IllegalArgumentException.
            int actionAlarmNotificationDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int addFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_favorite");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int dismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismiss");
            int editIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edit");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            // Sized to the row count so the list does not grow while it fills.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Arguments follow FileEntity's constructor order. Nullable columns become null
                // when the cell is NULL, and the rest are read as primitives. hardware_model
                // becomes a boolean: 1 gives true and 0 gives false.
                arrayList.add(new FileEntity(cursor.getLong(actionAlarmNotificationDismissIndex), cursor.getLong(addFavoriteIndex), cursor.getLong(alarmIndex), cursor.getDouble(clickedIndex), cursor.getDouble(deviceIndex), cursor.isNull(dismissIndex) ? null : cursor.getString(dismissIndex), cursor.isNull(editIndex) ? null : Double.valueOf(cursor.getDouble(editIndex)), cursor.isNull(enabledIndex) ? null : Float.valueOf(cursor.getFloat(enabledIndex)), cursor.isNull(formatIndex) ? null : Float.valueOf(cursor.getFloat(formatIndex)), cursor.isNull(historyIndex) ? null : Float.valueOf(cursor.getFloat(historyIndex)), cursor.isNull(imageIndex) ? null : Float.valueOf(cursor.getFloat(imageIndex)), cursor.getInt(hardwareModelIndex) != 0, cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex)));
            }
            return arrayList;
        } finally {
            // The cursor is closed first and the query then goes back to Room's pool; both steps
            // run even when mapping throws.
            cursor.close();
            query.release();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findByDismissId(long id) {
        // IN with one placeholder acts as equality on the key, so id 12 selects the rows whose key
        // is 12.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM file WHERE action_alarm_notification_dismiss IN (?)", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int actionAlarmNotificationDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int addFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_favorite");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int dismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismiss");
            int editIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edit");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            FileEntity fileEntity = null;
            // Only the first row is mapped; an empty result leaves fileEntity null, and null is
            // returned.
            if (cursor.moveToFirst()) {
                fileEntity = new FileEntity(cursor.getLong(actionAlarmNotificationDismissIndex), cursor.getLong(addFavoriteIndex), cursor.getLong(alarmIndex), cursor.getDouble(clickedIndex), cursor.getDouble(deviceIndex), cursor.isNull(dismissIndex) ? null : cursor.getString(dismissIndex), cursor.isNull(editIndex) ? null : Double.valueOf(cursor.getDouble(editIndex)), cursor.isNull(enabledIndex) ? null : Float.valueOf(cursor.getFloat(enabledIndex)), cursor.isNull(formatIndex) ? null : Float.valueOf(cursor.getFloat(formatIndex)), cursor.isNull(historyIndex) ? null : Float.valueOf(cursor.getFloat(historyIndex)), cursor.isNull(imageIndex) ? null : Float.valueOf(cursor.getFloat(imageIndex)), cursor.getInt(hardwareModelIndex) != 0, cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex));
            }
            return fileEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns up to limit rows whose hardware_model is 0, largest alarm first. Rows that
     * markSynced has set to 1 drop out of this result.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List<FileEntity> loadUnhandled(int limit) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM file WHERE hardware_model = ? ORDER BY alarm DESC LIMIT ?", 2);
        // The 0 is bound as a parameter rather than written into the SQL. Among rows with the same
        // alarm value, SQLite decides the order.
        query.bindLong(1, 0);
        query.bindLong(2, limit);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int actionAlarmNotificationDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int addFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_favorite");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int dismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismiss");
            int editIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edit");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // Mapped the same way as in getLatest. Since the filter keeps only hardware_model
                // 0, that field reads back false for every row here.
                arrayList.add(new FileEntity(cursor.getLong(actionAlarmNotificationDismissIndex), cursor.getLong(addFavoriteIndex), cursor.getLong(alarmIndex), cursor.getDouble(clickedIndex), cursor.getDouble(deviceIndex), cursor.isNull(dismissIndex) ? null : cursor.getString(dismissIndex), cursor.isNull(editIndex) ? null : Double.valueOf(cursor.getDouble(editIndex)), cursor.isNull(enabledIndex) ? null : Float.valueOf(cursor.getFloat(enabledIndex)), cursor.isNull(formatIndex) ? null : Float.valueOf(cursor.getFloat(formatIndex)), cursor.isNull(historyIndex) ? null : Float.valueOf(cursor.getFloat(historyIndex)), cursor.isNull(imageIndex) ? null : Float.valueOf(cursor.getFloat(imageIndex)), cursor.getInt(hardwareModelIndex) != 0, cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List getByOriginAndImage(int image, String origin) {
        // getLatest(1) runs inside this transaction, so the list holds at most one FileEntity and
        // is empty on an empty table.
        this.database.beginTransaction();
        try {
            // Always reads a single row, whatever image and origin are passed
            List list = getLatest(1);
            this.database.setTransactionSuccessful();
            return list;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final FileEntity findNearest(long alarm) {
        // Sorting by the absolute gap finds the closest alarm on either side. With stored alarms
        // 100, 250 and 400 and alarm 300, the gaps are 200, 50 and 100, so the 250 row is
        // returned. When two gaps are equal, SQLite picks the row.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM file ORDER BY ABS(alarm - ?) ASC LIMIT 1", 1);
        query.bindLong(1, alarm);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int actionAlarmNotificationDismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int addFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_favorite");
            int alarmIndex = CursorUtil.getColumnIndexOrThrow(cursor, "alarm");
            int clickedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "clicked");
            int deviceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "device");
            int dismissIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dismiss");
            int editIndex = CursorUtil.getColumnIndexOrThrow(cursor, "edit");
            int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int historyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "history");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int addProgramReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            FileEntity fileEntity = null;
            // On an empty table moveToFirst is false and null is returned.
            if (cursor.moveToFirst()) {
                fileEntity = new FileEntity(cursor.getLong(actionAlarmNotificationDismissIndex), cursor.getLong(addFavoriteIndex), cursor.getLong(alarmIndex), cursor.getDouble(clickedIndex), cursor.getDouble(deviceIndex), cursor.isNull(dismissIndex) ? null : cursor.getString(dismissIndex), cursor.isNull(editIndex) ? null : Double.valueOf(cursor.getDouble(editIndex)), cursor.isNull(enabledIndex) ? null : Float.valueOf(cursor.getFloat(enabledIndex)), cursor.isNull(formatIndex) ? null : Float.valueOf(cursor.getFloat(formatIndex)), cursor.isNull(historyIndex) ? null : Float.valueOf(cursor.getFloat(historyIndex)), cursor.isNull(imageIndex) ? null : Float.valueOf(cursor.getFloat(imageIndex)), cursor.getInt(hardwareModelIndex) != 0, cursor.isNull(addProgramReminderIndex) ? null : cursor.getString(addProgramReminderIndex));
            }
            return fileEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Inserts through fileInsertAdapter and returns the row id it reports. insert
     * differs only in using fileListInsertAdapter, so any difference on a conflicting key comes
     * from those adapters.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final long insertItem(ExceptionItem fileEntity) {
        // Any argument other than a FileEntity throws ClassCastException before a transaction
        // begins.
        FileEntity file = (FileEntity) fileEntity;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            long id = this.fileInsertAdapter.insertAndReturnId(file);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final long insert(ExceptionItem fileEntity) {
        FileEntity file = (FileEntity) fileEntity;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Uses the same adapter as insertAll, so single inserts through this method and batch
            // inserts handle a conflicting key the same way.
            long id = this.fileListInsertAdapter.insertAndReturnId(file);
            this.database.setTransactionSuccessful();
            return id;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List insertAll(List files) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All files go in under one transaction, and the ids come back in input order. If any
            // insert throws, endTransaction also rolls back the inserts made before it.
            List<Long> list = this.fileListInsertAdapter.insertAndReturnIdsList(files);
            this.database.setTransactionSuccessful();
            return list;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int update(BaseModel fileEntity) {
        // An argument that is not a FileEntity throws ClassCastException here.
        FileEntity file = (FileEntity) fileEntity;
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // handle returns the number of rows the adapter's statement changed, 0 when it changed
            // none.
            int handled = this.fileUpdateAdapter.handle(file);
            this.database.setTransactionSuccessful();
            return handled;
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Sets hardware_model to 1 for every key in dismissList, which removes those rows from
     * loadUnhandled, and returns the number changed. Placeholder 1 holds the value and
     * keys start at 2: two keys give "in (?,?)", bound at 2 and 3.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int markSynced(List dismissList) {
        this.database.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE file SET hardware_model = ");
        builder.append("?");
        builder.append(" WHERE action_alarm_notification_dismiss in (");
        StringUtil.appendPlaceholders(builder, dismissList.size());
        builder.append(")");
        // Compiled per call because the placeholder count follows the size of dismissList; like
        // deleteByIds, it is not pooled.
        SupportSQLiteStatement statement = this.database.compileStatement(builder.toString());
        statement.bindLong(1, 1);
        int i = 2;
        Iterator it = dismissList.iterator();
        while (it.hasNext()) {
            Long l = (Long) it.next();
            // As in deleteByIds, a null key binds NULL, matches nothing and keeps the following
            // indexes aligned. An empty list gives "in ()" and updates no row.
            if (l == null) {
                statement.bindNull(i);
            } else {
                statement.bindLong(i, l.longValue());
            }
            i++;
        }
        this.database.beginTransaction();
        try {
            // A key listed twice is counted once. A row that already holds 1 still counts, because
            // the UPDATE matches and rewrites it.
            int updatedRows = statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
            return updatedRows;
        } finally {
            this.database.endTransaction();
        }
    }
}
