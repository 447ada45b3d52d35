/*
 * Room insertion adapter for sequence with REPLACE on conflict: bind fills the thirteen
 * placeholders from a SequenceItem in the query's column order, with nullable fields bound as SQL
 * NULL and the HardwareModel as its int.
 */
package com.garlano.mytunerlib.data.local.db.dao.sequence;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.garlano.mytunerlib.data.HardwareModelConverter;
import com.garlano.mytunerlib.entity.SequenceItem;

/**
 * Inserts a sequence row; a row that clashes on a unique key is replaced.
 */
public final class SequenceItemReplacingInsertionAdapter extends EntityInsertionAdapter {

    public SequenceItemReplacingInsertionAdapter(SequenceDaoImpl dao, RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // A row that clashes on a unique key is deleted before the new one goes in, so re-saving
        // an item with the same id overwrites it; nullif turns an id of 0 into NULL.
        return "INSERT OR REPLACE INTO `sequence` (`action_alarm_notification_dismiss`,`filter_selected_origin`,`genre_id`,`add_program_reminder`,`identify`,`inserted`,`integrity`,`production`,`retail`,`yesterday`,`add_event_reminder`,`hardware_model`,`image_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        SequenceItem entity = (SequenceItem) value;
        statement.bindLong(1, entity.id);
        // Nullable strings are bound with bindNull when null, since bindString does not take null.
        if (entity.filterSelectedOrigin == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.filterSelectedOrigin);
        }
        statement.bindLong(3, entity.genreId);
        if (entity.addProgramReminder == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.addProgramReminder);
        }
        if (entity.identify == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.identify);
        }
        // For the boxed Long fields, null gives SQL NULL and anything else is unboxed for
        // bindLong.
        if (entity.inserted == null) {
            statement.bindNull(6);
        } else {
            statement.bindLong(6, entity.inserted);
        }
        if (entity.integrity == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.integrity);
        }
        if (entity.production == null) {
            statement.bindNull(8);
        } else {
            statement.bindLong(8, entity.production);
        }
        if (entity.retail == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, entity.retail);
        }
        if (entity.yesterday == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, entity.yesterday);
        }
        statement.bindLong(11, entity.addEventReminder);
        // Stored as 1 for true and 0 for false.
        statement.bindLong(12, entity.hardwareModel ? 1L : 0L);
        // The converter hands back HardwareModel.value, which
        // HardwareModelConverter.toHardwareModel turns back into a model.
        statement.bindLong(13, HardwareModelConverter.fromHardwareModel(entity.imageId));
    }
}
