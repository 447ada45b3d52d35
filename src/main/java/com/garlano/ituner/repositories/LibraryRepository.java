package com.garlano.ituner.repositories;

import com.garlano.mytuner.dataprovider.db.objects.MediaItem;

/** The user's library of media items. */
public interface LibraryRepository {
    void add(MediaItem item);

    boolean contains(MediaItem item);

    void setSaved(MediaItem item, boolean saved);

    /** Returns true when the item was in the library. */
    boolean remove(MediaItem item);
}
