package com.garlano.mytuner.dataprovider.db.objects;

/** A station; the library keeps the podcast it belongs to. */
public class Station extends MediaItem {
    private final long objectId;
    private final long podcastId;

    public Station(long objectId, long podcastId) {
        this.objectId = objectId;
        this.podcastId = podcastId;
    }

    @Override
    public long getObjectId() {
        return objectId;
    }

    public long getPodcastId() {
        return podcastId;
    }
}
