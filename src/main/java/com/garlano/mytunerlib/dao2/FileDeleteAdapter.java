/*
 * Lets Room delete a FileEntity by its id. Room compiles the DELETE once and calls bind for each
 * entity it is handed.
 */
package com.garlano.mytunerlib.dao2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.model.FileEntity;

/**
 * Deletes a file row by its key.
 */
public final class FileDeleteAdapter extends EntityDeletionOrUpdateAdapter {

    public FileDeleteAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `file` WHERE `action_alarm_notification_dismiss` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The cast fails for any value that is not a FileEntity.
        FileEntity entity = (FileEntity) value;
        // Only the key is bound, so the entity's other fields do not affect the delete.
        statement.bindLong(1, entity.id);
    }
}
