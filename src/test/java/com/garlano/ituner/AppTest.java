/*
 * Checks that App.getInstance() returns the very Application object Robolectric created for the
 * test, so App sets its instance when it starts.
 */
package com.garlano.ituner;

import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void appStartsAndSetsItsInstance() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
    }
}
