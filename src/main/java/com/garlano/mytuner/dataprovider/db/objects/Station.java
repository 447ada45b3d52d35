package com.garlano.mytuner.dataprovider.db.objects;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** A station; the library keeps the podcast it belongs to. */
@Entity
public class Station extends MediaItem {
    @Id
    private long objectId;
    private long podcastId;

    public Station() {
    }

    public Station(long objectId, long podcastId) {
        this.objectId = objectId;
        this.podcastId = podcastId;
    }

    @Override
    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getPodcastId() {
        return podcastId;
    }

    public void setPodcastId(long podcastId) {
        this.podcastId = podcastId;
    }
}
