/*
 * Keeps the key logic the track and podcast DAOs share, so each subclass maps only its own
 * columns. The framework's Android statement is wrapped and passed to the subclass's
 * DatabaseStatement overload, the key is the long at the cursor offset, and an insert's row id
 * becomes the key.
 */
package com.garlano.mytuner.dataprovider.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.garlano.mytuner.dataprovider.db.objects.MediaItem;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** The parts the media item DAOs share: a long key in column 0, kept as the entity's object id. */
public abstract class MediaItemDao<T extends MediaItem> extends AbstractDao<T, Long> {

    protected MediaItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public final Long readKey(Cursor cursor, int offset) {
        return cursor.getLong(offset);
    }

    @Override
    protected final Long updateKeyAfterInsert(T entity, long rowId) {
        return rowId;
    }

    @Override
    public final Long getKey(T entity) {
        // A null entity has no key; otherwise the primitive object id is boxed.
        return entity != null ? entity.getObjectId() : null;
    }

    @Override
    public final boolean hasKey(T entity) {
        return true;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
