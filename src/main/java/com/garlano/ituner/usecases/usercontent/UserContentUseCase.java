/*
 * Adds, removes, checks and flags library entries for media items. Each operation first maps the
 * incoming item through resolve. An item that resolves to null turns the operation into a no-op
 * (or false), without touching the repository. Analytics events are logged only for saving and for
 * removals that changed the library.
 */
package com.garlano.ituner.usecases.usercontent;

import com.garlano.ituner.analytics2.Analytics;
import com.garlano.ituner.repositories.LibraryRepository;
import com.garlano.ituner.repositories.PodcastRepository;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Station;
import com.garlano.mytuner.dataprovider.db.objects.Track;

public final class UserContentUseCase {

    public final LibraryRepository libraryRepository;
    public final PodcastRepository podcastRepository;
    public final Analytics analytics;

    public UserContentUseCase(LibraryRepository libraryRepository, PodcastRepository podcastRepository, Analytics analytics) {
        this.libraryRepository = libraryRepository;
        this.podcastRepository = podcastRepository;
        this.analytics = analytics;
    }

    // Tracks and podcasts are used as they are, a station is looked up through the podcast repository,
    // anything else resolves to null
    public final MediaItem resolve(MediaItem item) {
        // A Station is never stored itself; its podcast, as looked up by podcastId, is used in its
        // place.
        MediaItem mediaItem = null;
        if (item instanceof Track || item instanceof Podcast) {
            mediaItem = item;
        } else if (item instanceof Station) {
            Station station = (Station) item;
            mediaItem = podcastRepository.getPodcast(station.getPodcastId());
        }
        return mediaItem;
    }

    public final void addToLibrary(MediaItem item) {
        MediaItem mediaItem = resolve(item);

        if (mediaItem == null) return;

        libraryRepository.add(mediaItem);
    }

    public final boolean isInLibrary(MediaItem item) {
        MediaItem mediaItem = resolve(item);
        // Short-circuits, so the repository is not queried for items that resolve to null.
        return mediaItem != null && libraryRepository.contains(mediaItem);
    }

    public final void setSaved(MediaItem item, boolean saved) {
        MediaItem mediaItem = resolve(item);

        if (mediaItem == null) return;

        libraryRepository.setSaved(mediaItem, saved);

        // Unsaving writes to the repository but logs nothing.
        if (saved) {
            analytics.logAddedToLibrary();
        }
    }

    public final boolean removeFromLibrary(MediaItem item) {
        MediaItem mediaItem = resolve(item);
        if (mediaItem == null) return false;

        // The repository's boolean both decides whether to log the removal and is returned to the
        // caller.
        boolean modified = libraryRepository.remove(mediaItem);
        if (modified) {
            analytics.logRemovedFromLibrary();
        }
        return modified;
    }

}
