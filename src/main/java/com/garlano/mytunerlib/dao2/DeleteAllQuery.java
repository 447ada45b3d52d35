/*
 * Gives Room a compiled SQL statement that removes every row of the file table, reusable across
 * calls.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(TunesDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM file";
    }
}
