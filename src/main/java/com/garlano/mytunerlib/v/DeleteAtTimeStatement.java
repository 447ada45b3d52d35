/*
 * Supplies Room a reusable delete of dub rows; the single placeholder inside IN makes it an
 * equality match on add_event_reminder.
 */
package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the dub rows of a time.
 */
public final class DeleteAtTimeStatement extends SharedSQLiteStatement {

    public DeleteAtTimeStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub WHERE add_event_reminder IN (?)";
    }
}
