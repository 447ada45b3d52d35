/*
 * Supplies a reusable Room statement that deletes radio rows whose add_program_reminder equals the
 * value bound as parameter 1. A bound NULL matches nothing under SQL equality.
 */
package com.garlano.mytunerlib.radio.dao;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteByProgramReminderQuery extends SharedSQLiteStatement {
    public DeleteByProgramReminderQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM radio WHERE add_program_reminder = ?";
    }
}
