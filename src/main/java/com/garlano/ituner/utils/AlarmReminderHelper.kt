/*
 * Keeps the reminder alarm in step with the saved reminder preferences and with what the system
 * allows. The entry points onApplicationCreated, onBootReceived and rescheduleAlarm first check
 * whether exact alarms may be scheduled. If they may, the saved time and days go to
 * AlarmScheduler. If they may not and the reminder preference is on, a notification is posted
 * whose tap and action button open the exact-alarm settings screen. Notification id 1110 is shared
 * by showAlarmNotification and cancelAlarmNotification, so rescheduling removes an earlier prompt.
 * launchTimeTracking reads the same preferences off the main thread to report the alarm time.
 */
package com.garlano.ituner.utils

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.PendingIntentCompat
import androidx.preference.PreferenceManager

import com.garlano.ituner.EventPoster
import com.garlano.ituner.analytics2.Analytics
import com.garlano.ituner.preference.TimePreference
import com.garlano.itunerlib.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

object AlarmReminderHelper {
    fun canScheduleExactAlarms(context: Context): Boolean {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Below Android 12 (S) exact alarms need no user grant, so the check short-circuits to
        // true before canScheduleExactAlarms, which exists only from S, is reached.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()
    }

    /**
     * A null package name gives an intent with no package Uri as its data.
     */
    fun exactAlarmSettingsIntent(packageName: String?): Intent {
        return Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, packageName?.let { Uri.parse("package:$it") })
    }

    fun openExactAlarmSettings(activity: Activity, packageName: String?) {
        // The settings action exists only from Android 12, so on older versions this does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            activity.startActivity(exactAlarmSettingsIntent(packageName))
        }
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * A reminder needs both: permission for an exact alarm so it can fire, and enabled
     * notifications so it can be shown.
     */
    fun canRemind(context: Context): Boolean {
        return areNotificationsEnabled(context) && canScheduleExactAlarms(context)
    }

    fun isRemindPrefEnabled(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(context.getString(R.string.PREF_ALARM_ENABLED), false)
    }

    fun scheduleAlarm(context: Context) {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val savedTime = preferences.getString(context.getString(R.string.PREF_ALARM_TIME), null)
        val selectedDays = preferences.getStringSet(context.getString(R.string.PREF_ALARM_DAYS), null)
        val remindPreferenceEnabled = preferences.getBoolean(context.getString(R.string.PREF_ALARM_ENABLED), false)
        // Nothing is scheduled if either the time or the day set has never been saved. The enabled
        // flag is passed on rather than checked, so AlarmScheduler also receives disabled
        // reminders.
        if (savedTime != null && selectedDays != null) {
            AlarmScheduler.schedule(
                context = context,
                selectedDays = selectedDays,
                hour = TimePreference.getHour(savedTime),
                minute = TimePreference.getMinute(savedTime),
                isReminderActive = remindPreferenceEnabled
            )
        }
    }

    fun cancelAlarmNotification(context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Uses the same id that showAlarmNotification posts under, so only that prompt is removed.
        manager.cancel(1110)
    }

    fun rescheduleAlarm(context: Context) {
        // The prompt is cleared even when exact alarms are still denied, and in that case no new
        // prompt is posted here.
        cancelAlarmNotification(context)
        if (canScheduleExactAlarms(context)) {
            scheduleAlarm(context)
        }
    }

    fun onApplicationCreated(context: Context) {
        // schedule alarm
        if (canScheduleExactAlarms(context)) {
            // At startup the work is delegated to AlarmScheduler, while onBootReceived reschedules
            // from preferences through scheduleAlarm.
            AlarmScheduler.onApplicationCreated(context)
        } else {
            if (isRemindPrefEnabled(context)) {
                Timber.w("onApplicationCreated() don't have permissions for scheduling alarm")

                showAlarmNotification(context)
            }
        }
    }

    fun onBootReceived(context: Context) {
        if (canScheduleExactAlarms(context)) {
            scheduleAlarm(context)
        } else {
            // The warning is logged whether or not reminders are enabled, but the prompt is shown
            // only when they are.
            Timber.w("onBootReceived() don't have permissions for scheduling alarm")

            if (isRemindPrefEnabled(context)) {
                showAlarmNotification(context)
            }
        }
    }

    fun launchTimeTracking(context: Context, analytics: Analytics): Job {
        // Runs in GlobalScope on the IO dispatcher so the preference read stays off the main
        // thread. The returned Job is the caller's handle for cancelling it.
        return GlobalScope.launch(Dispatchers.IO) {
            val preferences = PreferenceManager.getDefaultSharedPreferences(context)
            val savedTime = preferences.getString(context.getString(R.string.PREF_ALARM_TIME), null)

            // A missing or blank time means no alarm was set, so nothing is tracked.
            if (savedTime != null && !savedTime.isBlank()) {
                val isReminderActive = preferences.getBoolean(context.getString(R.string.PREF_ALARM_ENABLED), false)
                // Parsing and tracking are handed to EventPoster. The time is sent as total
                // minutes, e.g. hour 7 and minute 30 give 7 * 60 + 30 = 450.
                EventPoster.post {
                    val alarmHour = TimePreference.getHour(savedTime)
                    val alarmMinute = TimePreference.getMinute(savedTime)
                    analytics.trackAlarmTime(
                        isReminderActive,
                        minutesTime = (alarmHour * 60 + alarmMinute)
                    )
                }
            }
        }
    }

    fun showAlarmNotification(context: Context) {
        val contentTitle = context.getString(R.string.ALARM_NOTIFICATION_REQUEST_PERMISSION_TITLE)
        val contentText = context.getString(R.string.ALARM_NOTIFICATION_CONTENT)
        // The same pending intent serves as both the tap target and the action button, and both
        // lead to the exact-alarm settings for this package.
        val pendingIntent = createAlarmPendingIntent(context)

        val builder = NotificationCompat
            .Builder(context, "DEFAULT_NOTIFICATION_CHANNEL")
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)

        val recoverAction = context.getString(R.string.ALARM_NOTIFICATION_ACTION)
        builder.addAction(android.R.drawable.ic_lock_idle_alarm, recoverAction, pendingIntent)

        // The lookup is cast to a nullable type and then forced with !!, so a missing service
        // throws NullPointerException.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
        manager!!.notify(1110, builder.build())
    }

    fun createAlarmPendingIntent(context: Context): PendingIntent? {
        val intent = exactAlarmSettingsIntent(context.packageName)
        // Request code 102 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for this
        // intent. The final false asks PendingIntentCompat for an immutable PendingIntent.
        return PendingIntentCompat.getActivity(
            context,
            102,
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT,
            false
        )
    }
}
