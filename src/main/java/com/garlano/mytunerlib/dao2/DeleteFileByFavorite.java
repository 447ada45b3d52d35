/*
 * Supplies a delete on the file table that removes only rows whose hardware_model is exactly 1 and
 * whose add_favorite is below the bound value. It is built on TunesDatabase.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.SharedSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase;

public final class DeleteFileByFavorite extends SharedSQLiteStatement {
    public DeleteFileByFavorite(TunesDatabase tunesDatabase) {
        super(tunesDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM file WHERE hardware_model = 1 AND add_favorite < ?";
    }
}
