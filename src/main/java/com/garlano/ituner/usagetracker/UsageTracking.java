/*
 * Declares the stored launch, session, rating-prompt and last-playback values. They are paired
 * reads and writes, such as isSessionActive with markSessionActive and isFirstUse with
 * markFirstUse, with times passed as long values.
 */
package com.garlano.ituner.usagetracker;

import com.garlano.mytuner.dataprovider.db.objects.Playable;

/** Usage, session and rating-prompt state. */
public interface UsageTracking {
    int getLaunchCount();

    void incrementUsageCounter();

    void startSession(long sessionStartTime);

    /**
     * Takes both ends of one session in a single call.
     */
    void saveTimestamps(long sessionStartTime, long sessionEndTime);

    void saveLastSource(long timestamp, String source);

    int getSessionCount();

    void incrementSessionCount();

    boolean isSessionActive();

    void markSessionActive();

    boolean isFirstUse();

    void markFirstUse();

    long getInstallTime();

    long getLastStartTime();

    long getLastSessionEnd();

    int getShownCount();

    void setShownCount(int count);

    void dismissRating();

    boolean isRatingDismissed();

    boolean isPromptShown();

    long getLastPlayTime();

    void setLastPlayTime(long timestamp);

    void setLastPlayable(Playable playable);
}
