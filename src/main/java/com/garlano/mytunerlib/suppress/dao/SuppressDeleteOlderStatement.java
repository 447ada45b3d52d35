/*
 * Supplies Room a reusable delete of suppress rows whose add_event_reminder is below the bound
 * value, whatever their hardware_model holds.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the suppress rows older than a time.
 */
public final class SuppressDeleteOlderStatement extends SharedSQLiteStatement {

    public SuppressDeleteOlderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Binding 1000 removes a row at 999 but keeps a row at 1000.
        return "DELETE FROM suppress WHERE add_event_reminder < ?";
    }
}
