package com.garlano.mytunerlib.radio.dao;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

/**
 * Reusable statement that deletes only rows with hardware_model = 1 and add_event_reminder below
 * the bound value.
 */
public final class DeleteSyncedOlderThanQuery extends SharedSQLiteStatement {
    public DeleteSyncedOlderThanQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM radio WHERE hardware_model = 1 AND add_event_reminder < ?";
    }
}
