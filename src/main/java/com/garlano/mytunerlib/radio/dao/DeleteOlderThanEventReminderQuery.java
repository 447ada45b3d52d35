/*
 * Supplies a reusable Room statement that deletes radio rows whose add_event_reminder is strictly
 * below the cutoff bound as parameter 1. Rows equal to the cutoff are kept.
 */
package com.garlano.mytunerlib.radio.dao;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteOlderThanEventReminderQuery extends SharedSQLiteStatement {
    public DeleteOlderThanEventReminderQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM radio WHERE add_event_reminder < ?";
    }
}
