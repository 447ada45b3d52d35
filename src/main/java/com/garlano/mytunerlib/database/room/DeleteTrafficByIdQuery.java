package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the traffic row with a key.
 */
public final class DeleteTrafficByIdQuery extends SharedSQLiteStatement {

    public DeleteTrafficByIdQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM traffic WHERE action_alarm_notification_dismiss = ?";
    }
}
