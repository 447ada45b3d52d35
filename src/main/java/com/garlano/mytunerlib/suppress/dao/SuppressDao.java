/*
 * Reads and writes rows of the suppress table through a Room database and turns each row into a
 * SuppressItem. Every write wraps its statement in an explicit transaction that is marked
 * successful only after the statement returns, so an exception leaves the transaction to roll
 * back. Every read binds its arguments into a RoomSQLiteQuery and walks the cursor column by
 * column. While doing so it converts breach_report and image_id through the two converters and
 * turns hardware_model into a boolean, and it closes the cursor and releases the query in a
 * finally block. The hardware_model column also serves as a flag: markSynced sets it to 1, and
 * loadUnhandled selects rows where it is 0.
 */
package com.garlano.mytunerlib.suppress.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.cache.storage.db.converters.ExceptionTypeConverter;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.model.ConnectionState;
import com.garlano.mytunerlib.types.HardwareModel;
import com.garlano.mytunerlib.model.SuppressItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Several methods cast an incoming ExceptionItem or BaseModel to SuppressItem, so passing any
 * other subtype throws ClassCastException before any database work starts.
 */
public final class SuppressDao extends BaseDao<SuppressItem> {
    /**
     * Every statement is compiled against this database, every cursor is opened on it, and every
     * transaction in this class begins and ends on it.
     */
    public final RoomDatabase database;
    
    /**
     * Pooled statement used only by deleteSyncedOlderThan; its SQL is defined by the
     * SuppressClearStatement class, not here.
     */
    public final SuppressClearStatement clearStatement;
    
    /**
     * Shared by insertAll and insert; insertItem goes through entityReplaceAdapter instead.
     */
    public final SuppressInsertAdapter entityInsertAdapter;
    
    /**
     * Kept as an instance, but the read paths convert through the static
     * ExceptionTypeConverter.toConnectionState, and the instance itself is only touched by
     * getClass().
     */
    public final ExceptionTypeConverter breachConverter = new ExceptionTypeConverter();
    
    public final HardwareModelConverter imageConverter = new HardwareModelConverter();
    
    /**
     * Used only by insertItem, so any difference in conflict handling between insertItem and
     * insert comes from this adapter versus entityInsertAdapter.
     */
    public final SuppressReplaceAdapter entityReplaceAdapter;
    
    /**
     * Used only by update, which returns whatever row count this adapter's handle method reports.
     */
    public final SuppressUpdateAdapter entityUpdateAdapter;
    
    /**
     * Pooled statement used only by deleteOlderThan; the single value that method binds goes to
     * its first placeholder.
     */
    public final SuppressDeleteOlderStatement deleteOlderStatement;
    
    /**
     * The insert, replace and update adapters receive both this DAO and the database. The
     * statement objects stored in fields are compiled lazily through acquire, not here.
     */
    public SuppressDao(TunesDatabase_Impl database) {
        super();
        this.database = database;
        this.entityInsertAdapter = new SuppressInsertAdapter(this, database);
        this.entityReplaceAdapter = new SuppressReplaceAdapter(this, database);
        new SuppressDeleteAdapter(database);
        this.entityUpdateAdapter = new SuppressUpdateAdapter(this, database);
        new SuppressDeleteByIdStatement(database);
        new SuppressDeleteByProgramReminderStatement(database);
        this.deleteOlderStatement = new SuppressDeleteOlderStatement(database);
        new SuppressDeleteByEventReminderStatement(database);
        new SuppressDeleteAllStatement(database);
        this.clearStatement = new SuppressClearStatement(database);
    }
    
    @Override
    public final ExceptionItem findItem(String origin, int image) {
        // Runs the inherited lookup inside one transaction so that all statements it issues see
        // the same database state. If the lookup throws, setTransactionSuccessful is skipped and
        // endTransaction rolls back.
        database.beginTransaction();
        try {
            ExceptionItem result = super.findItem(origin, image);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final int update(BaseModel model) {
        // Throws ClassCastException for any BaseModel that is not a SuppressItem.
        final SuppressItem item = (SuppressItem) model;
        // Room guard that throws if this blocking call is made from inside a coroutine-based
        // transaction, where it could block that transaction's thread.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            int result = entityUpdateAdapter.handle(item);
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final int deleteOlderThan(long id) {
        database.assertNotSuspendingTransaction();
        // The statement is borrowed from a pool and must be returned through release. The finally
        // block does that after endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteOlderStatement.acquire();
        int _argIndex = 1;
        // Placeholders are 1-based, so the id fills the first and only parameter of the pooled
        // SQL.
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            // Returns the number of rows changed, which is 0 when nothing matches.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            deleteOlderStatement.release(_stmt);
        }
    }
    
    @Override
    public final int deleteSyncedOlderThan(long id) {
        database.assertNotSuspendingTransaction();
        // Follows the same acquire, bind, execute and release order as deleteOlderThan, but on
        // clearStatement, so the two differ only in the SQL held by each pooled statement.
        final SupportSQLiteStatement _stmt = clearStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
            clearStatement.release(_stmt);
        }
    }
    
    @Override
    public final int deleteByIds(List ids) {
        database.assertNotSuspendingTransaction();
        // The SQL is built for each call because the IN list needs one placeholder per id. The
        // statement is therefore compiled fresh rather than taken from a pool.
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM suppress WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = ids.size();
        // For ids [5, 9, 12] this yields IN (?,?,?). An empty list yields IN (), which SQLite
        // treats as matching nothing, so 0 rows are deleted.
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // The raw List is cast element by element, so a non-Long element throws ClassCastException
        // here, before the transaction begins.
        for (Long _item : (List<Long>) ids) {
            // A null id is bound as SQL NULL. Since NULL never equals any value in an IN test,
            // that entry removes no row.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            // The returned count covers only rows that actually matched an id. Duplicate ids in
            // the list do not double-count a row.
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final int markSynced(List ids) {
        database.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = androidx.room.util.StringUtil.newStringBuilder();
        // The SET value is a placeholder too, so the final SQL for ids [3, 4] is UPDATE suppress
        // SET hardware_model = ? WHERE action_alarm_notification_dismiss in (?,?).
        _stringBuilder.append("UPDATE suppress SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        final int _inputSize = ids.size();
        androidx.room.util.StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = database.compileStatement(_sql);
        int _argIndex = 1;
        // true becomes 1 and fills placeholder 1, the SET value. loadUnhandled later filters on 0
        // in the same column, so these rows drop out of it.
        final long _tmp = ((true ? 1 : 0));
        _stmt.bindLong(_argIndex, _tmp);
        // The ids start at index 2 because index 1 is taken by the SET value. For [3, 4] the
        // bindings are 1, 3, 4 at indexes 1, 2, 3.
        _argIndex = 2;
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        database.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final List getLatest(int limit) {
        // Newest rows first by add_event_reminder. With limit 0 the list is empty, and SQLite
        // treats a negative LIMIT as no limit, returning every row.
        final String _sql = "SELECT * FROM suppress ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and null means no
        // cancellation signal is attached.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            // Column positions are looked up once before the loop; a missing column throws
            // IllegalArgumentException rather than reading a wrong index.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfClosestGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfBreachReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breach_report");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // The list is only presized to the row count, and rows are appended in cursor order,
            // which keeps the ORDER BY sequence.
            final List<SuppressItem> _result = new ArrayList<SuppressItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrigin;
                // The text columns are checked with isNull so a stored NULL reaches SuppressItem
                // as null rather than through getString.
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final long _tmpClosestGenreId;
                _tmpClosestGenreId = _cursor.getLong(_cursorIndexOfClosestGenreId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBreachReport);
                // Only checks that the converter field is present. The actual conversion on the
                // next line is a static call that does not use the instance.
                breachConverter.getClass();
                final ConnectionState _tmpBreach = ExceptionTypeConverter.toConnectionState(_tmp);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareOnly;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareOnly);
                // Any nonzero integer in hardware_model reads as true, so a stored 2 is treated
                // the same as the 1 written by markSynced.
                _tmpHardwareOnly = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfImageId);
                imageConverter.getClass();
                // The image_id integer is turned into a HardwareModel by the static converter. Its
                // handling of unknown values is decided in HardwareModelConverter.
                final HardwareModel _tmpImage = HardwareModelConverter.toHardwareModel(_tmp_2);
                final SuppressItem _item = new SuppressItem(_tmpId,_tmpOrigin,_tmpClosestGenreId,_tmpBreach,_tmpAddEventReminder,_tmpAddProgramReminder,_tmpHardwareOnly,_tmpImage);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query is released, and both happen even if building
            // an item throws midway.
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public final List loadUnhandled(int limit) {
        // Two placeholders: the flag value first, then the row cap. This is the same newest-first
        // ordering as getLatest, restricted to rows that markSynced has not yet set to 1.
        final String _sql = "SELECT * FROM suppress WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // false is bound as 0, matching how markSynced stores true as 1.
        final long _tmp = ((false ? 1 : 0));
        _statement.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfClosestGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfBreachReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breach_report");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // From here on, each row is mapped exactly as in getLatest. Only the local temp names
            // shift by one, because _tmp already holds the bound flag.
            final List<SuppressItem> _result = new ArrayList<SuppressItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final long _tmpClosestGenreId;
                _tmpClosestGenreId = _cursor.getLong(_cursorIndexOfClosestGenreId);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBreachReport);
                breachConverter.getClass();
                final ConnectionState _tmpBreach = ExceptionTypeConverter.toConnectionState(_tmp_1);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareOnly;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHardwareOnly);
                // A row returned by this query always had 0 in hardware_model, so the boolean is
                // false for every item in this list.
                _tmpHardwareOnly = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfImageId);
                imageConverter.getClass();
                final HardwareModel _tmpImage = HardwareModelConverter.toHardwareModel(_tmp_3);
                final SuppressItem _item = new SuppressItem(_tmpId,_tmpOrigin,_tmpClosestGenreId,_tmpBreach,_tmpAddEventReminder,_tmpAddProgramReminder,_tmpHardwareOnly,_tmpImage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public final List getByOriginAndImage(int image, String origin) {
        // Both filters must match. Since the bound limit is fixed, the returned list holds zero or
        // one item, namely the newest match by add_event_reminder.
        final String _sql = "SELECT * FROM suppress WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        // A null origin binds NULL, and filter_selected_origin = NULL is never true in SQL, so the
        // list comes back empty for a null origin.
        if (origin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, origin);
        }
        _argIndex = 2;
        // image is compared to the raw integer stored in image_id, not to a converted
        // HardwareModel.
        _statement.bindLong(_argIndex, image);
        _argIndex = 3;
        // the limit is always 1
        _statement.bindLong(_argIndex, 1);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfClosestGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfBreachReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breach_report");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            // Holds at most one element, but it is still returned as a List to match the
            // overridden signature.
            final List<SuppressItem> _result = new ArrayList<SuppressItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final long _tmpClosestGenreId;
                _tmpClosestGenreId = _cursor.getLong(_cursorIndexOfClosestGenreId);
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfBreachReport);
                breachConverter.getClass();
                final ConnectionState _tmpBreach = ExceptionTypeConverter.toConnectionState(_tmp_1);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareOnly;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfHardwareOnly);
                _tmpHardwareOnly = _tmp_2 != 0;
                final int _tmp_3;
                _tmp_3 = _cursor.getInt(_cursorIndexOfImageId);
                imageConverter.getClass();
                final HardwareModel _tmpImage = HardwareModelConverter.toHardwareModel(_tmp_3);
                final SuppressItem _item = new SuppressItem(_tmpId,_tmpOrigin,_tmpClosestGenreId,_tmpBreach,_tmpAddEventReminder,_tmpAddProgramReminder,_tmpHardwareOnly,_tmpImage);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
    
    @Override
    public final ExceptionItem findByDismissId(long id) {
        // IN with a single placeholder behaves like equality, so at most the rows with that exact
        // id match, and only the first is mapped.
        final String _sql = "SELECT * FROM suppress WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfClosestGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfBreachReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breach_report");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final SuppressItem _result;
            // An empty result gives null instead of throwing, so callers must handle null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final long _tmpClosestGenreId;
                _tmpClosestGenreId = _cursor.getLong(_cursorIndexOfClosestGenreId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBreachReport);
                breachConverter.getClass();
                final ConnectionState _tmpBreach = ExceptionTypeConverter.toConnectionState(_tmp);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareOnly;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareOnly);
                _tmpHardwareOnly = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfImageId);
                imageConverter.getClass();
                final HardwareModel _tmpImage = HardwareModelConverter.toHardwareModel(_tmp_2);
                // The SuppressItem is returned through the ExceptionItem return type declared by
                // the override.
                _result = new SuppressItem(_tmpId,_tmpOrigin,_tmpClosestGenreId,_tmpBreach,_tmpAddEventReminder,_tmpAddProgramReminder,_tmpHardwareOnly,_tmpImage);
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
    public final ExceptionItem findNearest(long genreId) {
        // Picks the row whose genre_id is closest to the argument. For stored 10 and 14 and an
        // argument of 11, the distances are 1 and 3, so 10 wins. For an argument of 12 both are 2,
        // and the query does not fix which one is returned.
        final String _sql = "SELECT * FROM suppress ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, genreId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfClosestGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfBreachReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breach_report");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final SuppressItem _result;
            // Only the first row matters because LIMIT 1 is in the SQL; an empty table yields
            // null.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final long _tmpClosestGenreId;
                _tmpClosestGenreId = _cursor.getLong(_cursorIndexOfClosestGenreId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBreachReport);
                breachConverter.getClass();
                final ConnectionState _tmpBreach = ExceptionTypeConverter.toConnectionState(_tmp);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareOnly;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareOnly);
                _tmpHardwareOnly = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfImageId);
                imageConverter.getClass();
                final HardwareModel _tmpImage = HardwareModelConverter.toHardwareModel(_tmp_2);
                _result = new SuppressItem(_tmpId,_tmpOrigin,_tmpClosestGenreId,_tmpBreach,_tmpAddEventReminder,_tmpAddProgramReminder,_tmpHardwareOnly,_tmpImage);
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
    public final ExceptionItem findNearestByOrigin(String origin, long genreId) {
        // Same nearest-genre_id ordering as findNearest, but only among rows with the given
        // origin. That lets a closer row with another origin be skipped.
        final String _sql = "SELECT * FROM suppress WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // A null origin matches no row under = comparison, so the method returns null.
        if (origin == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, origin);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, genreId);
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfOrigin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfClosestGenreId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfBreachReport = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "breach_report");
            final int _cursorIndexOfAddEventReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfAddProgramReminder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfHardwareOnly = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final SuppressItem _result;
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpOrigin;
                if (_cursor.isNull(_cursorIndexOfOrigin)) {
                    _tmpOrigin = null;
                } else {
                    _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
                }
                final long _tmpClosestGenreId;
                _tmpClosestGenreId = _cursor.getLong(_cursorIndexOfClosestGenreId);
                final int _tmp;
                _tmp = _cursor.getInt(_cursorIndexOfBreachReport);
                breachConverter.getClass();
                final ConnectionState _tmpBreach = ExceptionTypeConverter.toConnectionState(_tmp);
                final long _tmpAddEventReminder;
                _tmpAddEventReminder = _cursor.getLong(_cursorIndexOfAddEventReminder);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final boolean _tmpHardwareOnly;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfHardwareOnly);
                _tmpHardwareOnly = _tmp_1 != 0;
                final int _tmp_2;
                _tmp_2 = _cursor.getInt(_cursorIndexOfImageId);
                imageConverter.getClass();
                final HardwareModel _tmpImage = HardwareModelConverter.toHardwareModel(_tmp_2);
                _result = new SuppressItem(_tmpId,_tmpOrigin,_tmpClosestGenreId,_tmpBreach,_tmpAddEventReminder,_tmpAddProgramReminder,_tmpHardwareOnly,_tmpImage);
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
    public final List insertAll(List items) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // All items are inserted in one transaction, so a failure part way leaves none of them
            // committed. The returned ids come from the adapter.
            final List<Long> _result = entityInsertAdapter.insertAndReturnIdsList(items);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final long insertItem(ExceptionItem item) {
        // Throws ClassCastException for any ExceptionItem that is not a SuppressItem, before the
        // transaction opens.
        final SuppressItem suppressItem = (SuppressItem) item;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Differs from insert only in using entityReplaceAdapter; the returned long is the row
            // id that adapter reports.
            long _result = entityReplaceAdapter.insertAndReturnId(suppressItem);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
    
    @Override
    public final long insert(ExceptionItem item) {
        final SuppressItem suppressItem = (SuppressItem) item;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Goes through entityInsertAdapter, the same adapter insertAll uses, but for a single
            // item inside its own transaction.
            long _result = entityInsertAdapter.insertAndReturnId(suppressItem);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }
}
