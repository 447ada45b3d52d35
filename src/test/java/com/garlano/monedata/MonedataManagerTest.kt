/*
 * Tests how MonedataManager follows the TrackingConsent flag when it starts or stops the Monedata
 * SDK and passes consent to it, reading the SDK's mutable fields as state. A second test starts
 * from the app's own start-up and expects no later call to change those fields.
 */
package com.garlano.monedata

import com.appmind.utils.tracking.TrackingConsent
import com.garlano.ituner.App
import io.monedata.Monedata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MonedataManagerTest {

    @Before
    fun resetMonedata() {
        // Monedata's state lives in global fields, so it is reset before each test.
        TrackingConsent.setConsent(false)
        Monedata.apiKey = null
        Monedata.started = false
        Monedata.Consent.given = null
    }

    @Test
    fun startStopAndConsentFollowTheConsentFlag() {
        TrackingConsent.setConsent(true)
        MonedataManager.initialize(App.instance, "key")
        assertTrue(Monedata.started)
        assertEquals("key", Monedata.apiKey)
        assertFalse(Monedata.backgroundLocation)
        // With consent on, setConsent(false) is passed through as given = false.
        MonedataManager.setConsent(false)
        assertEquals(false, Monedata.Consent.given)

        TrackingConsent.setConsent(false)
        // With the flag off, setConsent(true) neither starts the SDK nor passes true on, and given
        // keeps the earlier false.
        MonedataManager.setConsent(true)
        assertFalse(Monedata.started)
        assertEquals(false, Monedata.Consent.given)
        Monedata.started = true
        // stopIfDisabled with a null argument stops a running SDK once consent is off.
        MonedataManager.stopIfDisabled(null)
        assertFalse(Monedata.started)
        // A second initialize with another key keeps the first key and does not start while
        // consent is off.
        MonedataManager.initialize(App.instance, "other")
        assertEquals("key", Monedata.apiKey)
        assertFalse(Monedata.started)
    }

    @Test
    fun theAppStartsWithoutAKeyAndThenNothingReachesMonedata() {
        // App.onCreate gave the empty default key.
        Monedata.started = true
        // Even with started forced on, neither call touches the SDK: it stays started, with no key
        // and no consent value.
        MonedataManager.stopIfDisabled(null)
        MonedataManager.setConsent(true)
        assertTrue(Monedata.started)
        assertNull(Monedata.apiKey)
        assertNull(Monedata.Consent.given)
    }
}
