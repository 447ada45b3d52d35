/*
 * Supplies the statement behind CountryDaoImpl.deleteOlderThan. It removes rows whose
 * add_event_reminder is strictly less than the single bound value, so rows equal to that value
 * stay.
 */
package com.garlano.mytunerlib.dao2;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteCountryBeforeEventReminder extends androidx.room.SharedSQLiteStatement {
    public DeleteCountryBeforeEventReminder(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM countries WHERE add_event_reminder < ?";
    }
}
