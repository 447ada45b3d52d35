/*
 * Tests the daily reminder alarm against Robolectric's alarm and notification shadows. setUp
 * stores an enabled alarm at 07:30 on Mondays only. With exact alarms allowed, one trigger time is
 * followed through direct rescheduling, the start-up hook, the boot broadcast and the alarm
 * firing, which posts notification 1111 and sets the same next time. With exact alarms refused, no
 * alarm is set and a permission-request notification 1110 with a tap action appears on boot and
 * again on start. The reminder time is then logged to analytics as minutes past midnight.
 */
package com.garlano.ituner.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceManager;

import com.garlano.ituner.App;
import com.garlano.ituner.analytics2.Analytics;
import com.garlano.itunerlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.Calendar;
import java.util.Collections;

import kotlinx.coroutines.Job;

@RunWith(RobolectricTestRunner.class)
public class AlarmReminderHelperTest {
    private App app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = App.getInstance();
        // The days preference holds Calendar day numbers as strings; a single Monday makes the
        // next trigger fall on one known weekday.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.PREF_ALARM_ENABLED), true)
                .putString(app.getString(R.string.PREF_ALARM_TIME), "07:30")
                .putStringSet(app.getString(R.string.PREF_ALARM_DAYS), Collections.singleton(String.valueOf(Calendar.MONDAY)))
                .commit();
        // Shadow of the real alarm service, used to read back whatever the helper scheduled.
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void schedulesExactAlarmOnNextChosenDayAndBootSetsItAgain() throws Exception {
        // The exact-alarm permission is a static shadow setting, so each test sets it at its own
        // start.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        long now = Calendar.getInstance().getTimeInMillis();
        AlarmReminderHelper.INSTANCE.rescheduleAlarm(app);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        // An exact alarm is expected, not a windowed one.
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        // The chosen Monday 07:30 lies after now and no more than seven days ahead, so this run's
        // pick is neither in the past nor a week late.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 7 * AlarmManager.INTERVAL_DAY);

        // The start-up hook sets it too.
        AlarmScheduler.INSTANCE.cancel(app);
        // After the cancel, the start-up hook alone must bring back the same trigger time.
        AlarmReminderHelper.INSTANCE.onApplicationCreated(app);
        assertEquals(alarm.triggerAtTime, alarms.peekNextScheduledAlarm().triggerAtTime);
        AlarmScheduler.INSTANCE.cancel(app);
        assertNull(alarms.peekNextScheduledAlarm());
        // Robolectric delivers the broadcast on the main looper, so idling it runs the receiver
        // before the check.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(alarm.triggerAtTime, alarms.peekNextScheduledAlarm().triggerAtTime);

        // The alarm fires: the reminder shows and the next alarm is set.
        alarms.peekNextScheduledAlarm().operation.send();
        // Sending the pending intent queues its target on the main looper; idling runs it, which
        // posts notification 1111 and sets the next alarm.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1111));
        // The alarm that fired is replaced by one at the same time, because the current time still
        // lies before that Monday 07:30.
        assertEquals(alarm.triggerAtTime, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void withoutExactAlarmPermissionBootAndStartShowTheNotification() throws InterruptedException {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        // The receiver is called directly, and its notification is checked right after with no
        // looper idling.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        // Without the exact-alarm permission nothing is scheduled at all.
        assertNull(alarms.peekNextScheduledAlarm());
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        Notification notification = notifications.getNotification(1110);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.ALARM_NOTIFICATION_REQUEST_PERMISSION_TITLE),
                notification.extras.getString(Notification.EXTRA_TITLE));
        // The notification carries a content intent to act on when tapped.
        assertNotNull(notification.contentIntent);

        // The start-up hooks: the notification again, and the reminder time tracked (07:30 = 450).
        AlarmReminderHelper.INSTANCE.cancelAlarmNotification(app);
        // After the cancel, the start-up hook posts notification 1110 again.
        AlarmReminderHelper.INSTANCE.onApplicationCreated(app);
        assertNotNull(notifications.getNotification(1110));
        // launchTimeTracking returns a coroutine Job; the loop polls it because the work runs off
        // the test thread, and idling afterwards runs anything it posted to the main looper.
        Job tracking = AlarmReminderHelper.INSTANCE.launchTimeTracking(app, app.getAnalytics());
        while (!tracking.isCompleted()) Thread.sleep(1);
        shadowOf(Looper.getMainLooper()).idle();
        // ShadowLog keeps Log calls made under Analytics.TAG, which is where the tracked time
        // shows up.
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).stream().anyMatch(log -> log.msg.equals("alarm_time active=true minutes=450")));
    }
}
