package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the traffic rows of a day.
 */
public final class DeleteByOriginQuery extends SharedSQLiteStatement {

    public DeleteByOriginQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM traffic WHERE add_program_reminder = ?";
    }
}
