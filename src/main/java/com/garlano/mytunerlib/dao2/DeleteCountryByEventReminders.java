/*
 * Supplies a delete for countries rows whose add_event_reminder equals the bound value. Its IN
 * list holds one placeholder, so it works as an equality test.
 */
package com.garlano.mytunerlib.dao2;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteCountryByEventReminders extends androidx.room.SharedSQLiteStatement {
    public DeleteCountryByEventReminders(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM countries WHERE add_event_reminder IN (?)";
    }
}
