/*
 * Shared Room statement that deletes sequence rows with hardware_model 1, the value the sequence
 * adapters write for true, and add_event_reminder strictly below the bound value.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the synced sequence rows older than a time.
 */
public final class SequenceDeleteSyncedOlderThanStatement extends SharedSQLiteStatement {

    public SequenceDeleteSyncedOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sequence WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
