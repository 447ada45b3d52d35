/*
 * Turns epoch milliseconds into a string through DateUtils' ISO formatting. The class holds only a
 * static method.
 */
package com.garlano.mytunerlib.d;

import com.garlano.mytuner.dataprovider.helpers.DateUtils;

import java.util.Date;

public final class TimeFormatter {
    private TimeFormatter() {
    }

    /**
     * The timestamp in DateUtils' ISO form.
     */
    public static String format(long timeMillis) {
        // Wraps the millisecond count in a Date, since the DateUtils formatter takes Date values.
        return DateUtils.formatIso(new Date(timeMillis));
    }
}
