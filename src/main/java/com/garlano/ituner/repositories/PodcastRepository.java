package com.garlano.ituner.repositories;

import com.garlano.mytuner.dataprovider.db.objects.Podcast;

public interface PodcastRepository {
    /** The stored podcast with this id, or null. */
    Podcast getPodcast(long podcastId);
}
