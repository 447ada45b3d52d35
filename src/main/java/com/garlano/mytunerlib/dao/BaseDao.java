package com.garlano.mytunerlib.dao;

import com.garlano.mytunerlib.data.local.entity.BaseModel;
import com.garlano.mytunerlib.model.ExceptionItem;

import java.util.List;

/**
 * The operations every table DAO offers. Rows are keyed by action_alarm_notification_dismiss;
 * add_event_reminder (or the table's own time column) is the row's time, and hardware_model is the
 * synced flag (0 pending, 1 synced) where the table has one.
 */
public abstract class BaseDao<T extends ExceptionItem> {

    /** Inserts one row, ignoring it on a unique-key conflict; returns its row id (-1 if ignored). */
    public abstract long insert(ExceptionItem item);

    /** Inserts one row, replacing the row it conflicts with; returns its row id. */
    public abstract long insertItem(ExceptionItem item);

    /** Inserts the rows as insert does; returns their row ids. */
    public abstract List<Long> insertAll(List<? extends ExceptionItem> items);

    /** Writes the row back by its key (UPDATE OR ABORT); returns the rows changed. */
    public abstract int update(BaseModel item);

    /** Deletes the rows with these keys. */
    public abstract int deleteByIds(List<Long> ids);

    /** Marks the rows with these keys synced. */
    public abstract int markSynced(List<Long> ids);

    /** Deletes the rows older than time. */
    public abstract int deleteOlderThan(long time);

    /** Deletes the synced rows older than time. */
    public abstract int deleteSyncedOlderThan(long time);

    /** The latest (or first) limit rows. */
    public abstract List<T> getLatest(int limit);

    /** The latest limit rows not synced yet. */
    public abstract List<T> loadUnhandled(int limit);

    /** The latest row of this origin and image type, as a list of at most one. */
    public abstract List<T> getByOriginAndImage(int image, String origin);

    /** The row with this key, or null. */
    public abstract ExceptionItem findByDismissId(long id);

    /** The row nearest in time to time, or null. */
    public abstract ExceptionItem findNearest(long time);

    /** The row of this origin nearest in time to time, or null. */
    public abstract ExceptionItem findNearestByOrigin(String origin, long time);

    /** The latest row of this origin and image type, or null. */
    public ExceptionItem findItem(String origin, int image) {
        List<T> items = getByOriginAndImage(image, origin);
        return items.isEmpty() ? null : items.get(0);
    }
}
