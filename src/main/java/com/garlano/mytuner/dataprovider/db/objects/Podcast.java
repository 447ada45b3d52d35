/*
 * Podcast entity stored by PodcastDao: the class declares only its key, objectId, and the
 * constructor also sets the library and saved flags it inherits.
 */
package com.garlano.mytuner.dataprovider.db.objects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Podcast extends MediaItem {
    @Id
    private long objectId;

    public Podcast(long objectId, boolean inLibrary, boolean saved) {
        this.objectId = objectId;
        this.inLibrary = inLibrary;
        this.saved = saved;
    }

    @Override
    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }
}
