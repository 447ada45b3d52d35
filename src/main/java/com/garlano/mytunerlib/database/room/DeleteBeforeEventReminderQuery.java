/*
 * Supplies Room with a shared statement that deletes equalizer rows whose add_event_reminder is
 * below the value the caller binds at index 1.
 */
package com.garlano.mytunerlib.database.room;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteBeforeEventReminderQuery extends SharedSQLiteStatement {
    public DeleteBeforeEventReminderQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM equalizer WHERE add_event_reminder < ?";
    }
}
