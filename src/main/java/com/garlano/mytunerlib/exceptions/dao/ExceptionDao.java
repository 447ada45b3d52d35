/*
 * Room data-access code for the exceptions table that turns ExceptionEntity objects into rows and
 * rows back into entities. Writes go through adapter and shared-statement objects built once in
 * the constructor, and each write runs inside a begin, mark-successful, end transaction so that a
 * thrown exception rolls it back. The cursor-based reads run a single pooled query and map the
 * same nine columns into an ExceptionEntity, turning hardware_model into a boolean and passing
 * image_id and times through the two converters. The hardware_model column works as a 0/1 flag:
 * loadUnhandled reads rows still at 0 and markSynced sets listed rows to 1, so pending rows can be
 * read first and marked afterwards. Each method releases its pooled query or shared statement in a
 * finally block.
 */
package com.garlano.mytunerlib.exceptions.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.cache.storage.db.converters.ExceptionTypeConverter;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.database.entities.ExceptionEntity;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implements the BaseDao contract for ExceptionEntity, and every method works against the single
 * database passed to the constructor.
 */
public final class ExceptionDao extends BaseDao<ExceptionEntity> {
    /**
     * Per-instance converters. The cursor readers below call the static converter methods instead
     * of these fields.
     */
    public final HardwareModelConverter hardwareModelConverter = new HardwareModelConverter();
    public final ExceptionTypeConverter typeConverter = new ExceptionTypeConverter();
    /**
     * Every statement, query and transaction in this class goes through this database, so all of
     * them share its connection and transaction state.
     */
    public final RoomDatabase __db;
    /**
     * Insertion and upsertion adapters both expose insertAndReturnId. Which SQL each one runs is
     * set inside its own class, so that choice is what separates insert from insertItem.
     */
    public final ExceptionInsertAdapter __insertionAdapterOfExceptionEntity;
    public final ExceptionUpsertAdapter __upsertionAdapterOfExceptionEntity;
    public final ExceptionUpdateAdapter __updateAdapterOfExceptionEntity;
    /**
     * Shared statements handed out by acquire. Each one must be released after use, or later calls
     * cannot reuse the compiled statement.
     */
    public final ExceptionDeleteOlderStatement __preparedStmtOfDeleteOlderThan;
    public final ExceptionClearStatement __preparedStmtOfClear;

    /**
     * Builds all adapters and statements against the given database. The insert, upsert and update
     * adapters also receive this DAO, while the other objects receive only the database.
     */
    public ExceptionDao(TunesDatabase_Impl roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfExceptionEntity = new ExceptionInsertAdapter(this, roomDatabase);
        this.__upsertionAdapterOfExceptionEntity = new ExceptionUpsertAdapter(this, roomDatabase);
        new ExceptionDeleteAdapter(roomDatabase);
        this.__updateAdapterOfExceptionEntity = new ExceptionUpdateAdapter(this, roomDatabase);
        new ExceptionDeleteByIdStatement(roomDatabase);
        new ExceptionDeleteByProgramReminderStatement(roomDatabase);
        this.__preparedStmtOfDeleteOlderThan = new ExceptionDeleteOlderStatement(roomDatabase);
        new ExceptionDeleteByEventReminderStatement(roomDatabase);
        new ExceptionDeleteAllStatement(roomDatabase);
        this.__preparedStmtOfClear = new ExceptionClearStatement(roomDatabase);
    }

    /**
     * Inserts one entity and returns the row id from the insertion adapter. An argument that is
     * not an ExceptionEntity fails the cast with a ClassCastException before any transaction
     * starts.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final long insert(ExceptionItem exceptionItem) {
        ExceptionEntity entity = (ExceptionEntity) exceptionItem;
        // Room throws here if a suspending (coroutine) transaction is in progress, which stops
        // this blocking call from running inside it.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfExceptionEntity.insertAndReturnId(entity);
            // The transaction is committed only if this line is reached. Any exception thrown
            // earlier skips it, so endTransaction rolls back.
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            // Always ends the transaction, even after a failure, so the connection is never left
            // with an open transaction.
            this.__db.endTransaction();
        }
    }

    /**
     * Inserts every element in one transaction, so a failure on any element rolls back all of
     * them. The result holds one id per element, in list order.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List insertAll(List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            List<Long> ids = this.__insertionAdapterOfExceptionEntity.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return ids;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Same contract as insert, but the upsertion adapter decides what happens when the row already
     * exists. The returned id comes from that adapter.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final long insertItem(ExceptionItem exceptionItem) {
        ExceptionEntity entity = (ExceptionEntity) exceptionItem;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Differs from insert only in using the upsertion adapter.
            long id = this.__upsertionAdapterOfExceptionEntity.insertAndReturnId(entity);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Runs the inherited lookup inside one transaction and commits only if it returns without
     * throwing. Any reads it makes therefore see a single consistent state. Unlike the other
     * methods, it does not check for a suspending transaction first.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findItem(String origin, int image) {
        this.__db.beginTransaction();
        try {
            ExceptionItem entity = super.findItem(origin, image);
            this.__db.setTransactionSuccessful();
            return entity;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Updates the row matching the entity and returns how many rows changed.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int update(BaseModel baseModel) {
        // A non-entity argument throws ClassCastException.
        ExceptionEntity entity = (ExceptionEntity) baseModel;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the number of rows updated, 0 when no row matches the entity.
            int count = this.__updateAdapterOfExceptionEntity.handle(entity);
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Deletes the rows whose action_alarm_notification_dismiss value is in the list and returns
     * how many were removed. The SQL is built for each call because the number of placeholders
     * depends on the list size.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteByIds(List list) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("DELETE FROM exceptions WHERE action_alarm_notification_dismiss IN (");
        // Writes one comma-separated "?" per element. For example, a list of 3 gives "IN (?,?,?)".
        StringUtil.appendPlaceholders(builder, list.size());
        builder.append(")");
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        // SQLite bind indexes start at 1, not 0.
        int index = 1;
        for (Long id : (List<Long>) list) {
            // A null element is bound as NULL. NULL never compares equal in IN, so it deletes
            // nothing, but it still uses up its placeholder slot so the later values keep their
            // positions. For example, [5, null, 7] binds 1→5, 2→NULL, 3→7.
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.longValue());
            }
            index++;
        }
        // The statement is compiled and bound before the transaction starts, and only the
        // execution runs inside it.
        this.__db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
        }
    }

    // Sets hardware_model to 1 for every row whose id is in the list.
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int markSynced(List ids) {
        this.__db.assertNotSuspendingTransaction();
        StringBuilder builder = StringUtil.newStringBuilder();
        builder.append("UPDATE exceptions SET hardware_model = ");
        builder.append("?");
        builder.append(" WHERE action_alarm_notification_dismiss in (");
        StringUtil.appendPlaceholders(builder, ids.size());
        builder.append(")");
        // The SQL holds the value placeholder first and then one placeholder per id. For example,
        // ids [4, 9] produce "UPDATE exceptions SET hardware_model = ? WHERE
        // action_alarm_notification_dismiss in (?,?)".
        SupportSQLiteStatement statement = this.__db.compileStatement(builder.toString());
        // Slot 1 is the new hardware_model value, the constant 1.
        statement.bindLong(1, 1);
        // The id bindings start at slot 2 because slot 1 is already taken. In the [4, 9] example
        // they bind 2→4 and 3→9.
        int index = 2;
        Iterator it = ids.iterator();
        while (it.hasNext()) {
            Long id = (Long) it.next();
            if (id == null) {
                statement.bindNull(index);
            } else {
                statement.bindLong(index, id.longValue());
            }
            index++;
        }
        this.__db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
        }
    }

    /**
     * Binds the argument to the single placeholder of the shared delete-older statement and
     * returns the number of rows it deleted. The statement's SQL is defined in its own class.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteOlderThan(long id) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement. It must be released on every path, which the
        // finally block below does.
        SupportSQLiteStatement statement = this.__preparedStmtOfDeleteOlderThan.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            // Released only after the transaction has ended, so the statement is not handed out
            // again while it might still be running.
            this.__preparedStmtOfDeleteOlderThan.release(statement);
        }
    }

    /**
     * Same shape as deleteOlderThan, returning the affected row count.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final int deleteSyncedOlderThan(long id) {
        this.__db.assertNotSuspendingTransaction();
        // Uses the clear statement with the id bound to its only placeholder; the same acquire and
        // release rules as deleteOlderThan apply.
        SupportSQLiteStatement statement = this.__preparedStmtOfClear.acquire();
        statement.bindLong(1, id);
        this.__db.beginTransaction();
        try {
            int count = statement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return count;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfClear.release(statement);
        }
    }

    /**
     * Looks up a single row by its action_alarm_notification_dismiss value. Returns null when no
     * row has that value. IN with one bound value behaves like equality.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findByDismissId(long id) {
        ExceptionEntity exceptionEntity;
        // Takes a pooled query that has one bind slot. It must be released after the cursor is
        // closed, which the finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exceptions WHERE action_alarm_notification_dismiss IN (?)", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        // The query runs without an explicit transaction, and the false argument asks for a cursor
        // that does not wrap the results in a cancellation signal.
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read. If a column is
            // missing, this throws IllegalArgumentException, so renaming a column in the schema
            // breaks every reader here.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            // Only the first row is read, and an empty result falls through to null.
            if (cursor.moveToFirst()) {
                long entityId = cursor.getLong(idIndex);
                // The text columns backups, filter_selected_origin and add_program_reminder can be
                // NULL and stay null. The numeric columns are read directly, so a NULL there reads
                // as 0.
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                long genreId = cursor.getLong(genreIdIndex);
                long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder = cursor.isNull(programReminderIndex) ? null : cursor.getString(programReminderIndex);
                // The hardware_model integer becomes the entity's boolean: 0 gives false, and any
                // other value gives true.
                boolean hardwareModelFlag = cursor.getInt(hardwareModelIndex) != 0;
                int imageId = cursor.getInt(imageIdIndex);
                // The entity's HardwareModel comes from the image_id column through the converter,
                // not from the hardware_model column.
                HardwareModel hardwareModel = HardwareModelConverter.toHardwareModel(imageId);
                int times = cursor.getInt(timesIndex);
                exceptionEntity = new ExceptionEntity(entityId, backups, origin, genreId, eventReminder, programReminder, hardwareModelFlag, hardwareModel, ExceptionTypeConverter.toConnectionState(times));
            } else {
                exceptionEntity = null;
            }
            return exceptionEntity;
        } finally {
            // The cursor is closed before the query goes back to the pool. After release, the
            // RoomSQLiteQuery object must not be used again.
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the row whose genre_id is closest to targetGenreId, or null if the table is empty.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findNearest(long targetGenreId) {
        ExceptionEntity exceptionEntity;
        // Sorting by absolute difference finds the nearest row. For example, with target 10 and
        // rows whose genre_id is 7 and 12, the distances are 3 and 2, so the row with 12 is
        // returned. When two rows are the same distance away, SQL does not define which one comes
        // first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exceptions ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        query.bindLong(1, targetGenreId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            if (cursor.moveToFirst()) {
                long entityId = cursor.getLong(idIndex);
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                long genreId = cursor.getLong(genreIdIndex);
                long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder = cursor.isNull(programReminderIndex) ? null : cursor.getString(programReminderIndex);
                boolean hardwareModelFlag = cursor.getInt(hardwareModelIndex) != 0;
                int imageId = cursor.getInt(imageIdIndex);
                HardwareModel hardwareModel = HardwareModelConverter.toHardwareModel(imageId);
                int times = cursor.getInt(timesIndex);
                exceptionEntity = new ExceptionEntity(entityId, backups, origin, genreId, eventReminder, programReminder, hardwareModelFlag, hardwareModel, ExceptionTypeConverter.toConnectionState(times));
            } else {
                exceptionEntity = null;
            }
            return exceptionEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Like findNearest, but only rows whose filter_selected_origin equals the argument are
     * considered, and it returns null when none match.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final ExceptionItem findNearestByOrigin(String filterOrigin, long targetGenreId) {
        ExceptionEntity exceptionEntity;
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exceptions WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        // A null filterOrigin is bound as NULL. Because "= NULL" is never true in SQL, the method
        // then returns null.
        if (filterOrigin == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filterOrigin);
        }
        // Slot 2 is the genre target, matching the second placeholder inside ABS.
        query.bindLong(2, targetGenreId);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            if (cursor.moveToFirst()) {
                long entityId = cursor.getLong(idIndex);
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                long genreId = cursor.getLong(genreIdIndex);
                long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder = cursor.isNull(programReminderIndex) ? null : cursor.getString(programReminderIndex);
                boolean hardwareModelFlag = cursor.getInt(hardwareModelIndex) != 0;
                int imageId = cursor.getInt(imageIdIndex);
                HardwareModel hardwareModel = HardwareModelConverter.toHardwareModel(imageId);
                int times = cursor.getInt(timesIndex);
                exceptionEntity = new ExceptionEntity(entityId, backups, origin, genreId, eventReminder, programReminder, hardwareModelFlag, hardwareModel, ExceptionTypeConverter.toConnectionState(times));
            } else {
                exceptionEntity = null;
            }
            return exceptionEntity;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns up to limit rows, newest first by add_event_reminder. A limit of 0 gives an empty
     * list, and in SQLite a negative LIMIT means no limit.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List getLatest(int limit) {
        // The limit is bound as a parameter, so the same SQL text serves every limit value.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exceptions ORDER BY add_event_reminder DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            // The list is sized to the cursor's row count before rows are read, so adding rows
            // never has to grow it.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            // moveToNext starts before the first row, so this loop visits every row in order, and
            // an empty result leaves the list empty.
            while (cursor.moveToNext()) {
                long entityId = cursor.getLong(idIndex);
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                long genreId = cursor.getLong(genreIdIndex);
                long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder = cursor.isNull(programReminderIndex) ? null : cursor.getString(programReminderIndex);
                boolean hardwareModelFlag = cursor.getInt(hardwareModelIndex) != 0;
                int imageId = cursor.getInt(imageIdIndex);
                HardwareModel hardwareModel = HardwareModelConverter.toHardwareModel(imageId);
                int times = cursor.getInt(timesIndex);
                arrayList.add(new ExceptionEntity(entityId, backups, origin, genreId, eventReminder, programReminder, hardwareModelFlag, hardwareModel, ExceptionTypeConverter.toConnectionState(times)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Returns the newest rows whose hardware_model is 0.
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List loadUnhandled(int limit) {
        // Slot 1 is the hardware_model value to match, and slot 2 is the row limit.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exceptions WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        // Rows passed to markSynced get hardware_model 1 and so drop out of this query from then
        // on.
        query.bindLong(1, 0);
        // Ordering and limit work as in getLatest, but only unflagged rows are returned.
        query.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long entityId = cursor.getLong(idIndex);
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                long genreId = cursor.getLong(genreIdIndex);
                long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder = cursor.isNull(programReminderIndex) ? null : cursor.getString(programReminderIndex);
                boolean hardwareModelFlag = cursor.getInt(hardwareModelIndex) != 0;
                int imageId = cursor.getInt(imageIdIndex);
                HardwareModel hardwareModel = HardwareModelConverter.toHardwareModel(imageId);
                int times = cursor.getInt(timesIndex);
                arrayList.add(new ExceptionEntity(entityId, backups, origin, genreId, eventReminder, programReminder, hardwareModelFlag, hardwareModel, ExceptionTypeConverter.toConnectionState(times)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Returns the newest row that matches both the origin and the image_id, wrapped in a list.
     * Note that the SQL binds the second argument first.
     */
    @Override // com.garlano.mytunerlib.dao.BaseDao
    public final List getByOriginAndImage(int filterImageId, String filterOrigin) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM exceptions WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        // As in findNearestByOrigin, a null filterOrigin can never match, so the result is then an
        // empty list.
        if (filterOrigin == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, filterOrigin);
        }
        // The image filter goes in slot 2 even though it is the first parameter of the method.
        query.bindLong(2, filterImageId);
        // The LIMIT slot is bound to the constant 1 instead of to an argument, so the returned
        // list holds at most one entity.
        query.bindLong(3, 1);
        this.__db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            int backupsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backups");
            int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            int timesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "times");
            // The rows are read the same way as in getLatest. With the limit fixed at 1, this loop
            // runs at most once.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                long entityId = cursor.getLong(idIndex);
                String backups = cursor.isNull(backupsIndex) ? null : cursor.getString(backupsIndex);
                String origin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                long genreId = cursor.getLong(genreIdIndex);
                long eventReminder = cursor.getLong(eventReminderIndex);
                String programReminder = cursor.isNull(programReminderIndex) ? null : cursor.getString(programReminderIndex);
                boolean hardwareModelFlag = cursor.getInt(hardwareModelIndex) != 0;
                int imageId = cursor.getInt(imageIdIndex);
                HardwareModel hardwareModel = HardwareModelConverter.toHardwareModel(imageId);
                int times = cursor.getInt(timesIndex);
                arrayList.add(new ExceptionEntity(entityId, backups, origin, genreId, eventReminder, programReminder, hardwareModelFlag, hardwareModel, ExceptionTypeConverter.toConnectionState(times)));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
