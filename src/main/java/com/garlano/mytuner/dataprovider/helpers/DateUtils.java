/*
 * Formatting and clock helpers: a timestamp string in an ISO-style pattern, the current time as a
 * Date, and whole seconds since the epoch.
 */
package com.garlano.mytuner.dataprovider.helpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public final class DateUtils {
    public static final DateUtils INSTANCE = new DateUtils();

    public static final String formatIso(Date date) {
        // A null date gives an empty string rather than an exception.
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.UK).format(date);
    }

    public static final Date currentDate() {
        Date currentDate = new Date();
        GregorianCalendar gregorianCalendar = new GregorianCalendar(Locale.UK);
        gregorianCalendar.setTime(currentDate);
        return gregorianCalendar.getTime();
    }

    public static final long currentEpochSeconds() {
        // Integer division truncates, so 12345999 ms becomes 12345 s.
        return System.currentTimeMillis() / 1000;
    }
}
