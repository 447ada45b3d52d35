/*
 * Each change loads the row stored under the item's class and object id, carries over the flag the
 * call doesn't change, and writes the passed item back whole. The item's other fields therefore
 * replace the row's.
 */
package com.garlano.ituner.repositories;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;

/** The library kept as the in-library and saved flags of each item's row in the greenDAO session. */
public final class DaoLibraryRepository implements LibraryRepository {
    private final DaoSession session;

    public DaoLibraryRepository(DaoSession session) {
        this.session = session;
    }

    @SuppressWarnings("unchecked")
    private MediaItem stored(MediaItem item) {
        // Looks up by runtime class, so each MediaItem subclass goes to its own DAO; no stored row
        // gives null.
        return session.load((Class<MediaItem>) item.getClass(), item.getObjectId());
    }

    private void write(MediaItem item, boolean inLibrary, boolean saved) {
        item.setInLibrary(inLibrary);
        item.setSaved(saved);
        // Inserts when no row exists, otherwise replaces it.
        session.insertOrReplace(item);
    }

    @Override
    public void add(MediaItem item) {
        MediaItem stored = stored(item);
        // Example: an item saved earlier but not in the library is written with inLibrary true and
        // saved still true.
        write(item, true, stored != null && stored.getSaved());
    }

    @Override
    public boolean contains(MediaItem item) {
        MediaItem stored = stored(item);
        return stored != null && stored.getInLibrary();
    }

    @Override
    public void setSaved(MediaItem item, boolean saved) {
        MediaItem stored = stored(item);
        write(item, stored != null && stored.getInLibrary(), saved);
    }

    @Override
    public boolean remove(MediaItem item) {
        MediaItem stored = stored(item);
        // Returns false without writing when the item has no row or isn't in the library.
        if (stored == null || !stored.getInLibrary()) return false;
        write(item, false, stored.getSaved());
        return true;
    }
}
