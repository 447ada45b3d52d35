/*
 * Stores usage and session tracking values for the UsageTracking contract in app preferences,
 * keyed by string resource ids. Most getters and setters read or write one key each through
 * PreferenceHelper. startSession and saveTimestamps instead pass static writers into
 * PreferenceHelper.edit, and those writers put several keys on one shared editor. Key names for
 * that editor are resolved through getPreferenceKey. The install time is the session start time
 * written only while none is stored yet.
 */
package com.garlano.ituner.usagetracker;

import android.app.Application;
import android.content.SharedPreferences;

import com.garlano.itunerlib.StringIds;
import com.garlano.mytuner.dataprovider.db.objects.Playable;
import com.garlano.mytuner.dataprovider.db.objects.Track;
import com.garlano.mytuner.dataprovider.helpers.PreferenceHelper;

public final class UsageTrackerPrefs implements UsageTracking {
    /**
     * Used as the Context for every PreferenceHelper call and to turn resource ids into key
     * strings.
     */
    public final Application application;

    public UsageTrackerPrefs(Application application) {
        this.application = application;
    }

    /**
     * Needed by the static writers, which call SharedPreferences.Editor directly and so need the
     * key name rather than the resource id.
     */
    public final String getPreferenceKey(int resId) {
        return this.application.getString(resId);
    }

    @Override
    public int getLaunchCount() {
        return PreferenceHelper.getInt(application, StringIds.pref_launch_count, 0);
    }

    @Override
    public void incrementUsageCounter() {
        long counter = getUsageCounter();
        // A stored counter of 0 means unset, so the count is seeded from the session count. For
        // example, counter 0 and 3 sessions writes 4, and the next call writes 5. Once the counter
        // is non-zero, the session count is no longer consulted.
        PreferenceHelper.putLong(application, StringIds.pref_usage_counter, (counter != 0 ? counter : (long) getSessionCount() ) + 1);
    }

    public static final void writeSessionStart(UsageTrackerPrefs tracker, long sessionStartTime, SharedPreferences.Editor editor) {
        // The current launch count is read from stored preferences, not from the editor, so each
        // call adds exactly one.
        editor.putInt(tracker.getPreferenceKey(StringIds.pref_launch_count), tracker.getLaunchCount() + 1);

        // Resets play time, session end, session count and the active flag, so each start begins a
        // fresh session; the first start's time stays as the install time.
        if (tracker.getInstallTime() == 0) {
            editor.putLong(tracker.getPreferenceKey(StringIds.pref_session_start_time), sessionStartTime);
        }

        editor.putLong(tracker.getPreferenceKey(StringIds.pref_last_play_time), 0L);

        editor.putLong(tracker.getPreferenceKey(StringIds.pref_last_session_end), 0L);

        editor.putInt(tracker.getPreferenceKey(StringIds.pref_session_count), 0);

        editor.putBoolean(tracker.getPreferenceKey(StringIds.pref_session_active), false);
    }

    @Override
    public void startSession(long sessionStartTime) {
        // All session start writes go through one editor, so they are grouped in a single edit.
        PreferenceHelper.edit(application, editor -> writeSessionStart(this, sessionStartTime, editor));
    }

    @Override
    public void saveTimestamps(long sessionStartTime, long sessionEndTime) {
        PreferenceHelper.edit(application, editor -> writeTimestamps(this, sessionStartTime, sessionEndTime, editor));
    }

    @Override
    public void saveLastSource(long timestamp, String source) {
        // Timestamp and source are two separate writes rather than one edit.
        PreferenceHelper.putLong(application, StringIds.pref_last_source_time, timestamp);
        PreferenceHelper.putString(application, StringIds.pref_last_source, source);
    }

    /**
     * Writes the session start under the last start time key, not under the install time key.
     */
    public static final void writeTimestamps(UsageTrackerPrefs tracker, long sessionStart, long sessionEnd, SharedPreferences.Editor editor) {
        editor.putLong(tracker.getPreferenceKey(StringIds.pref_last_start_time), sessionStart);

        editor.putLong(tracker.getPreferenceKey(StringIds.pref_last_session_end), sessionEnd);
    }

    @Override
    public int getSessionCount() {
        return PreferenceHelper.getInt(application, StringIds.pref_session_count, 0);
    }

    @Override
    public void incrementSessionCount() {
        PreferenceHelper.putInt(application, StringIds.pref_session_count, getSessionCount() + 1);
    }

    @Override
    public boolean isSessionActive() {
        return PreferenceHelper.getBoolean(application, StringIds.pref_session_active, false);
    }

    @Override
    public void markSessionActive() {
        PreferenceHelper.putBoolean(application, StringIds.pref_session_active, true);
    }

    @Override
    public boolean isFirstUse() {
        // Defaults to false until markFirstUse has been called.
        return PreferenceHelper.getBoolean(application, StringIds.pref_first_use, false);
    }

    @Override
    public void markFirstUse() {
        PreferenceHelper.putBoolean(application, StringIds.pref_first_use, true);
    }

    @Override
    public long getInstallTime() {
        // The time of the first startSession call.
        return PreferenceHelper.getLong(application, StringIds.pref_session_start_time, 0);
    }

    @Override
    public long getLastStartTime() {
        return PreferenceHelper.getLong(application, StringIds.pref_last_start_time, 0);
    }

    @Override
    public long getLastSessionEnd() {
        return PreferenceHelper.getLong(application, StringIds.pref_last_session_end, 0);
    }

    @Override
    public int getShownCount() {
        return PreferenceHelper.getInt(application, StringIds.pref_shown_count, 0);
    }

    @Override
    public void setShownCount(int count) {
        PreferenceHelper.putInt(application, StringIds.pref_shown_count, count);
    }

    @Override
    public void dismissRating() {
        PreferenceHelper.putBoolean(application, StringIds.pref_rating_dismissed, true);
    }

    @Override
    public boolean isRatingDismissed() {
        return PreferenceHelper.getBoolean(application, StringIds.pref_rating_dismissed, false);
    }

    @Override
    public boolean isPromptShown() {
        return PreferenceHelper.getBoolean(application, StringIds.pref_prompt_shown, false);
    }

    @Override
    public long getLastPlayTime() {
        return PreferenceHelper.getLong(application, StringIds.pref_last_play_time, 0);
    }

    @Override
    public void setLastPlayTime(long timestamp) {
        PreferenceHelper.putLong(application, StringIds.pref_last_play_time, timestamp);
    }

    /**
     * Only Track ids are stored. Any other Playable leaves the previously saved id in place.
     */
    @Override
    public void setLastPlayable(Playable playable) {
        if (playable instanceof Track) {
            PreferenceHelper.putLong(application, StringIds.pref_last_playable_id, ((Track) playable).getObjectId());
        }
    }

    /**
     * Not part of UsageTracking. It returns 0 when unset, which incrementUsageCounter treats as
     * "seed from session count".
     */
    public long getUsageCounter() {
        return PreferenceHelper.getLong(application, StringIds.pref_usage_counter, 0);
    }
}
