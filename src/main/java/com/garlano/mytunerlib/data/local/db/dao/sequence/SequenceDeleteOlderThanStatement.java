/*
 * Shared Room statement that deletes sequence rows whose add_event_reminder is below the bound
 * value; the test is strict, so binding 1000 removes 999 but keeps 1000.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the sequence rows older than a time.
 */
public final class SequenceDeleteOlderThanStatement extends SharedSQLiteStatement {

    public SequenceDeleteOlderThanStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sequence WHERE add_event_reminder < ?";
    }
}
