/*
 * Shared statement that deletes every home_screen row whose add_event_reminder is strictly below
 * the bound cutoff, whatever its hardware_model; HomeScreenDao.deleteOlderThan binds it.
 */
package com.garlano.mytunerlib.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteReminderBeforeQuery extends SharedSQLiteStatement {
    public DeleteReminderBeforeQuery(@NonNull final TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM home_screen WHERE add_event_reminder < ?";
        return _query;
    }
}
