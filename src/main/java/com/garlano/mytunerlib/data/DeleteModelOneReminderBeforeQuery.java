/*
 * Shared statement that deletes home_screen rows with hardware_model 1 and add_event_reminder
 * strictly below the one bound value; HomeScreenDao.deleteSyncedOlderThan binds that cutoff.
 */
package com.garlano.mytunerlib.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteModelOneReminderBeforeQuery extends SharedSQLiteStatement {
    public DeleteModelOneReminderBeforeQuery(@NonNull final TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM home_screen WHERE hardware_model = 1 AND add_event_reminder < ?";
        return _query;
    }
}
