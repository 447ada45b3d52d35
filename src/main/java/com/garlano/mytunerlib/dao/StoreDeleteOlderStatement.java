/*
 * A Room shared statement that deletes store rows whose external column is below a bound time.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the store rows older than a time.
 */
public final class StoreDeleteOlderStatement extends SharedSQLiteStatement {

    public StoreDeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // The comparison is strict: binding 500 removes a row with external 499 but keeps one with
        // 500.
        return "DELETE FROM store WHERE external < ?";
    }
}
