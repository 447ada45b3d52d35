package com.garlano.mytunerlib.database.room;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes every traffic row.
 */
public final class DeleteAllTrafficQuery extends SharedSQLiteStatement {

    public DeleteAllTrafficQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM traffic";
    }
}
