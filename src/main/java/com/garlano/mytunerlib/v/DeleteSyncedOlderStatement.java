package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the synced dub rows older than a time.
 */
public final class DeleteSyncedOlderStatement extends SharedSQLiteStatement {

    public DeleteSyncedOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
