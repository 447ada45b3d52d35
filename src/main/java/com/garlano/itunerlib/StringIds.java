/*
 * Collects the resource ids of the keys for launch, session, play, source and rating-prompt values
 * in one holder class.
 */
package com.garlano.itunerlib;

/** Preference key ids: each names the R string that holds the key. */
public final class StringIds {
    /**
     * Values are resource ids, not key text. Resolve them with getString, or pass them to a helper
     * that takes an id, as Preferences does with PreferenceHelper.
     */
    public static final int pref_launch_count = R.string.pref_launch_count;
    public static final int pref_usage_counter = R.string.pref_usage_counter;
    public static final int pref_session_start_time = R.string.pref_session_start_time;
    public static final int pref_last_play_time = R.string.pref_last_play_time;
    public static final int pref_last_session_end = R.string.pref_last_session_end;
    public static final int pref_session_count = R.string.pref_session_count;
    public static final int pref_session_active = R.string.pref_session_active;
    public static final int pref_last_source_time = R.string.pref_last_source_time;
    public static final int pref_last_source = R.string.pref_last_source;
    public static final int pref_last_start_time = R.string.pref_last_start_time;
    public static final int pref_first_use = R.string.pref_first_use;
    public static final int pref_shown_count = R.string.pref_shown_count;
    public static final int pref_prompt_shown = R.string.pref_prompt_shown;
    public static final int pref_rating_dismissed = R.string.pref_rating_dismissed;
    public static final int pref_last_playable_id = R.string.pref_last_playable_id;

    /**
     * Private, so the holder is never instantiated.
     */
    private StringIds() {
    }
}
