/*
 * Supplies a delete of countries rows whose add_program_reminder text equals the bound value.
 * Binding NULL removes nothing, because = NULL is never true in SQL.
 */
package com.garlano.mytunerlib.dao2;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteCountryByProgramReminder extends androidx.room.SharedSQLiteStatement {
    public DeleteCountryByProgramReminder(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM countries WHERE add_program_reminder = ?";
    }
}
