/*
 * Tests the library use case taken from the App. A track is added, checked, marked saved and
 * removed, and a station is looked up through the podcast it points at. removeFromLibrary returns
 * whether a row was removed, so removing the same track a second time reports false.
 */
package com.garlano.ituner.usecases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlano.ituner.App;
import com.garlano.ituner.analytics2.Analytics;
import com.garlano.ituner.usecases.usercontent.UserContentUseCase;
import com.garlano.mytuner.dataprovider.db.objects.Podcast;
import com.garlano.mytuner.dataprovider.db.objects.Station;
import com.garlano.mytuner.dataprovider.db.objects.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UserContentUseCaseTest {

    @Test
    public void addContainsSavedAndRemove() {
        App app = App.getInstance();
        UserContentUseCase library = app.getUserContentUseCase();
        Track track = new Track(5, 1, false, false);

        assertFalse(library.isInLibrary(track));
        library.addToLibrary(track);
        assertTrue(library.isInLibrary(track));
        library.setSaved(track, true);
        // Saving writes through to the stored track, read back here by id 5 from the DAO session.
        assertTrue(Track.getById(app.getDaoSession(), 5).getSaved());
        // Exactly one analytics log line is expected across the add and save steps.
        assertEquals(1, ShadowLog.getLogsForTag(Analytics.TAG).size());

        assertTrue(library.removeFromLibrary(track));
        assertFalse(library.isInLibrary(track));
        assertFalse(library.removeFromLibrary(track));
    }

    @Test
    public void stationResolvesToItsPodcast() {
        App app = App.getInstance();
        UserContentUseCase library = app.getUserContentUseCase();
        // Podcast 7 is stored first; adding Station(3, 7) then makes that podcast count as in the
        // library.
        app.getDaoSession().getPodcastDao().insert(new Podcast(7, false, false));

        library.addToLibrary(new Station(3, 7));
        assertTrue(library.isInLibrary(new Podcast(7, false, false)));
        // A station with 8 in that place, for which no podcast was stored, is neither found in the
        // library nor removable.
        assertFalse(library.isInLibrary(new Station(4, 8)));
        assertFalse(library.removeFromLibrary(new Station(4, 8)));
    }
}
