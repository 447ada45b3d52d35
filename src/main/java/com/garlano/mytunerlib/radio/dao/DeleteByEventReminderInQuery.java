/*
 * Supplies a reusable Room statement that deletes radio rows whose add_event_reminder equals the
 * value bound as parameter 1. The IN list holds a single placeholder.
 */
package com.garlano.mytunerlib.radio.dao;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteByEventReminderInQuery extends SharedSQLiteStatement {
    public DeleteByEventReminderInQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM radio WHERE add_event_reminder IN (?)";
    }
}
