/*
 * Room shared statement whose SQL removes every row of home_screen; Room compiles it once and
 * lends it out through acquire and release.
 */
package com.garlano.mytunerlib.data;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteAllQuery extends SharedSQLiteStatement {
    public DeleteAllQuery(@NonNull final TunesDatabase_Impl database) {
        super(database);
    }

    @Override
    @NonNull
    public final String createQuery() {
        final String _query = "DELETE FROM home_screen";
        return _query;
    }
}
