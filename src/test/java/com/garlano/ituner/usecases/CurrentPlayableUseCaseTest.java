/*
 * Tests the order in which the current playable is chosen. A stored last playable comes first.
 * Without it, the region stored under pref_region_id decides. A region no track matches falls back
 * to the first track. Three tracks with ids 1 to 3 are inserted into the track table first.
 */
package com.garlano.ituner.usecases;

import static org.junit.Assert.assertEquals;

import androidx.preference.PreferenceManager;

import com.garlano.ituner.App;
import com.garlano.ituner.usagetracker.UsageTrackerPrefs;
import com.garlano.ituner.usecases.playables.CurrentPlayableUseCase;
import com.garlano.mytuner.dataprovider.db.greendao.TrackDao;
import com.garlano.mytuner.dataprovider.db.objects.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CurrentPlayableUseCaseTest {

    @Test
    public void lastPlayedTrackThenRegionThenFirstTrack() {
        App app = App.getInstance();
        TrackDao tracks = app.getDaoSession().getTrackDao();
        tracks.insert(new Track(1, 10, false, false));
        tracks.insert(new Track(2, 20, false, false));
        tracks.insert(new Track(3, 20, false, false));

        // The last playable is stored through UsageTrackerPrefs and read back by the singleton use
        // case.
        new UsageTrackerPrefs(app).setLastPlayable(tracks.load(3L));
        assertEquals(3L, CurrentPlayableUseCase.instance.getCurrentPlayable().getObjectId());

        // All default preferences are cleared before the region is written, and with region 20 the
        // expected result is track 2, the first of the two tracks built with 20.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().putLong("pref_region_id", 20L).commit();
        assertEquals(2L, CurrentPlayableUseCase.instance.getCurrentPlayable().getObjectId());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putLong("pref_region_id", 99L).commit();
        // Neither track value, 10 or 20, equals 99, so the lookup falls back to track 1.
        assertEquals(1L, CurrentPlayableUseCase.instance.getCurrentPlayable().getObjectId());
    }
}
