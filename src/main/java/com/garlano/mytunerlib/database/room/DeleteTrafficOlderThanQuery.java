package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the traffic rows older than a time.
 */
public final class DeleteTrafficOlderThanQuery extends SharedSQLiteStatement {

    public DeleteTrafficOlderThanQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM traffic WHERE add_event_reminder < ?";
    }
}
