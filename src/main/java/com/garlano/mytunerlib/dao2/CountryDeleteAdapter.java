/*
 * Supplies the delete statement for one `countries` row. createQuery gives SQL with a single
 * placeholder, and bind fills it from the entity's id, so a row goes when its
 * action_alarm_notification_dismiss value equals that id.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.model.country.CountryEntity;

public final class CountryDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Only the id is read; no other CountryEntity field affects which row is deleted.
        statement.bindLong(1, ((CountryEntity) obj).id);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `countries` WHERE `action_alarm_notification_dismiss` = ?";
    }

    public CountryDeleteAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }
}
