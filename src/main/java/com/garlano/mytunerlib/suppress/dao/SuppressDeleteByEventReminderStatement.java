/*
 * Supplies Room a reusable delete of suppress rows, matched on add_event_reminder.
 */
package com.garlano.mytunerlib.suppress.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the suppress rows of a time.
 */
public final class SuppressDeleteByEventReminderStatement extends SharedSQLiteStatement {

    public SuppressDeleteByEventReminderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // There is one placeholder, so the IN list holds a single value and the match works as
        // equality.
        return "DELETE FROM suppress WHERE add_event_reminder IN (?)";
    }
}
