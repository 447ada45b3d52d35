/*
 * Supplies a shared statement that deletes equalizer rows whose add_event_reminder equals the one
 * bound value, since IN with a single placeholder matches exactly that value.
 */
package com.garlano.mytunerlib.database.room;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteByEventReminderQuery extends SharedSQLiteStatement {
    public DeleteByEventReminderQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM equalizer WHERE add_event_reminder IN (?)";
    }
}
