/*
 * Supplies Room with a parameterless shared statement that removes every row from the equalizer
 * table, reused through acquire and release.
 */
package com.garlano.mytunerlib.database.room;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM equalizer";
    }
}
