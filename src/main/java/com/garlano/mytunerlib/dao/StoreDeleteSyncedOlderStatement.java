/*
 * A Room shared statement that removes store rows already marked synced and older than a bound
 * time.
 */
package com.garlano.mytunerlib.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the synced store rows older than a time.
 */
public final class StoreDeleteSyncedOlderStatement extends SharedSQLiteStatement {

    public StoreDeleteSyncedOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With 1000 bound, a synced row at 999 is deleted, while a synced row at 1000 or an
        // unsynced row at 999 stays.
        return "DELETE FROM store WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
