package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the store rows older than a time.
 */
public final class StoreDeleteByIdStatement extends SharedSQLiteStatement {

    public StoreDeleteByIdStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM store WHERE external < ?";
    }
}
