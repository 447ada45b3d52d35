/*
 * Reads and writes rows of the SQLite table sequence through Room, turning each row into a
 * SequenceItem. Each query binds its parameters into a pooled RoomSQLiteQuery, runs it with
 * DBUtil.query, looks up the 13 column indices by name and maps the rows, then closes the cursor
 * and releases the query in a finally block. Writes go through insertion or update adapters,
 * shared prepared statements or SQL built at call time, and each is wrapped in beginTransaction,
 * setTransactionSuccessful and endTransaction, so an exception rolls the write back. The
 * hardware_model column works as a 0/1 flag: markSynced writes 1, loadUnhandled selects 0, and
 * every mapper reads any nonzero value as true. All methods share the RoomDatabase passed to the
 * constructor, and every method except findItem first calls assertNotSuspendingTransaction.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.entity.SequenceItem;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO for SequenceItem built on BaseDao. findItem delegates to the base class, and every other
 * method here runs its own SQL on the sequence table. Six methods map rows, and all of them read
 * the same 13 columns and pass them to the SequenceItem constructor in the same order. A column
 * added to the entity therefore needs the same change in all six mappers.
 */
public final class SequenceDaoImpl extends BaseDao<SequenceItem> {
    /**
     * Shared database handle. Every transaction, compiled statement and cursor in this class is
     * opened on it, so a transaction begun here also covers the base-class call made inside
     * findItem.
     */
    public final RoomDatabase __db;
    /**
     * Insertion adapter used by insert and insertAll, which return the row ids it reports.
     * insertItem never uses this adapter.
     */
    public final SequenceItemInsertionAdapter __insertionAdapterOfSequenceItem;
    /**
     * Second insertion adapter, used only by insertItem. The two insert paths can differ in how
     * they write a row, depending on the two adapter classes, so changing one adapter does not
     * affect the other path.
     */
    public final SequenceItemReplacingInsertionAdapter __insertionAdapterOfSequenceItem_1;
    /**
     * Update adapter used only by update. Its handle call returns the number of rows it changed,
     * and update passes that count straight back to the caller.
     */
    public final SequenceItemUpdateAdapter __updateAdapterOfSequenceItem;
    /**
     * Shared prepared statement for deleteOlderThan. Each call must pair acquire with release so
     * that the compiled statement can be handed to later calls instead of being compiled again.
     */
    public final SequenceDeleteOlderThanStatement __preparedStmtOfDeleteOlderThan;
    /**
     * Shared prepared statement for deleteSyncedOlderThan. It follows the same acquire and release
     * pairing as the deleteOlderThan statement, but it is a separate object.
     */
    public final SequenceDeleteSyncedOlderThanStatement __preparedStmtOfDeleteSyncedOlderThan;
    /**
     * Converter for the image_id column. Each row mapper touches this instance and then calls the
     * static HardwareModelConverter.toHardwareModel to build the HardwareModel value.
     */
    public final HardwareModelConverter hardwareModelConverter = new HardwareModelConverter();

    // Sets hardware_model to 1 for every row whose id is in the list.
    @Override
    public int markSynced(final List ids) {
        // Room's guard runs first. It throws if this blocking call is made inside a suspending
        // transaction, and this happens before any SQL is built or bound.
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // The SET value is the first placeholder in the statement, so it takes bind index 1 and
        // the ids start at index 2.
        _stringBuilder.append("UPDATE sequence SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        // The IN list gets one placeholder per list element. The list size plus the one SET
        // parameter must therefore stay within SQLite's host-parameter limit, or compileStatement
        // throws.
        final int _inputSize = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        // The statement is compiled before the transaction opens. A failure to compile throws
        // without any transaction having been started.
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        // For example, ids [5, null, 9] give "... = ? WHERE action_alarm_notification_dismiss in
        // (?,?,?)". Index 1 gets 1, index 2 gets 5, index 3 gets NULL and index 4 gets 9.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        // The raw List is cast to List<Long> one element at a time. An element that is not a Long
        // throws ClassCastException during binding, before any row is updated.
        for (Long _item : (List<Long>) ids) {
            // A null id binds NULL. NULL never equals a key in an IN list, so that entry marks no
            // row while the other ids still apply.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution runs inside the transaction. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the update back.
        this.__db.beginTransaction();
        try {
            // The result counts the rows actually changed, not the ids passed. With ids [5, 5, 7]
            // and only row 5 present, the result is 1.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteByIds(final List ids) {
        // Same guard as in markSynced. A call from a suspending transaction fails here before the
        // DELETE text is built.
        this.__db.assertNotSuspendingTransaction();
        StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // Same shape as markSynced without the SET parameter, so ids bind from index 1. An empty
        // list gives "IN ()", which deletes nothing and returns 0.
        _stringBuilder.append("DELETE FROM sequence WHERE action_alarm_notification_dismiss IN (");
        // Each id takes one placeholder starting at index 1. The list size alone must stay within
        // SQLite's host-parameter limit.
        final int _inputSize = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = this.__db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        // Elements are cast to Long while they are bound, and a null element binds NULL, which
        // matches no row.
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        this.__db.beginTransaction();
        try {
            // The result is the number of rows deleted. For ids [3, 4, 99] where only 3 and 4
            // exist, it is 2. All of the deletions commit together, or none do if execution
            // throws.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ExceptionItem findByDismissId(final long id) {
        // IN with a single placeholder acts as equality on the id column. Only the first row of
        // the result is read.
        final String _sql = "SELECT * FROM sequence WHERE action_alarm_notification_dismiss IN (?)";
        // The query is taken from Room's pool with room for one argument. The release in finally
        // hands it back, and skipping that release would keep the pooled object from being reused.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        this.__db.assertNotSuspendingTransaction();
        // maybeCopy false and a null cancellation signal mean the cursor is read directly with no
        // copy and cannot be cancelled. The cursor is closed in finally.
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            // Columns are looked up by name, so the column order of SELECT * does not matter. A
            // missing column makes getColumnIndexOrThrow throw IllegalArgumentException before any
            // row is read.
            final int _cursorIndexOfActionAlarmNotificationDismiss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfIdentify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final SequenceItem _result;
            // An empty result leaves moveToFirst false, and the method returns null. Callers must
            // expect null when no row has that id.
            if (_cursor.moveToFirst()) {
                // The id, genre_id, add_event_reminder and image_id columns are read as primitives
                // with no null check. The isNull checks guard only the columns that map to object
                // types.
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                // inserted stays a boxed Long, so a NULL in the database reaches SequenceItem as
                // null rather than as a number.
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                // integrity and production use Integer for the same reason, so NULL stays
                // distinguishable from 0.
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                // Any nonzero hardware_model reads as true. markSynced writes 1 and
                // loadUnhandled selects 0.
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                this.hardwareModelConverter.getClass();
                // The int stored in image_id becomes a HardwareModel through the static converter.
                // What an unrecognised int turns into depends on that converter.
                final HardwareModel _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                // The arguments follow the order of the column lookups above. Swapping two String
                // or two long arguments still compiles but fills the wrong fields.
                _result = new SequenceItem(_tmpActionAlarmNotificationDismiss,_tmpFilterSelectedOrigin,_tmpGenreId,_tmpAddProgramReminder,_tmpIdentify,_tmpInserted,_tmpIntegrity,_tmpProduction,_tmpRetail,_tmpYesterday,_tmpAddEventReminder,_tmpHardwareModel,_tmpHardwareModel_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed before the pooled query is released, and both steps run even
            // when mapping throws.
            _statement.release();
        }
    }

    // Runs the base implementation inside a single transaction.
    @Override
    public ExceptionItem findItem(final String origin, final int imageId) {
        // This method has no assertNotSuspendingTransaction call. Any writes the base call makes
        // commit only if it returns normally, and an exception skips setTransactionSuccessful, so
        // endTransaction rolls them back.
        this.__db.beginTransaction();
        try {
            // A null result passes the cast. A non-null result of another type throws
            // ClassCastException inside the try, so the transaction ends without being marked
            // successful.
            final SequenceItem _result = (SequenceItem)super.findItem(origin, imageId);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public long insertItem(final ExceptionItem item) {
        // The cast happens before the transaction opens. An argument of the wrong type throws
        // ClassCastException without touching the database.
        final SequenceItem _entity = (SequenceItem)item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The row id comes from the second adapter. insert and insertAll go through the first
            // adapter instead.
            final long _result = this.__insertionAdapterOfSequenceItem_1.insertAndReturnId(_entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ExceptionItem findNearest(final long genreId) {
        // Picks the row whose genre_id is closest to the argument. With rows 10, 25 and 40 and an
        // argument of 30, the distances are 20, 5 and 10, so row 25 wins. Equal distances, such as
        // 20 and 40 for 30, come back in no fixed order.
        final String _sql = "SELECT * FROM sequence ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // genreId fills the single placeholder inside ABS, so it is compared with genre_id, not
        // with the row key.
        _statement.bindLong(_argIndex, genreId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfIdentify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final SequenceItem _result;
            // An empty table gives no row, and the method returns null. Otherwise exactly one row
            // is mapped, because of LIMIT 1.
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                this.hardwareModelConverter.getClass();
                final HardwareModel _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _result = new SequenceItem(_tmpActionAlarmNotificationDismiss,_tmpFilterSelectedOrigin,_tmpGenreId,_tmpAddProgramReminder,_tmpIdentify,_tmpInserted,_tmpIntegrity,_tmpProduction,_tmpRetail,_tmpYesterday,_tmpAddEventReminder,_tmpHardwareModel,_tmpHardwareModel_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public ExceptionItem findNearestByOrigin(final String origin, final long genreId) {
        // Same nearest-genre_id rule as findNearest, restricted to rows with the given origin.
        final String _sql = "SELECT * FROM sequence WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        // Two placeholders: origin binds to index 1 and genreId to index 2, matching their order
        // in the SQL text.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null origin binds NULL. The comparison filter_selected_origin = NULL is never true, so
        // the method returns null even when rows with a NULL origin exist.
        if (origin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, origin);
        }
        _argIndex = 2;
        // genreId is compared with genre_id, not with the row key.
        _statement.bindLong(_argIndex, genreId);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfIdentify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final SequenceItem _result;
            // If no row has that origin, moveToFirst fails and the result is null. With rows
            // (origin A, genre 10) and (origin B, genre 29), asking for origin A and genre 30
            // returns the genre-10 row.
            if (_cursor.moveToFirst()) {
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                this.hardwareModelConverter.getClass();
                final HardwareModel _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _result = new SequenceItem(_tmpActionAlarmNotificationDismiss,_tmpFilterSelectedOrigin,_tmpGenreId,_tmpAddProgramReminder,_tmpIdentify,_tmpInserted,_tmpIntegrity,_tmpProduction,_tmpRetail,_tmpYesterday,_tmpAddEventReminder,_tmpHardwareModel,_tmpHardwareModel_1);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int update(final BaseModel item) {
        // The cast through Object compiles whatever the relation between BaseModel and
        // SequenceItem. An argument that is not a SequenceItem throws ClassCastException at
        // runtime, before any transaction opens.
        final SequenceItem _entity = (SequenceItem) (Object) item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update count comes from the adapter. A result of 0 means no stored row matched
            // the entity.
            final int _result = this.__updateAdapterOfSequenceItem.handle(_entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public int deleteOlderThan(final long time) {
        this.__db.assertNotSuspendingTransaction();
        // Takes the shared compiled statement, whose SQL is defined by
        // SequenceDeleteOlderThanStatement. Acquiring it before beginTransaction means it is bound
        // before the transaction opens.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // time fills the statement's first parameter. Its meaning and unit follow the SQL in that
        // statement class.
        _stmt.bindLong(_argIndex, time);
        this.__db.beginTransaction();
        try {
            // Returns the number of rows deleted. The delete commits only if execution returns
            // normally.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            // The release follows endTransaction inside finally, so the statement goes back to the
            // holder even when the delete throws.
            this.__preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    @Override
    public List getLatest(final int limit) {
        // SQLite treats a negative LIMIT as no limit, so a negative limit returns every
        // row, and 0 returns an empty list. Rows with equal add_event_reminder come back in no
        // fixed order.
        final String _sql = "SELECT * FROM sequence ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // limit is bound as a long into the LIMIT placeholder. Callers pass it unchanged, so it is
        // not clamped here.
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfIdentify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // The list is sized from getCount. The result is an empty list, never null, when no
            // rows match.
            final ArrayList<SequenceItem> _result = new ArrayList<SequenceItem>(_cursor.getCount());
            // moveToNext starts before the first row, so every row is visited once, in
            // add_event_reminder descending order.
            while(_cursor.moveToNext()) {
                final SequenceItem _item;
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                this.hardwareModelConverter.getClass();
                final HardwareModel _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _item = new SequenceItem(_tmpActionAlarmNotificationDismiss,_tmpFilterSelectedOrigin,_tmpGenreId,_tmpAddProgramReminder,_tmpIdentify,_tmpInserted,_tmpIntegrity,_tmpProduction,_tmpRetail,_tmpYesterday,_tmpAddEventReminder,_tmpHardwareModel,_tmpHardwareModel_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List loadUnhandled(final int limit) {
        // hardware_model = 0 selects rows that markSynced has not set to 1. Rows whose
        // hardware_model is NULL are not returned either.
        final String _sql = "SELECT * FROM sequence WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The flag value 0 is bound as a fixed argument. Only the limit comes from the caller.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        // limit follows the same LIMIT rules as getLatest.
        _statement.bindLong(_argIndex, limit);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfIdentify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final ArrayList<SequenceItem> _result = new ArrayList<SequenceItem>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SequenceItem _item;
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                // Because the query selects hardware_model = 0, every row this method returns
                // carries false in this field.
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                this.hardwareModelConverter.getClass();
                final HardwareModel _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _item = new SequenceItem(_tmpActionAlarmNotificationDismiss,_tmpFilterSelectedOrigin,_tmpGenreId,_tmpAddProgramReminder,_tmpIdentify,_tmpInserted,_tmpIntegrity,_tmpProduction,_tmpRetail,_tmpYesterday,_tmpAddEventReminder,_tmpHardwareModel,_tmpHardwareModel_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public int deleteSyncedOlderThan(final long time) {
        this.__db.assertNotSuspendingTransaction();
        // Same acquire, bind and release cycle as deleteOlderThan, with release in finally after
        // endTransaction.
        final SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteSyncedOlderThan.acquire();
        int _argIndex = 1;
        // time fills the statement's first parameter. Which rows count as synced is decided by the
        // SQL in SequenceDeleteSyncedOlderThanStatement.
        _stmt.bindLong(_argIndex, time);
        this.__db.beginTransaction();
        try {
            // Returns the number of rows deleted. An exception skips setTransactionSuccessful, so
            // nothing is kept.
            final int _result = _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
            this.__preparedStmtOfDeleteSyncedOlderThan.release(_stmt);
        }
    }

    @Override
    public long insert(final ExceptionItem item) {
        // Cast before the transaction, as in insertItem. The returned value is the row id the
        // adapter reports.
        final SequenceItem _entity = (SequenceItem)item;
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // A failure inside the adapter propagates after endTransaction rolls the insert back.
            final long _result = this.__insertionAdapterOfSequenceItem.insertAndReturnId(_entity);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List insertAll(final List items) {
        // The guard runs before the single transaction that wraps the whole batch.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The elements of the raw List go straight to the adapter. The ids come back as a
            // list, and because the whole batch shares one transaction, a failure on any item
            // rolls back the items before it as well.
            final List<Long> _result = this.__insertionAdapterOfSequenceItem.insertAndReturnIdsList(items);
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    // The int argument is matched against image_id; the result is limited to one row.
    @Override
    public List getByOriginAndImage(final int imageId, final String origin) {
        // The LIMIT placeholder is bound to 1 below, so the list holds at most one row: the newest
        // by add_event_reminder for that origin and image_id.
        final String _sql = "SELECT * FROM sequence WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // origin is declared second but binds to index 1. A null origin never matches, and the
        // result is an empty list.
        if (origin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, origin);
        }
        _argIndex = 2;
        // imageId binds to index 2 and is compared with the raw int stored in image_id, not with a
        // converted HardwareModel.
        _statement.bindLong(_argIndex, imageId);
        _argIndex = 3;
        // A fixed 1 fills the LIMIT placeholder, so callers cannot ask for more rows.
        _statement.bindLong(_argIndex, 1);
        this.__db.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(this.__db, _statement, false, null);
        try {
            final int _cursorIndexOfActionAlarmNotificationDismiss = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterSelectedOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfIdentify = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "identify");
            final int _cursorIndexOfInserted = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "inserted");
            final int _cursorIndexOfIntegrity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "integrity");
            final int _cursorIndexOfProduction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "production");
            final int _cursorIndexOfRetail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "retail");
            final int _cursorIndexOfYesterday = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "yesterday");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final ArrayList<SequenceItem> _result = new ArrayList<SequenceItem>(_cursor.getCount());
            // The loop runs at most once because of the fixed limit, yet the result is still
            // returned as a list.
            while(_cursor.moveToNext()) {
                final SequenceItem _item;
                final long _tmpActionAlarmNotificationDismiss;
                _tmpActionAlarmNotificationDismiss = _cursor.getLong(_cursorIndexOfActionAlarmNotificationDismiss);
                final String _tmpFilterSelectedOrigin;
                if (_cursor.isNull(_cursorIndexOfFilterSelectedOrigin)) {
                    _tmpFilterSelectedOrigin = null;
                } else {
                    _tmpFilterSelectedOrigin = _cursor.getString(_cursorIndexOfFilterSelectedOrigin);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpIdentify;
                if (_cursor.isNull(_cursorIndexOfIdentify)) {
                    _tmpIdentify = null;
                } else {
                    _tmpIdentify = _cursor.getString(_cursorIndexOfIdentify);
                }
                final Long _tmpInserted;
                if (_cursor.isNull(_cursorIndexOfInserted)) {
                    _tmpInserted = null;
                } else {
                    _tmpInserted = _cursor.getLong(_cursorIndexOfInserted);
                }
                final Integer _tmpIntegrity;
                if (_cursor.isNull(_cursorIndexOfIntegrity)) {
                    _tmpIntegrity = null;
                } else {
                    _tmpIntegrity = _cursor.getInt(_cursorIndexOfIntegrity);
                }
                final Integer _tmpProduction;
                if (_cursor.isNull(_cursorIndexOfProduction)) {
                    _tmpProduction = null;
                } else {
                    _tmpProduction = _cursor.getInt(_cursorIndexOfProduction);
                }
                final String _tmpRetail;
                if (_cursor.isNull(_cursorIndexOfRetail)) {
                    _tmpRetail = null;
                } else {
                    _tmpRetail = _cursor.getString(_cursorIndexOfRetail);
                }
                final String _tmpYesterday;
                if (_cursor.isNull(_cursorIndexOfYesterday)) {
                    _tmpYesterday = null;
                } else {
                    _tmpYesterday = _cursor.getString(_cursorIndexOfYesterday);
                }
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final boolean _tmpHardwareModel;
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfHardwareModel);
                _tmpHardwareModel = _tmp != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                this.hardwareModelConverter.getClass();
                final HardwareModel _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                _item = new SequenceItem(_tmpActionAlarmNotificationDismiss,_tmpFilterSelectedOrigin,_tmpGenreId,_tmpAddProgramReminder,_tmpIdentify,_tmpInserted,_tmpIntegrity,_tmpProduction,_tmpRetail,_tmpYesterday,_tmpAddEventReminder,_tmpHardwareModel,_tmpHardwareModel_1);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Built with the generated TunesDatabase_Impl. Every adapter and statement holder is created
     * once here and reused by all later calls on this instance.
     */
    public SequenceDaoImpl(final TunesDatabase_Impl __db) {
        this.__db = __db;
        // Both insertion adapters and the update adapter receive this DAO along with the database,
        // while the statement holders receive only the database.
        this.__insertionAdapterOfSequenceItem = new SequenceItemInsertionAdapter(this, __db);
        this.__insertionAdapterOfSequenceItem_1 = new SequenceItemReplacingInsertionAdapter(this, __db);
        new SequenceItemDeletionAdapter(__db);
        this.__updateAdapterOfSequenceItem = new SequenceItemUpdateAdapter(this, __db);
        new SequenceCleanupStatement(__db);
        new SequencePruneStatement(__db);
        this.__preparedStmtOfDeleteOlderThan = new SequenceDeleteOlderThanStatement(__db);
        new SequenceDeleteByEventReminderStatement(__db);
        new SequenceResetStatement(__db);
        this.__preparedStmtOfDeleteSyncedOlderThan = new SequenceDeleteSyncedOlderThanStatement(__db);
    }
}
