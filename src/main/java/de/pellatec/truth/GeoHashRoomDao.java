/*
 * Stores and reads GeoHashEntity rows in the ghd table through Room, using columns id, gh_req, gh,
 * pc and ca. The constructor builds four statements bound to one RoomDatabase: insert-or-replace,
 * delete by id, delete older than a timestamp, and delete all. findGeoHash implements
 * GeoHashSource by running a single-row query and turning the cursor row back into an entity. A
 * missing row gives null.
 */
package de.pellatec.truth;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class GeoHashRoomDao implements GeoHashSource {
    /**
     * The database that every adapter and query of this DAO runs against.
     */
    public final RoomDatabase database;

    /**
     * Writes entities with INSERT OR REPLACE, so a row that clashes on a unique key is overwritten
     * instead of failing.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * Clears the whole ghd table without binding any argument.
     */
    public final SharedSQLiteStatement deleteAllAdapter;

    /**
     * Deletes entries whose ca value is below a bound timestamp argument.
     */
    public final SharedSQLiteStatement deleteOlderAdapter;

    /**
     * Deletes one entity, matched only by its id.
     */
    public final EntityDeletionOrUpdateAdapter deleteAdapter;

    public GeoHashRoomDao(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindEntity(statement, (GeoHashEntity) value);
            }

            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity whose id is 0 is
                // never written with a literal id of 0.
                return "INSERT OR REPLACE INTO `ghd` (`id`,`gh_req`,`gh`,`pc`,`ca`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            // The binding order must match the column list of the query: id, gh_req, gh, pc, ca.
            // The three string columns take NULL when their getter returns null.
            public void bindEntity(SupportSQLiteStatement statement, GeoHashEntity value) {
                statement.bindLong(1, value.getId());
                if (value.getGhRequest() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getGhRequest());
                }
                if (value.getGeoHash() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getGeoHash());
                }
                if (value.getPostalCode() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getPostalCode());
                }
                statement.bindLong(5, value.getCachedAt());
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object value) {
                bindEntity(statement, (GeoHashEntity) value);
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `ghd` WHERE `id` = ?";
            }

            public void bindEntity(SupportSQLiteStatement statement, GeoHashEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
        deleteOlderAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Example: binding 1000 removes every row whose ca is 999 or less and keeps rows
                // at exactly 1000.
                return "DELETE FROM ghd WHERE ca < ?";
            }
        };
        deleteAllAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM ghd";
            }
        };
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

    @Override
    public GeoHashEntity findGeoHash(String requestHash) {
        // LIMIT 1 means that when several rows share a gh_req, only the first one the engine
        // returns is read.
        final RoomSQLiteQuery _query = RoomSQLiteQuery.acquire("SELECT * FROM ghd WHERE gh_req = ? LIMIT 1", 1);
        int index = 1;
        // Binding NULL makes the test gh_req = NULL, which is never true in SQL, so a null
        // requestHash always yields null.
        if (requestHash == null) {
            _query.bindNull(index);
        } else {
            _query.bindString(index, requestHash);
        }

        // Room asserts that this blocking query is not issued inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        GeoHashEntity _result;
        Cursor _cursor = DBUtil.query(this.database, _query, false, null);
        try {
            // Column indexes are resolved by name, and each lookup throws if the table lacks that
            // column.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            int _cursorIndexOfGhRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "gh_req");
            int _cursorIndexOfGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "gh");
            int _cursorIndexOfPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "pc");
            int _cursorIndexOfCachedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "ca");
            // With no matching row, moveToFirst is false and the method returns null instead of
            // throwing.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpGhRequest;
                // Nullable text columns are checked with isNull first, so SQL NULL becomes Java
                // null instead of a string read from a NULL cell.
                if (_cursor.isNull(_cursorIndexOfGhRequest)) {
                    _tmpGhRequest = null;
                } else {
                    _tmpGhRequest = _cursor.getString(_cursorIndexOfGhRequest);
                }
                final String _tmpGeoHash;
                if (_cursor.isNull(_cursorIndexOfGeoHash)) {
                    _tmpGeoHash = null;
                } else {
                    _tmpGeoHash = _cursor.getString(_cursorIndexOfGeoHash);
                }
                final String _tmpPostalCode;
                if (_cursor.isNull(_cursorIndexOfPostalCode)) {
                    _tmpPostalCode = null;
                } else {
                    _tmpPostalCode = _cursor.getString(_cursorIndexOfPostalCode);
                }
                final long _tmpCachedAt;
                _tmpCachedAt = _cursor.getLong(_cursorIndexOfCachedAt);
                _result = new GeoHashEntity(_tmpId, _tmpGhRequest, _tmpGeoHash, _tmpPostalCode, _tmpCachedAt);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing the cursor and returning the query to Room's pool happen on every path,
            // including when an index lookup throws.
            _cursor.close();
            _query.release();
        }
    }
}
