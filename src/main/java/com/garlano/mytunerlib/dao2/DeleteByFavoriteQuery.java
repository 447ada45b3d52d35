/*
 * Gives Room a reusable statement that deletes rows of the file table whose add_favorite equals
 * the one bound value.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase;

public final class DeleteByFavoriteQuery extends SharedSQLiteStatement {
    public DeleteByFavoriteQuery(TunesDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM file WHERE add_favorite IN (?)";
    }
}
