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
import com.garlano.itunerlib.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AlarmReminderHelperTest {
    private App app;
    private ShadowAlarmManager alarms;

    @Before
    public void setUp() {
        app = App.getInstance();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.PREF_ALARM_ENABLED), true)
                .putString(app.getString(R.string.PREF_ALARM_TIME), "07:30")
                .putStringSet(app.getString(R.string.PREF_ALARM_DAYS), Collections.singleton(String.valueOf(Calendar.MONDAY)))
                .commit();
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
    }

    @Test
    public void schedulesExactAlarmOnNextChosenDayAndBootSetsItAgain() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        long now = Calendar.getInstance().getTimeInMillis();
        AlarmReminderHelper.INSTANCE.rescheduleAlarm(app);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertNotNull(alarm);
        assertEquals(ShadowAlarmManager.WINDOW_EXACT, alarm.getWindowLengthMs());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(Calendar.MONDAY, at.get(Calendar.DAY_OF_WEEK));
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + 7 * AlarmManager.INTERVAL_DAY);

        AlarmScheduler.INSTANCE.cancel(app);
        assertNull(alarms.peekNextScheduledAlarm());
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(alarm.triggerAtTime, alarms.peekNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void withoutExactAlarmPermissionBootShowsTheNotification() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertNull(alarms.peekNextScheduledAlarm());
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1110);
        assertNotNull(notification);
        assertEquals(app.getString(R.string.ALARM_NOTIFICATION_REQUEST_PERMISSION_TITLE),
                notification.extras.getString(Notification.EXTRA_TITLE));
        assertNotNull(notification.contentIntent);
    }
}
