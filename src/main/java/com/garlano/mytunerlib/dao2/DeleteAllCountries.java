/*
 * Supplies the parameterless statement that removes every row from countries. Being shared, it is
 * compiled once and then reused between acquire and release.
 */
package com.garlano.mytunerlib.dao2;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteAllCountries extends androidx.room.SharedSQLiteStatement {
    public DeleteAllCountries(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM countries";
    }
}
