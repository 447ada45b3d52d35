/*
 * A Room deletion adapter whose single placeholder is bound from the entity's id and compared with
 * action_alarm_notification_dismiss, the column the insert adapter writes that id to.
 */
package com.garlano.mytunerlib.artists;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.entity.SettingsEntity;

/**
 * Deletes a settings row by its key.
 */
public final class SettingsDeletionAdapter extends EntityDeletionOrUpdateAdapter {

    public SettingsDeletionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `settings` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // Any value other than a SettingsEntity throws ClassCastException here.
        SettingsEntity entity = (SettingsEntity) value;
        statement.bindLong(1, entity.id);
    }
}
