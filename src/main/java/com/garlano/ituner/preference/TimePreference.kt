/*
 * A time-of-day dialog preference whose companion splits stored "HH:mm" text into hour and minute
 * numbers.
 */
package com.garlano.ituner.preference

import android.content.Context
import android.util.AttributeSet
import androidx.preference.DialogPreference

/** A time of day preference, stored as "HH:mm". */
class TimePreference(context: Context, attrs: AttributeSet?) : DialogPreference(context, attrs) {

    companion object {
        /**
         * Example: " 07 : 45" gives hour 7 and minute 45 after trimming. A non-numeric part throws
         * NumberFormatException.
         */
        @JvmStatic
        fun getHour(time: String): Int = time.substringBefore(':').trim().toInt()

        @JvmStatic
        fun getMinute(time: String): Int = time.substringAfter(':').trim().toInt()
    }
}
