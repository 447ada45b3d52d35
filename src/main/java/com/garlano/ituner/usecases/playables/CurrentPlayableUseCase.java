/*
 * Picks the track to treat as current. It prefers the id saved under the last playable preference;
 * otherwise it uses the first track of the preferred region, or failing that the first track of
 * all. The result can be null when neither lookup finds a track.
 */
package com.garlano.ituner.usecases.playables;

import com.garlano.ituner.App;
import com.garlano.ituner.preference.AppPreferences;
import com.garlano.itunerlib.StringIds;
import com.garlano.mytuner.dataprovider.db.greendao.DaoSession;
import com.garlano.mytuner.dataprovider.db.objects.Track;
import com.garlano.mytuner.dataprovider.helpers.PreferenceHelper;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CurrentPlayableUseCase {
    public static final CurrentPlayableUseCase instance = new CurrentPlayableUseCase();

    public final Track getCurrentPlayable() {
        // -1 is the marker for "nothing saved" and selects the fallback branch below.
        long lastPlayedTrackId = PreferenceHelper.getLong(App.getInstance(), StringIds.pref_last_playable_id, -1l);

        DaoSession daoSession = App.getInstance().getDaoSession();
        Track currentPlayable;
        if (lastPlayedTrackId != -1) {
            //Resolve current playable by ID
            currentPlayable = Track.getById(daoSession, lastPlayedTrackId);
        } else {
            //Take first track for the preferred region, else the first of all tracks
            List<Track> list = Track.getByRegion(daoSession, AppPreferences.INSTANCE.getSettings().getRegionId(), 1);
            // A null or empty region result falls through to the unfiltered list.
            if (list == null || list.isEmpty()) {
                list = Track.getList(daoSession, 1);
            }

            // firstOrNull yields null for an empty list, so an empty database gives a null result
            // rather than an exception.
            currentPlayable = (list != null) ? CollectionsKt.firstOrNull(list) : null;
        }

        return currentPlayable;
    }
}
