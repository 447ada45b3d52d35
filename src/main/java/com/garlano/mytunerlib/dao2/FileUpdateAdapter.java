/*
 * Writes a FileEntity back over the file row with the same key. Positions 1 to 13 set every
 * column, and position 14 selects the row. UPDATE OR ABORT aborts the statement and undoes its
 * changes on a constraint violation, and an id with no row updates nothing.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.model.FileEntity;

/**
 * Writes a file row back by its key.
 */
public final class FileUpdateAdapter extends EntityDeletionOrUpdateAdapter {

    public FileUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `file` SET `action_alarm_notification_dismiss` = ?,`add_favorite` = ?,`alarm` = ?,`clicked` = ?,`device` = ?,`dismiss` = ?,`edit` = ?,`enabled` = ?,`format` = ?,`history` = ?,`image` = ?,`hardware_model` = ?,`add_program_reminder` = ? WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        FileEntity entity = (FileEntity) value;
        // The id fills both the key column and the WHERE key at position 14, so the key itself
        // does not change.
        statement.bindLong(1, entity.id);
        statement.bindLong(2, entity.addFavorite);
        statement.bindLong(3, entity.alarm);
        // clicked and device are primitive doubles, bound without a null case.
        statement.bindDouble(4, entity.clicked);
        statement.bindDouble(5, entity.device);
        // bindString refuses null, so a null string is bound explicitly as NULL.
        if (entity.dismiss == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.dismiss);
        }
        // edit through image are nullable numbers; each is checked for null before being unboxed
        // into bindDouble.
        if (entity.edit == null) {
            statement.bindNull(7);
        } else {
            statement.bindDouble(7, entity.edit);
        }
        if (entity.enabled == null) {
            statement.bindNull(8);
        } else {
            statement.bindDouble(8, entity.enabled);
        }
        if (entity.format == null) {
            statement.bindNull(9);
        } else {
            statement.bindDouble(9, entity.format);
        }
        if (entity.history == null) {
            statement.bindNull(10);
        } else {
            statement.bindDouble(10, entity.history);
        }
        if (entity.image == null) {
            statement.bindNull(11);
        } else {
            statement.bindDouble(11, entity.image);
        }
        // The synced flag is written as 1 or 0, SQLite having no boolean column type.
        statement.bindLong(12, entity.hardwareModel ? 1L : 0L);
        if (entity.addProgramReminder == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, entity.addProgramReminder);
        }
        // This is the WHERE argument: only the row whose key equals the entity's id is rewritten.
        statement.bindLong(14, entity.id);
    }
}
