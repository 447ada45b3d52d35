/*
 * Supplies a delete of the countries row whose key column, action_alarm_notification_dismiss,
 * equals the single bound value. The compiled statement is shared and reused.
 */
package com.garlano.mytunerlib.dao2;

import com.garlano.mytunerlib.TunesDatabase_Impl;

public final class DeleteCountryById extends androidx.room.SharedSQLiteStatement {
    public DeleteCountryById(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM countries WHERE action_alarm_notification_dismiss = ?";
    }
}
