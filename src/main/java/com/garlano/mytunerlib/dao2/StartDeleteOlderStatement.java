/*
 * A Room shared statement that deletes start rows whose add_event_reminder is strictly below a
 * bound time.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the start rows older than a time.
 */
public final class StartDeleteOlderStatement extends SharedSQLiteStatement {

    public StartDeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Binding 1000 removes a row at 999 but keeps one at exactly 1000.
        return "DELETE FROM start WHERE add_event_reminder < ?";
    }
}
