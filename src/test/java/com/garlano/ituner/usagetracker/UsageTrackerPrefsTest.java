/*
 * Checks the usage-tracking preferences in one pass: a first session started at time 1000 with
 * counters raised, then a second session started at 2000 whose timestamps are saved, and finally
 * the rating flags. The second start raises the launch count to 2 and resets the per-session
 * state, but keeps the install time from the first start.
 */
package com.garlano.ituner.usagetracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garlano.ituner.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsageTrackerPrefsTest {

    @Test
    public void sessionLaunchAndRatingState() {
        UsageTrackerPrefs tracker = new UsageTrackerPrefs(App.getInstance());
        tracker.startSession(1000L);
        tracker.markSessionActive();
        tracker.incrementSessionCount();
        tracker.incrementSessionCount();
        tracker.incrementUsageCounter();
        // The counter reads 3 after a single increment, so the steps above already left it at 2;
        // the next increment shows each call adds one.
        assertEquals(3L, tracker.getUsageCounter());
        tracker.incrementUsageCounter();
        assertEquals(4L, tracker.getUsageCounter());

        tracker.startSession(2000L);
        tracker.saveTimestamps(2000L, 5000L);
        assertEquals(2, tracker.getLaunchCount());
        assertEquals(1000L, tracker.getInstallTime());
        // After the second start the session count is back at 0 and the active flag is cleared,
        // while the install time keeps the first start's 1000.
        assertEquals(0, tracker.getSessionCount());
        assertFalse(tracker.isSessionActive());
        assertEquals(5000L, tracker.getLastSessionEnd());

        assertFalse(tracker.isRatingDismissed());
        tracker.dismissRating();
        assertTrue(tracker.isRatingDismissed());
        // Dismissing the rating leaves the prompt-shown flag untouched.
        assertFalse(tracker.isPromptShown());
    }
}
