/*
 * Gives Room a reusable statement that deletes rows of the file table whose alarm is below the
 * bound cutoff.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase;

public final class DeleteOldAlarmsQuery extends SharedSQLiteStatement {
    public DeleteOldAlarmsQuery(TunesDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM file WHERE alarm < ?";
    }
}
