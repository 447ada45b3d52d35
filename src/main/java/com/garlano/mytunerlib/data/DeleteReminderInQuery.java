/*
 * Shared statement that deletes home_screen rows by add_event_reminder; the IN list holds one
 * placeholder, so it acts as an equality test on a single bound value.
 */
package com.garlano.mytunerlib.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteReminderInQuery extends SharedSQLiteStatement {
    public DeleteReminderInQuery(@NonNull final TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM home_screen WHERE add_event_reminder IN (?)";
        return _query;
    }
}
