package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the synced equalizer rows older than a time.
 */
public final class EqualizerDeleteSyncedOlderThanStatement extends SharedSQLiteStatement {

    public EqualizerDeleteSyncedOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM equalizer WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
