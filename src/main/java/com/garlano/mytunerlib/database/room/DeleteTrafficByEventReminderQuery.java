package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the traffic rows of a time.
 */
public final class DeleteTrafficByEventReminderQuery extends SharedSQLiteStatement {

    public DeleteTrafficByEventReminderQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM traffic WHERE add_event_reminder IN (?)";
    }
}
