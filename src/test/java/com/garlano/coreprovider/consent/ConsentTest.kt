/*
 * Tests how IabTcfUtils reads the IAB TCF strings a consent tool leaves in the default
 * SharedPreferences. It also checks that AdsSdk follows the personalised-ads setting of
 * ConsentPreferences. Each case writes the strings through cmp before asking for the consent type,
 * purposes or vendor consents.
 */
package com.garlano.coreprovider.consent

import androidx.preference.PreferenceManager
import com.garlano.coreprovider.ads.sdk.AdsSdk
import com.garlano.coreprovider.consent.iab.IabTcfUtils
import com.garlano.coreprovider.consent.model.ConsentType
import com.garlano.coreprovider.preferences.ConsentPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentTest {
    private val app = RuntimeEnvironment.getApplication()
    private val utils = IabTcfUtils.INSTANCE

    /** What a CMP writes: position n is purpose (or vendor) n. */
    private fun cmp(consents: String?, interests: String?, vendors: String? = null) {
        // commit() writes synchronously, so the values are in place before IabTcfUtils reads them;
        // putString with null removes the key, so a null argument leaves that string absent.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("IABTCF_PurposeConsents", consents)
            .putString("IABTCF_PurposeLegitimateInterests", interests)
            .putString("IABTCF_VendorConsents", vendors)
            .commit()
    }

    @Test
    fun tcfStringsGiveConsentTypePurposesAndVendorsAndTheAdsFollowThem() {
        // Consents set positions 1, 2, 3, 4, 7, 8, 10 and 11, interests set 2, 7, 9 and 10, and
        // vendors set 3 and 10; vendor 11 lies past the ten characters and reads as no consent.
        cmp("11110011011", "01000010110", "0010000001")

        assertEquals(ConsentType.PERSONALIZED, utils.getConsentType(app))
        assertEquals(listOf(1, 2, 3, 4, 7, 8, 10, 11), utils.getConsentedPurposes(app))
        assertEquals(listOf(2, 7, 9, 10), utils.getLegitimateInterestPurposes(app))
        assertTrue(utils.hasVendorConsent(app, 3))
        assertTrue(utils.hasVendorConsent(app, 10))
        assertFalse(utils.hasVendorConsent(app, 4))
        assertFalse(utils.hasVendorConsent(app, 11))

        // The personalised-ads setting is on until the user turns it off.
        val settings = ConsentPreferences(app)
        assertTrue(settings.isPersonalizedAdsEnabled)
        assertFalse(settings.hasPersonalizedAdsSetting())
        AdsSdk.initialize(app)
        assertTrue(AdsSdk.isPersonalized)

        settings.setPersonalizedAdsEnabled(false)
        AdsSdk.initialize(app)
        assertFalse(AdsSdk.isPersonalized)
    }

    @Test
    fun eachTierNeedsItsPurposes() {
        // Consent to purpose 1 alone, with interests 2, 7, 9 and 10, gives NON_PERSONALIZED; with
        // no consents at all the same interests give LIMITED_ADS.
        cmp("10000000000", "01000010110")
        assertEquals(ConsentType.NON_PERSONALIZED, utils.getConsentType(app))
        cmp("00000000000", "01000010110")
        assertEquals(ConsentType.LIMITED_ADS, utils.getConsentType(app))
        // Purpose 9 by neither consent nor legitimate interest.
        cmp("11110010000", "01000010010")
        assertEquals(ConsentType.NONE, utils.getConsentType(app))
        // Every purpose consented but a blank interests string still gives NONE.
        cmp("11111111111", " ")
        assertEquals(ConsentType.NONE, utils.getConsentType(app))
        // With both purpose strings and the vendor string removed there are no consented purposes
        // and no vendor consent.
        cmp(null, null)
        assertEquals(ConsentType.NONE, utils.getConsentType(app))
        assertEquals(emptyList<Int>(), utils.getConsentedPurposes(app))
        assertFalse(utils.hasVendorConsent(app, 1))
    }
}
