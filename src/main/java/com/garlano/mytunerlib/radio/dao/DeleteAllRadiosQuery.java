/*
 * Supplies the SQL that removes every row of the radio table, for Room to compile once and reuse
 * through acquire and release.
 */
package com.garlano.mytunerlib.radio.dao;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteAllRadiosQuery extends SharedSQLiteStatement {
    public DeleteAllRadiosQuery(TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM radio";
    }
}
