/*
 * Tests that OpenUdidFuture is done as soon as it is built and yields a 32-digit lowercase hex id,
 * which a second instance reads back unchanged. It also checks two DateUtils helpers.
 */
package com.garlano.mytuner.dataprovider.helpers.openudid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garlano.ituner.App;
import com.garlano.mytuner.dataprovider.helpers.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OpenUdidFutureTest {

    @Test
    public void futureGetsTheSameStoredIdEachTime() throws Exception {
        OpenUdidFuture first = new OpenUdidFuture(App.getInstance());
        // Done right after construction, so the timed get below returns without waiting.
        assertTrue(first.isDone());
        String id = first.get(1, TimeUnit.SECONDS);
        // The id is passed as the assertion message, so a mismatch shows the value.
        assertTrue(id, id.matches("[0-9a-f]{32}"));
        assertEquals(id, new OpenUdidFuture(App.getInstance()).get());
    }

    @Test
    public void dateHelpersFormatIsoAndTruncateSeconds() {
        // A null date formats as an empty string rather than throwing.
        assertEquals("", DateUtils.formatIso(null));
        assertTrue(DateUtils.formatIso(new Date(0)).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}[+-]\\d{4}"));
        long seconds = DateUtils.currentEpochSeconds();
        // Whole seconds since the epoch; a difference of one is allowed because the two readings
        // may fall on either side of a second boundary.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - seconds) <= 1);
    }
}
