/*
 * Reads and writes rows of the equalizer table through Room. Inserts, updates and the timed
 * deletes go through adapters and shared statements built once in the constructor. The queries and
 * the id-list writes compile and bind their own SQL and map each cursor row field by field into an
 * EqualizerItem. Each write first checks it is not inside a suspending transaction, then runs in
 * its own transaction. The transaction is marked successful only after the statement returns and
 * is ended in a finally block, so an exception leaves that write rolled back. hardware_model works
 * as a 0/1 flag: loadUnhandled reads rows at 0 and markSynced sets rows to 1.
 */
package com.garlano.mytunerlib.database.room;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.dao.BaseDao;
import com.garlano.mytunerlib.data.local.db.entities.EqualizerItem;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.model.ExceptionItem;
import com.garlano.mytunerlib.types.HardwareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides BaseDao methods whose parameters are typed ExceptionItem, BaseModel or a raw List, and
 * casts them to EqualizerItem or Long inside each method. Passing any other runtime type fails
 * with ClassCastException.
 */
public final class EqualizerDaoImpl extends BaseDao<EqualizerItem> {
    /**
     * Stores the TunesDatabase_Impl passed to the constructor. Every method uses it for
     * transactions, statement compiling and queries.
     */
    public final RoomDatabase __db;
    /**
     * Used by insert and insertAll. insertItem uses __insertionAdapterOfEqualizerItem_1, a
     * separate instance of a different class, so a change to one adapter does not reach the other
     * path.
     */
    public final EqualizerInsertAdapter __insertionAdapterOfEqualizerItem;
    public final EqualizerSingleInsertAdapter __insertionAdapterOfEqualizerItem_1;
    public final EqualizerUpdateAdapter __updateAdapterOfEqualizerItem;
    /**
     * Shared compiled statement behind deleteOlderThan. Each call acquires it and hands it back
     * with release. Its SQL is defined by DeleteBeforeEventReminderQuery.
     */
    public final DeleteBeforeEventReminderQuery __preparedStmtOfDeleteOlderThan;
    /**
     * Shared compiled statement behind deleteSyncedOlderThan, acquired and released on each call
     * in the same way.
     */
    public final EqualizerDeleteSyncedOlderThanStatement __preparedStmtOfDeleteSyncedOlderThan;
    public final HardwareModelConverter converter = new HardwareModelConverter();

    /**
     * Each adapter and statement is built once here, and all later calls on this DAO reuse the
     * kept instances. The insertion and update adapters also receive this DAO.
     */
    public EqualizerDaoImpl(TunesDatabase_Impl __db) {
        this.__db = __db;
        this.__insertionAdapterOfEqualizerItem = new EqualizerInsertAdapter(this, __db);
        this.__insertionAdapterOfEqualizerItem_1 = new EqualizerSingleInsertAdapter(this, __db);
        // The remaining generated adapters and statements are created but not kept
        new EqualizerDeleteAdapter(__db);
        this.__updateAdapterOfEqualizerItem = new EqualizerUpdateAdapter(this, __db);
        new EqualizerDeleteByIdStatement(__db);
        new DeleteByProgramReminderQuery(__db);
        this.__preparedStmtOfDeleteOlderThan = new DeleteBeforeEventReminderQuery(__db);
        new DeleteByEventReminderQuery(__db);
        new DeleteAllQuery(__db);
        this.__preparedStmtOfDeleteSyncedOlderThan = new EqualizerDeleteSyncedOlderThanStatement(__db);
    }

    @Override
    public final long insertItem(final ExceptionItem item) {
        // The cast runs before any transaction starts, so a non-EqualizerItem argument throws
        // without touching the database.
        final EqualizerItem _item = (EqualizerItem) item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Goes through the separate single-insert adapter. The id it returns is passed
            // straight back to the caller.
            final long _result = __insertionAdapterOfEqualizerItem_1.insertAndReturnId(_item);
            // Reached only if the insert returned. If it threw, endTransaction in the finally ends
            // the transaction without this mark, and the insert is rolled back.
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final List insertAll(final List items) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // The whole list is inserted inside one transaction. If any item throws, the rows
            // already inserted for earlier items are rolled back with it, and no id list is
            // returned.
            List<Long> _result = __insertionAdapterOfEqualizerItem.insertAndReturnIdsList(items);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Same steps as insertItem, but through __insertionAdapterOfEqualizerItem, the adapter insertAll
     * also uses.
     */
    @Override
    public final long insert(final ExceptionItem item) {
        final EqualizerItem _item = (EqualizerItem) item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            final long _result = __insertionAdapterOfEqualizerItem.insertAndReturnId(_item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int update(final BaseModel item) {
        // The cast goes through Object and throws ClassCastException at run time if item is not an
        // EqualizerItem.
        final EqualizerItem _item = (EqualizerItem) (Object) item;
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Returns whatever count the update adapter's handle call reports for this one item.
            int _result = __updateAdapterOfEqualizerItem.handle(_item);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final int deleteOlderThan(final long time) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. It is bound fresh on each call, because
        // the previous call's bound value is not relied on.
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // time fills the statement's first placeholder.
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // release runs after endTransaction and even when the delete throws, so the shared
            // statement is always handed back for the next call.
            __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
    }

    /**
     * Same acquire, bind, execute and release order as deleteOlderThan, on its own shared statement.
     */
    @Override
    public final int deleteSyncedOlderThan(final long time) {
        __db.assertNotSuspendingTransaction();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __preparedStmtOfDeleteSyncedOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, time);
        __db.beginTransaction();
        try {
            // The result is the count of rows the statement deleted. That count is 0 when no row
            // matched.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteSyncedOlderThan.release(_stmt);
        }
    }

    @Override
    public final int deleteByIds(final List ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // The IN list gets one placeholder per id. For example, ids [4, 8, 15] give "... IN
        // (?,?,?)" with 4, 8 and 15 bound at indexes 1 to 3. An empty list gives "IN ()", which
        // matches no row in SQLite, so the result is 0.
        _stringBuilder.append("DELETE FROM equalizer WHERE action_alarm_notification_dismiss IN (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Each element is cast to Long while iterating, so a non-Long element throws before the
        // transaction begins. A null element is bound as NULL, and NULL never equals any id under
        // IN, so it matches nothing.
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        // Only the execution sits inside the transaction; building and binding the SQL happen
        // before it.
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ExceptionItem findByDismissId(final long id) {
        // An IN list with a single placeholder matches the same rows as "= ?".
        final String _sql = "SELECT * FROM equalizer WHERE action_alarm_notification_dismiss IN (?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        __db.assertNotSuspendingTransaction();
        // With false for the copy flag, the rows are read straight from the live cursor. That
        // cursor must be fully read before the finally closes it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Column indexes are looked up by name once, before any row is read. A missing column
            // throws IllegalArgumentException even when no row matches.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final EqualizerItem _result;
            // Only the first row is read, so if several rows share the id, the rest are ignored.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterKey;
                // Text columns are checked with isNull so that SQL NULL becomes a Java null. The
                // long and int columns are read directly, and a NULL in them reads as 0.
                if (_cursor.isNull(_cursorIndexOfFilterKey)) {
                    _tmpFilterKey = null;
                } else {
                    _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpIgnore;
                if (_cursor.isNull(_cursorIndexOfIgnore)) {
                    _tmpIgnore = null;
                } else {
                    _tmpIgnore = _cursor.getString(_cursorIndexOfIgnore);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpHardwareModel;
                // Any non-zero hardware_model value becomes true, so 1 and 2 both read as true.
                _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                // The int from image_id is turned into a HardwareModel through the static
                // converter. It reaches the item only in that form.
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                final String _tmpShare;
                if (_cursor.isNull(_cursorIndexOfShare)) {
                    _tmpShare = null;
                } else {
                    _tmpShare = _cursor.getString(_cursorIndexOfShare);
                }
                // The boolean from hardware_model and the HardwareModel from image_id are passed
                // as the eighth and ninth constructor arguments, right after the
                // add_event_reminder timestamp.
                _result = new EqualizerItem(_tmpId,_tmpFilterKey,_tmpGenreId,_tmpAddProgramReminder,_tmpArtwork,_tmpIgnore,_tmpTimestamp,_tmpHardwareModel,_tmpHardwareModel_1,_tmpShare);
            } else {
                // When no row matches, the method returns null rather than throwing, so callers
                // must check for null.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final ExceptionItem findItem(final String filterKey,
            final int imageId) {
        // Runs the base-class lookup inside a transaction, so all of its reads see one consistent
        // state of the database. The transaction is marked successful only if the lookup returns
        // without throwing.
        __db.beginTransaction();
        try {
            // A non-null result that is not an EqualizerItem would throw here, and the transaction
            // would end without the success mark.
            EqualizerItem _result = (EqualizerItem) super.findItem(filterKey, imageId);

            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public final ExceptionItem findNearest(final long genreId) {
        // Rows are ranked by their distance from genreId. For example, with stored genre_id values
        // 10, 25 and 40 and genreId 30, the distances are 20, 5 and 10, so the row with 25 comes
        // back. Which of two rows at the same distance is returned is not fixed by the query.
        final String _sql = "SELECT * FROM equalizer ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, genreId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final EqualizerItem _result;
            // An empty table gives no row, and the method returns null.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterKey;
                if (_cursor.isNull(_cursorIndexOfFilterKey)) {
                    _tmpFilterKey = null;
                } else {
                    _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpIgnore;
                if (_cursor.isNull(_cursorIndexOfIgnore)) {
                    _tmpIgnore = null;
                } else {
                    _tmpIgnore = _cursor.getString(_cursorIndexOfIgnore);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpHardwareModel;
                _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                final String _tmpShare;
                if (_cursor.isNull(_cursorIndexOfShare)) {
                    _tmpShare = null;
                } else {
                    _tmpShare = _cursor.getString(_cursorIndexOfShare);
                }
                _result = new EqualizerItem(_tmpId,_tmpFilterKey,_tmpGenreId,_tmpAddProgramReminder,_tmpArtwork,_tmpIgnore,_tmpTimestamp,_tmpHardwareModel,_tmpHardwareModel_1,_tmpShare);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Same nearest-genre_id choice as findNearest, limited to rows whose
     * filter_selected_origin equals filterKey. A null filterKey is bound as NULL, and "= NULL" is
     * never true in SQL, so it returns null.
     */
    @Override
    public final ExceptionItem findNearestByOrigin(final String filterKey, final long genreId) {
        final String _sql = "SELECT * FROM equalizer WHERE filter_selected_origin = ? ORDER BY ABS(genre_id - ?) ASC LIMIT 1";
        // The filter key fills the first placeholder and genreId fills the second. This order
        // follows the order of the "?" marks in the SQL.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (filterKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterKey);
        }
        _argIndex = 2;
        _statement.bindLong(_argIndex, genreId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final EqualizerItem _result;
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterKey;
                if (_cursor.isNull(_cursorIndexOfFilterKey)) {
                    _tmpFilterKey = null;
                } else {
                    _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpIgnore;
                if (_cursor.isNull(_cursorIndexOfIgnore)) {
                    _tmpIgnore = null;
                } else {
                    _tmpIgnore = _cursor.getString(_cursorIndexOfIgnore);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpHardwareModel;
                _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                final String _tmpShare;
                if (_cursor.isNull(_cursorIndexOfShare)) {
                    _tmpShare = null;
                } else {
                    _tmpShare = _cursor.getString(_cursorIndexOfShare);
                }
                _result = new EqualizerItem(_tmpId,_tmpFilterKey,_tmpGenreId,_tmpAddProgramReminder,_tmpArtwork,_tmpIgnore,_tmpTimestamp,_tmpHardwareModel,_tmpHardwareModel_1,_tmpShare);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns rows newest first by add_event_reminder, up to limit rows. For example, with
     * timestamps 100, 300 and 200 and limit 2, the rows come back as 300 then 200. A limit of 0
     * gives an empty list, and in SQLite a negative LIMIT puts no cap on the rows.
     */
    @Override
    public final List<EqualizerItem> getLatest(final int limit) {
        final String _sql = "SELECT * FROM equalizer ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            // The list is sized from the cursor's row count, so it is created at its final size.
            final List<EqualizerItem> _result = new ArrayList<EqualizerItem>(_cursor.getCount());
            // moveToNext starts before the first row, so every row is visited once. An empty
            // cursor gives an empty list, never null.
            while (_cursor.moveToNext()) {
                final EqualizerItem _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterKey;
                if (_cursor.isNull(_cursorIndexOfFilterKey)) {
                    _tmpFilterKey = null;
                } else {
                    _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpIgnore;
                if (_cursor.isNull(_cursorIndexOfIgnore)) {
                    _tmpIgnore = null;
                } else {
                    _tmpIgnore = _cursor.getString(_cursorIndexOfIgnore);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpHardwareModel;
                _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                final String _tmpShare;
                if (_cursor.isNull(_cursorIndexOfShare)) {
                    _tmpShare = null;
                } else {
                    _tmpShare = _cursor.getString(_cursorIndexOfShare);
                }
                _item = new EqualizerItem(_tmpId,_tmpFilterKey,_tmpGenreId,_tmpAddProgramReminder,_tmpArtwork,_tmpIgnore,_tmpTimestamp,_tmpHardwareModel,_tmpHardwareModel_1,_tmpShare);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<EqualizerItem> loadUnhandled(final int limit) {
        // Same newest-first order and limit as getLatest, but only rows whose hardware_model
        // equals the first bound value.
        final String _sql = "SELECT * FROM equalizer WHERE hardware_model = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The flag value is fixed at 0 rather than passed in, so only rows still at 0 are
        // returned.
        _statement.bindLong(_argIndex, 0);
        _argIndex = 2;
        _statement.bindLong(_argIndex, limit);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final List<EqualizerItem> _result = new ArrayList<EqualizerItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EqualizerItem _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterKey;
                if (_cursor.isNull(_cursorIndexOfFilterKey)) {
                    _tmpFilterKey = null;
                } else {
                    _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpIgnore;
                if (_cursor.isNull(_cursorIndexOfIgnore)) {
                    _tmpIgnore = null;
                } else {
                    _tmpIgnore = _cursor.getString(_cursorIndexOfIgnore);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpHardwareModel;
                _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                final String _tmpShare;
                if (_cursor.isNull(_cursorIndexOfShare)) {
                    _tmpShare = null;
                } else {
                    _tmpShare = _cursor.getString(_cursorIndexOfShare);
                }
                _item = new EqualizerItem(_tmpId,_tmpFilterKey,_tmpGenreId,_tmpAddProgramReminder,_tmpArtwork,_tmpIgnore,_tmpTimestamp,_tmpHardwareModel,_tmpHardwareModel_1,_tmpShare);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public final List<EqualizerItem> getByOriginAndImage(final int imageId, final String filterKey) {
        // Selects rows that match both filter_selected_origin and image_id, newest first. A null
        // filterKey is bound as NULL, and "= NULL" is never true, so it returns an empty list.
        final String _sql = "SELECT * FROM equalizer WHERE filter_selected_origin = ? AND image_id = ? ORDER BY add_event_reminder DESC LIMIT ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        if (filterKey == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filterKey);
        }
        _argIndex = 2;
        // imageId is the method's first parameter, but it is bound to the second placeholder
        // because it comes second in the SQL.
        _statement.bindLong(_argIndex, imageId);
        _argIndex = 3;
        // The LIMIT is fixed at 1, so the list holds at most one row, the one with the largest
        // add_event_reminder.
        _statement.bindLong(_argIndex, 1);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "action_alarm_notification_dismiss");
            final int _cursorIndexOfFilterKey = CursorUtil.getColumnIndexOrThrow(_cursor, "filter_selected_origin");
            final int _cursorIndexOfGenreId = CursorUtil.getColumnIndexOrThrow(_cursor, "genre_id");
            final int _cursorIndexOfAddProgramReminder = CursorUtil.getColumnIndexOrThrow(_cursor, "add_program_reminder");
            final int _cursorIndexOfArtwork = CursorUtil.getColumnIndexOrThrow(_cursor, "artwork");
            final int _cursorIndexOfIgnore = CursorUtil.getColumnIndexOrThrow(_cursor, "ignore");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "add_event_reminder");
            final int _cursorIndexOfHardwareModel = CursorUtil.getColumnIndexOrThrow(_cursor, "hardware_model");
            final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "image_id");
            final int _cursorIndexOfShare = CursorUtil.getColumnIndexOrThrow(_cursor, "share");
            final List<EqualizerItem> _result = new ArrayList<EqualizerItem>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EqualizerItem _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpFilterKey;
                if (_cursor.isNull(_cursorIndexOfFilterKey)) {
                    _tmpFilterKey = null;
                } else {
                    _tmpFilterKey = _cursor.getString(_cursorIndexOfFilterKey);
                }
                final long _tmpGenreId;
                _tmpGenreId = _cursor.getLong(_cursorIndexOfGenreId);
                final String _tmpAddProgramReminder;
                if (_cursor.isNull(_cursorIndexOfAddProgramReminder)) {
                    _tmpAddProgramReminder = null;
                } else {
                    _tmpAddProgramReminder = _cursor.getString(_cursorIndexOfAddProgramReminder);
                }
                final String _tmpArtwork;
                if (_cursor.isNull(_cursorIndexOfArtwork)) {
                    _tmpArtwork = null;
                } else {
                    _tmpArtwork = _cursor.getString(_cursorIndexOfArtwork);
                }
                final String _tmpIgnore;
                if (_cursor.isNull(_cursorIndexOfIgnore)) {
                    _tmpIgnore = null;
                } else {
                    _tmpIgnore = _cursor.getString(_cursorIndexOfIgnore);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final boolean _tmpHardwareModel;
                _tmpHardwareModel = _cursor.getInt(_cursorIndexOfHardwareModel) != 0;
                final int _tmpImageId;
                _tmpImageId = _cursor.getInt(_cursorIndexOfImageId);
                final HardwareModel _tmpHardwareModel_1;
                _tmpHardwareModel_1 = HardwareModelConverter.toHardwareModel(_tmpImageId);
                final String _tmpShare;
                if (_cursor.isNull(_cursorIndexOfShare)) {
                    _tmpShare = null;
                } else {
                    _tmpShare = _cursor.getString(_cursorIndexOfShare);
                }
                _item = new EqualizerItem(_tmpId,_tmpFilterKey,_tmpGenreId,_tmpAddProgramReminder,_tmpArtwork,_tmpIgnore,_tmpTimestamp,_tmpHardwareModel,_tmpHardwareModel_1,_tmpShare);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Sets hardware_model to 1 for each row whose action_alarm_notification_dismiss is in the
     * list, with the elements cast to Long. Returns the rows changed, and an empty list changes
     * none. loadUnhandled reads only rows at 0, so rows updated here drop out of it.
     */
    @Override
    public final int markSynced(final List ids) {
        __db.assertNotSuspendingTransaction();
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE equalizer SET hardware_model = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE action_alarm_notification_dismiss in (");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final androidx.sqlite.db.SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The first placeholder carries the new flag value 1, so the ids start at index 2. For
        // example, ids [7, 9] bind 1, 7 and 9 at indexes 1, 2 and 3.
        _stmt.bindLong(_argIndex, 1);
        _argIndex = 2;
        for (Long _item : (List<Long>) ids) {
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        __db.beginTransaction();
        try {
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
