/*
 * Maps the traffic table to TrafficItem objects for the BaseDao contract. Reads bind parameters
 * into a RoomSQLiteQuery, walk the cursor and rebuild each row from seven columns; writes go
 * through insert and update adapters or shared statements built once in the constructor. Every
 * write method opens a transaction on __db, calls setTransactionSuccessful only after the
 * statement or adapter returns, and ends the transaction in finally, so an exception leaves no
 * partial change behind. Reads close the cursor and release the query in finally. The
 * hardware_model column acts as a flag that loadUnhandled filters on 0 and markSynced sets to 1,
 * so rows passed to markSynced drop out of later loadUnhandled results.
 */
package com.garlano.mytunerlib.database.room;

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
import com.garlano.mytunerlib.data.local.db.entities.traffic.TrafficItem;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.ExceptionItem;

import java.util.ArrayList;
import java.util.List;

public final class TrafficDao extends BaseDao<TrafficItem> {
    /**
     * Database that every statement here is compiled against and every transaction is opened on.
     */
    public final RoomDatabase __db;
    /**
     * Used only by insertItem.
     */
    public final TrafficSingleInsertAdapter __insertAdapterOfTrafficItem;
    /**
     * Used by both insertAll and insert, so those two share one insert behaviour that may differ
     * from insertItem's.
     */
    public final TrafficInsertAdapter __insertAdapterOfTrafficItem_1;
    /**
     * Shared statement with one parameter, bound to the time argument by deleteOlderThan.
     */
    public final DeleteTrafficOlderThanQuery __preparedStmtOfDeleteOlderThan;
    /**
     * Shared statement with one parameter, bound to the time argument by deleteSyncedOlderThan.
     */
    public final TrafficDeleteQuery __preparedStmtOfTrafficDelete;
    /**
     * Used only by update.
     */
    public final TrafficUpdateAdapter __updateAdapterOfTrafficItem;
    /**
     * The row readers touch this instance before each static
     * HardwareModelConverter.toHardwareModel call on the image_id column.
     */
    public final HardwareModelConverter __HardwareModel_converter = new HardwareModelConverter();

    /**
     * Builds all adapters and shared statements up front against the same database; the adapters
     * that keep a reference also receive this DAO.
     */
    public TrafficDao(final TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertAdapterOfTrafficItem_1 = new TrafficInsertAdapter(this, __db);
        this.__insertAdapterOfTrafficItem = new TrafficSingleInsertAdapter(this, __db);
        // These statements are created but not kept by this DAO
        new TrafficDeleteAdapter(__db);
        this.__updateAdapterOfTrafficItem = new TrafficUpdateAdapter(this, __db);
        new DeleteTrafficByIdQuery(__db);
        new DeleteTrafficByProgramReminderQuery(__db);
        this.__preparedStmtOfDeleteOlderThan = new DeleteTrafficOlderThanQuery(__db);
        new DeleteTrafficByEventReminderQuery(__db);
        new DeleteAllTrafficQuery(__db);
        this.__preparedStmtOfTrafficDelete = new TrafficDeleteQuery(__db);
    }

    @Override
    public int deleteByIds(final List list) {
        // Room throws here if the calling thread is inside a suspending transaction, which this
        // blocking call must not join.
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder build = StringUtil.newStringBuilder();
        build.append("DELETE FROM traffic WHERE action_alarm_notification_dismiss IN (");
        // One placeholder per element, so a list of 3 ids gives "... IN (?,?,?)".
        StringUtil.appendPlaceholders(build, list.size());
        build.append(")");
        final String sql = build.toString();
        // Compiled fresh on each call because the placeholder count depends on the list size,
        // which rules out a shared prepared statement.
        final SupportSQLiteStatement compileStatement = this.__db.compileStatement(sql);
        int index = 1;
        // Binding indices start at 1 and advance once per element, in list order; a null element
        // binds NULL, which never matches in an IN comparison.
        for (final Long itemId : (List<Long>) list) {
            if (itemId == null) {
                compileStatement.bindNull(index);
            } else {
                compileStatement.bindLong(index, itemId);
            }
            ++index;
        }
        // The transaction is opened only after binding, so a failure while building or binding
        // never leaves an open transaction.
        this.__db.beginTransaction();
        try {
            final int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int update(final BaseModel baseModel) {
        final TrafficItem trafficItem = (TrafficItem) (Object) baseModel;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final int handled = this.__updateAdapterOfTrafficItem.handle(trafficItem);
            this.__db.setTransactionSuccessful();
            return handled;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteSyncedOlderThan(final long time) {
        this.__db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.__preparedStmtOfTrafficDelete.acquire();
        acquire.bindLong(1, time);
        this.__db.beginTransaction();
        try {
            final int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.__db.endTransaction();
            // Release comes after endTransaction inside finally, so the shared statement goes back
            // for reuse even when execution throws; without it, later acquire calls could not
            // reuse it.
            this.__preparedStmtOfTrafficDelete.release(acquire);
        }
    }

    @Override
    public int deleteOlderThan(final long time) {
        this.__db.assertNotSuspendingTransaction();
        // Uses the same acquire and release pairing as deleteSyncedOlderThan.
        final SupportSQLiteStatement acquire = this.__preparedStmtOfDeleteOlderThan.acquire();
        acquire.bindLong(1, time);
        this.__db.beginTransaction();
        try {
            final int executeUpdateDelete = acquire.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteOlderThan.release(acquire);
        }
    }

    @Override
    public ExceptionItem findNearest(final long genreId) {
        // Distance is ABS(genre_id - ?): for rows with genre_id 10 and 25 and an argument of 18,
        // the distances are 8 and 7, so the 25 row wins; a tie such as 10 and 26 has no order set
        // by the query, so either row may come back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM traffic ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 1);
        query.bindLong(1, genreId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            // Column indices are looked up by name once, before any row is read; a missing column
            // throws IllegalArgumentException instead of yielding a wrong field.
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            final int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            final int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            TrafficItem trafficItem;
            // moveToFirst is false on an empty result, which makes the method return null instead
            // of throwing.
            if (cursor.moveToFirst()) {
                final long itemId = cursor.getLong(idIndex);
                String itemProgramReminder = null;
                String itemOrigin;
                // filter_selected_origin and add_program_reminder are the only columns checked for
                // NULL; they stay null on the item instead of being read as a string.
                if (cursor.isNull(originIndex)) {
                    itemOrigin = null;
                }
                else {
                    itemOrigin = cursor.getString(originIndex);
                }
                final long itemGenreId = cursor.getLong(genreIdIndex);
                final long itemEventReminder = cursor.getLong(eventReminderIndex);
                if (!cursor.isNull(programReminderIndex)) {
                    itemProgramReminder = cursor.getString(programReminderIndex);
                }
                // hardware_model is stored as an integer, and any nonzero value reads as true.
                final boolean itemHardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int itemImageId = cursor.getInt(imageIdIndex);
                this.__HardwareModel_converter.getClass();
                // Argument order is id, origin, genre id, event reminder, program reminder, the
                // hardware_model flag, then the converted image_id.
                trafficItem = new TrafficItem(itemId, itemOrigin, itemGenreId, itemEventReminder, itemProgramReminder, itemHardwareModel, HardwareModelConverter.toHardwareModel(itemImageId));
            }
            else {
                trafficItem = null;
            }
            return trafficItem;
        }
        finally {
            // The cursor is closed before the query is released, because release hands the
            // RoomSQLiteQuery back to Room's shared pool and it must not be used afterwards.
            cursor.close();
            query.release();
        }
    }

    @Override
    public List getLatest(final int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM traffic ORDER BY add_event_reminder DESC LIMIT ?", 1);
        query.bindLong(1, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            final int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            final int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            // Presized to the cursor's row count; an empty result gives an empty list, never null.
            final ArrayList list = new ArrayList<TrafficItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long itemId = cursor.getLong(idIndex);
                final String itemOrigin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                final long itemGenreId = cursor.getLong(genreIdIndex);
                final long itemEventReminder = cursor.getLong(eventReminderIndex);
                String itemProgramReminder;
                if (cursor.isNull(programReminderIndex)) {
                    itemProgramReminder = null;
                }
                else {
                    itemProgramReminder = cursor.getString(programReminderIndex);
                }
                final boolean itemHardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int itemImageId = cursor.getInt(imageIdIndex);
                this.__HardwareModel_converter.getClass();
                list.add(new TrafficItem(itemId, itemOrigin, itemGenreId, itemEventReminder, itemProgramReminder, itemHardwareModel, HardwareModelConverter.toHardwareModel(itemImageId)));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ExceptionItem findItem(final String origin, final int imageId) {
        this.__db.beginTransaction();
        try {
            final TrafficItem orCreate = (TrafficItem) super.findItem(origin, imageId);
            this.__db.setTransactionSuccessful();
            return orCreate;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ExceptionItem findNearestByOrigin(final String origin, final long genreId) {
        // Uses the same nearest-genre rule as findNearest, limited to rows with the given
        // origin.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1", 2);
        // A null origin binds NULL, and "= NULL" matches no row in SQL, so a null origin always
        // yields a null result here.
        if (origin == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, origin);
        }
        query.bindLong(2, genreId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            final int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            final int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            TrafficItem trafficItem;
            // With no row for that origin the method returns null, just as findNearest does for an
            // empty table.
            if (cursor.moveToFirst()) {
                final long itemId = cursor.getLong(idIndex);
                String itemProgramReminder = null;
                String itemOrigin;
                if (cursor.isNull(originIndex)) {
                    itemOrigin = null;
                }
                else {
                    itemOrigin = cursor.getString(originIndex);
                }
                final long itemGenreId = cursor.getLong(genreIdIndex);
                final long itemEventReminder = cursor.getLong(eventReminderIndex);
                if (!cursor.isNull(programReminderIndex)) {
                    itemProgramReminder = cursor.getString(programReminderIndex);
                }
                final boolean itemHardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int itemImageId = cursor.getInt(imageIdIndex);
                this.__HardwareModel_converter.getClass();
                trafficItem = new TrafficItem(itemId, itemOrigin, itemGenreId, itemEventReminder, itemProgramReminder, itemHardwareModel, HardwareModelConverter.toHardwareModel(itemImageId));
            }
            else {
                trafficItem = null;
            }
            return trafficItem;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public ExceptionItem findByDismissId(final long id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE action_alarm_notification_dismiss IN (?)", 1);
        query.bindLong(1, id);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            final int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            final int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            TrafficItem trafficItem;
            // Only the first row is read; when no row has the id, the result is null.
            if (cursor.moveToFirst()) {
                final long itemId = cursor.getLong(idIndex);
                String itemProgramReminder = null;
                String itemOrigin;
                if (cursor.isNull(originIndex)) {
                    itemOrigin = null;
                }
                else {
                    itemOrigin = cursor.getString(originIndex);
                }
                final long itemGenreId = cursor.getLong(genreIdIndex);
                final long itemEventReminder = cursor.getLong(eventReminderIndex);
                if (!cursor.isNull(programReminderIndex)) {
                    itemProgramReminder = cursor.getString(programReminderIndex);
                }
                final boolean itemHardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int itemImageId = cursor.getInt(imageIdIndex);
                this.__HardwareModel_converter.getClass();
                trafficItem = new TrafficItem(itemId, itemOrigin, itemGenreId, itemEventReminder, itemProgramReminder, itemHardwareModel, HardwareModelConverter.toHardwareModel(itemImageId));
            }
            else {
                trafficItem = null;
            }
            return trafficItem;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List loadUnhandled(final int limit) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?", 2);
        // The flag value is fixed at 0 rather than passed in, so callers can only ask for
        // unflagged rows.
        query.bindLong(1, 0L);
        query.bindLong(2, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            final int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            final int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            final ArrayList list = new ArrayList<TrafficItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long itemId = cursor.getLong(idIndex);
                final String itemOrigin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                final long itemGenreId = cursor.getLong(genreIdIndex);
                final long itemEventReminder = cursor.getLong(eventReminderIndex);
                String itemProgramReminder;
                if (cursor.isNull(programReminderIndex)) {
                    itemProgramReminder = null;
                }
                else {
                    itemProgramReminder = cursor.getString(programReminderIndex);
                }
                final boolean itemHardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int itemImageId = cursor.getInt(imageIdIndex);
                this.__HardwareModel_converter.getClass();
                list.add(new TrafficItem(itemId, itemOrigin, itemGenreId, itemEventReminder, itemProgramReminder, itemHardwareModel, HardwareModelConverter.toHardwareModel(itemImageId)));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List getByOriginAndImage(final int imageId, final String origin) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM traffic WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?", 3);
        // The origin parameter comes second in the signature but binds at index 1; a null origin
        // binds NULL, matches nothing and gives an empty list.
        if (origin == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, origin);
        }
        query.bindLong(2, imageId);
        // LIMIT is fixed at 1 here, so the returned list never holds more than one item.
        query.bindLong(3, 1L);
        this.__db.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_alarm_notification_dismiss");
            final int originIndex = CursorUtil.getColumnIndexOrThrow(cursor, "filter_selected_origin");
            final int genreIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id");
            final int eventReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_event_reminder");
            final int programReminderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "add_program_reminder");
            final int hardwareModelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "hardware_model");
            final int imageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_id");
            final ArrayList list = new ArrayList<TrafficItem>(cursor.getCount());
            while (cursor.moveToNext()) {
                final long itemId = cursor.getLong(idIndex);
                final String itemOrigin = cursor.isNull(originIndex) ? null : cursor.getString(originIndex);
                final long itemGenreId = cursor.getLong(genreIdIndex);
                final long itemEventReminder = cursor.getLong(eventReminderIndex);
                String itemProgramReminder;
                if (cursor.isNull(programReminderIndex)) {
                    itemProgramReminder = null;
                }
                else {
                    itemProgramReminder = cursor.getString(programReminderIndex);
                }
                final boolean itemHardwareModel = cursor.getInt(hardwareModelIndex) != 0;
                final int itemImageId = cursor.getInt(imageIdIndex);
                this.__HardwareModel_converter.getClass();
                list.add(new TrafficItem(itemId, itemOrigin, itemGenreId, itemEventReminder, itemProgramReminder, itemHardwareModel, HardwareModelConverter.toHardwareModel(itemImageId)));
            }
            return list;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public long insertItem(final ExceptionItem exceptionItem) {
        final TrafficItem trafficItem = (TrafficItem)exceptionItem;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long insertAndReturnId = this.__insertAdapterOfTrafficItem.insertAndReturnId(trafficItem);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List insertAll(final List list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> insertAndReturnIdsList = this.__insertAdapterOfTrafficItem_1.insertAndReturnIdsList(list);
            this.__db.setTransactionSuccessful();
            return insertAndReturnIdsList;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insert(final ExceptionItem exceptionItem) {
        final TrafficItem trafficItem = (TrafficItem)exceptionItem;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final long insertAndReturnId = this.__insertAdapterOfTrafficItem_1.insertAndReturnId(trafficItem);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        }
        finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int markSynced(final List list) {
        this.__db.assertNotSuspendingTransaction();
        final StringBuilder build = StringUtil.newStringBuilder();
        build.append("UPDATE traffic SET hardware_model = ");
        build.append("?");
        // For ids [7, 9] the SQL becomes "UPDATE traffic SET hardware_model = ? WHERE
        // action_alarm_notification_dismiss in (?,?)".
        build.append(" WHERE action_alarm_notification_dismiss in (");
        StringUtil.appendPlaceholders(build, list.size());
        build.append(")");
        final String sql = build.toString();
        final SupportSQLiteStatement compileStatement = this.__db.compileStatement(sql);
        // Index 1 is the new flag value, so list ids start at index 2: with [7, 9], index 2 gets 7
        // and index 3 gets 9.
        compileStatement.bindLong(1, 1L);
        int index = 2;
        for (final Long itemId : (List<Long>) list) {
            if (itemId == null) {
                compileStatement.bindNull(index);
            }
            else {
                compileStatement.bindLong(index, itemId);
            }
            ++index;
        }
        // The transaction wraps only the execution, after all values are bound, so a binding
        // failure never leaves a transaction open.
        this.__db.beginTransaction();
        try {
            final int executeUpdateDelete = compileStatement.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return executeUpdateDelete;
        }
        finally {
            this.__db.endTransaction();
        }
    }
}
