/*
 * Supplies Room a reusable delete of dub rows whose add_event_reminder is below the bound value;
 * binding 1000 keeps a row at 1000.
 */
package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the dub rows older than a time.
 */
public final class DeleteOlderStatement extends SharedSQLiteStatement {

    public DeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub WHERE add_event_reminder < ?";
    }
}
