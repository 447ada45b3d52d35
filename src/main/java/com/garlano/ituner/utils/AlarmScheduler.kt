/*
 * Schedules, cancels and fires the weekly reminder alarm. schedule turns the stored days and time
 * into the next matching moment and sets it on AlarmManager. AlarmReceiver posts the notification
 * and asks the helper to set the next alarm, and BootReceiver restores the alarm after a reboot.
 * schedule and cancel build the same PendingIntent, so a cancel or a new schedule acts on the
 * alarm already set.
 */
package com.garlano.ituner.utils

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.garlano.itunerlib.R
import java.util.Calendar

/**
 * Sets the reminder as one exact alarm at hour:minute on the next of the chosen weekdays
 * (Calendar.DAY_OF_WEEK numbers as strings, "1" = Sunday); each alarm sets the next one.
 */
object AlarmScheduler {
    /**
     * Shared by schedule and cancel; a different code would give a separate PendingIntent that
     * cancel could not reach.
     */
    private const val REQUEST_CODE = 101

    fun schedule(context: Context, selectedDays: Set<String>, hour: Int, minute: Int, isReminderActive: Boolean) {
        // Example: {"2", "x", "9"} leaves [2]; non-numbers and values outside 1..7 are dropped.
        val days = selectedDays.mapNotNull { it.toIntOrNull() }.filter { it in Calendar.SUNDAY..Calendar.SATURDAY }
        // An inactive reminder or an empty day list removes any pending alarm.
        if (!isReminderActive || days.isEmpty()) {
            cancel(context)
            return
        }
        // Starts from today at hour:minute with zero seconds and milliseconds.
        val time = Calendar.getInstance()
        val now = time.timeInMillis
        time.set(Calendar.HOUR_OF_DAY, hour)
        time.set(Calendar.MINUTE, minute)
        time.set(Calendar.SECOND, 0)
        time.set(Calendar.MILLISECOND, 0)
        // Example: on a Wednesday at 10:00, an 08:00 reminder on {"2"} is past for today, so five
        // additions reach Monday 08:00. The loop ends within seven steps.
        while (time.timeInMillis <= now || time.get(Calendar.DAY_OF_WEEK) !in days) {
            time.add(Calendar.DAY_OF_MONTH, 1)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Exact when the helper allows it; otherwise an inexact alarm that the system may delay.
        // RTC_WAKEUP wakes the device either way.
        if (AlarmReminderHelper.canScheduleExactAlarms(context)) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.timeInMillis, pendingIntent(context))
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, time.timeInMillis, pendingIntent(context))
        }
    }

    /** Brings the alarm in line with the stored reminder settings. */
    fun onApplicationCreated(context: Context) {
        if (AlarmReminderHelper.isRemindPrefEnabled(context)) AlarmReminderHelper.scheduleAlarm(context) else cancel(context)
    }

    fun cancel(context: Context) {
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(pendingIntent(context))
    }

    /**
     * FLAG_UPDATE_CURRENT reuses the one PendingIntent, and FLAG_IMMUTABLE is required for
     * PendingIntents on newer Android versions.
     */
    private fun pendingIntent(context: Context): PendingIntent = PendingIntent.getBroadcast(
        context, REQUEST_CODE, Intent(context, AlarmReceiver::class.java),
        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/** The reminder alarm: shows the reminder and sets the next alarm. */
class AlarmReceiver : BroadcastReceiver() {
    /**
     * Without a launch intent, the notification has no tap action. The fixed notification id makes
     * each reminder replace the previous one.
     */
    override fun onReceive(context: Context, intent: Intent) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val notification = NotificationCompat.Builder(context, "DEFAULT_NOTIFICATION_CHANNEL")
            .setContentTitle(context.getString(R.string.app_name))
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(launch?.let { PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE) })
            .build()
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).notify(1111, notification)
        // Each fired alarm sets the next one.
        AlarmReminderHelper.scheduleAlarm(context)
    }
}

/** After a reboot the alarm is set again. */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Ignores any broadcast whose action is not boot completed.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) AlarmReminderHelper.onBootReceived(context)
    }
}
