package com.garlano.mytunerlib.home.data.local;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the circuit rows older than a time.
 */
public final class CircuitDeleteOlderStatement extends SharedSQLiteStatement {

    public CircuitDeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM circuit WHERE add_event_reminder < ?";
    }
}
