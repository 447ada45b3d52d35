/*
 * Deletes one row of the start table for each StartEntity, matching on its
 * action_alarm_notification_dismiss key. Room's deletion adapter compiles the query once and calls
 * bind for each entity. Only the id is read, so the other fields have no effect on which row is
 * removed.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garlano.mytunerlib.TunesDatabase_Impl;
import com.garlano.mytunerlib.entity.db.start.StartEntity;

public final class StartDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final String createQuery() {
        return "DELETE FROM `start` WHERE `action_alarm_notification_dismiss` = ?";
    }

    public StartDeleteAdapter(TunesDatabase_Impl tunesDatabase_Impl) {
        super(tunesDatabase_Impl);
    }

    @Override // androidx.room.EntityDeletionOrUpdateAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        supportSQLiteStatement.bindLong(1, ((StartEntity) obj).id);
    }
}
