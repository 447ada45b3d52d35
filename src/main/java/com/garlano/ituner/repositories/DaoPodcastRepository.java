/*
 * Reads a podcast by primary key through the session's podcast DAO; greenDAO's load returns null
 * when no row has that id.
 */
package com.garlano.ituner.repositories;

import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;

public final class DaoPodcastRepository implements PodcastRepository {
    private final DaoSession session;

    public DaoPodcastRepository(DaoSession session) {
        this.session = session;
    }

    @Override
    public Podcast getPodcast(long podcastId) {
        return session.getPodcastDao().load(podcastId);
    }
}
