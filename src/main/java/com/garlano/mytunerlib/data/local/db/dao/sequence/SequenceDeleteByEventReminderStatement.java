/*
 * Shared Room statement that deletes sequence rows by add_event_reminder; with its single
 * placeholder, IN (?) matches just one bound value, exactly as = would.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the sequence rows of a time.
 */
public final class SequenceDeleteByEventReminderStatement extends SharedSQLiteStatement {

    public SequenceDeleteByEventReminderStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM sequence WHERE add_event_reminder IN (?)";
    }
}
