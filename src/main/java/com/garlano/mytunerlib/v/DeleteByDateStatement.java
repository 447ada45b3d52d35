/*
 * Supplies Room a reusable delete of dub rows whose add_program_reminder text equals the bound
 * value; rows holding NULL never match.
 */
package com.garlano.mytunerlib.v;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Deletes the dub rows of a day.
 */
public final class DeleteByDateStatement extends SharedSQLiteStatement {

    public DeleteByDateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM dub WHERE add_program_reminder = ?";
    }
}
