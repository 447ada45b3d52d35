package com.garlano.coreprovider.consent.iab;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.garlano.coreprovider.consent.model.ConsentType;

import timber.log.Timber;

/**
 * Utility object to parse IAB TCF consent strings from SharedPreferences.
 */
public final class IabTcfUtils {

    /**
     * Singleton instance for IAB TCF utility functions.
     */
    public static final IabTcfUtils INSTANCE = new IabTcfUtils();

    /**
     * Retrieves the current consent status from the device's SharedPreferences.
     *
     * @param context The application context.
     * @return The current [ConsentType].
     */
    public final ConsentType getConsentType(Context context) {
        // Each has*Consent check below rereads these preferences itself. This method only decides
        // which tiers to try and in which order.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        // Check IAB TCF v2 Strings
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", null);
        String legitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", null);

        // Basic check for validity
        if (purposeConsents == null || StringsKt.isBlank(purposeConsents)) {
            return ConsentType.NONE;
        }
        if (legitimateInterests == null || StringsKt.isBlank(legitimateInterests)) {
            return ConsentType.NONE;
        }

        // Purposes 1, 3, 4 are required for personalized ads
        if (hasPersonalizedConsent(context)) {
            return ConsentType.PERSONALIZED;
        }
        if (hasNonPersonalizedConsent(context)) {
            return ConsentType.NON_PERSONALIZED;
        }
        if (hasLimitedAdsConsent(context)) {
            return ConsentType.LIMITED_ADS;
        }

        // Reached when both strings exist but purposes 2, 7, 9 and 10 are not all covered by
        // consent or legitimate interest.
        return ConsentType.NONE;
    }

    /**
     * Checks for personalized consent.
     * Requires consent for purposes 1, 3 and 4, and consent or legitimate interest for purposes 2, 7, 9 and 10.
     */
    public final boolean hasPersonalizedConsent(Context context) {
        // Purposes 1, 3 and 4 need explicit consent. Purposes 2, 7, 9 and 10 may be covered by
        // either string.
        int[] purposeIds = {1, 3, 4};
        int[] ids = {2, 7, 9, 10};

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", null);
        String legitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", null);

        // A missing or blank string in either key gives false, not an exception.
        if (purposeConsents != null && !StringsKt.isBlank(purposeConsents)) {
            if (legitimateInterests != null && !StringsKt.isBlank(legitimateInterests)) {
                return hasAllConsents(purposeIds, purposeConsents) && hasAllConsentsOrInterests(ids, purposeConsents, legitimateInterests);
            }
        }

        return false;
    }

    /**
     * Checks for non-personalized consent.
     * Requires consent for purpose 1, with purposes 2, 7, 9 and 10 allowed under either
     * consent or legitimate interest.
     */
    public final boolean hasNonPersonalizedConsent(Context context) {
        int[] purposeIds = {1};
        int[] ids = {2, 7, 9, 10};

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", null);
        String legitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", null);

        if (purposeConsents != null && !StringsKt.isBlank(purposeConsents)) {
            if (legitimateInterests != null && !StringsKt.isBlank(legitimateInterests)) {
                Timber.tag("IABTCFUtils").d("IAB purposeConsents: \"" + purposeConsents + "\"");
                Timber.tag("IABTCFUtils").d("IAB purposeLI: \"" + legitimateInterests + "\"");
                // This differs from the personalized check only in dropping purposes 3 and 4 from
                // the consent-only set.
                return hasAllConsents(purposeIds, purposeConsents) && hasAllConsentsOrInterests(ids, purposeConsents, legitimateInterests);
            }
        }

        return false;
    }

    /**
     * Checks for limited ads consent.
     * Requires consent or legitimate interest for purposes 2, 7, 9 and 10.
     */
    public final boolean hasLimitedAdsConsent(Context context) {
        int[] purposeIds = {2, 7, 9, 10};

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String purposeConsents = prefs.getString("IABTCF_PurposeConsents", null);
        String legitimateInterests = prefs.getString("IABTCF_PurposeLegitimateInterests", null);

        if (purposeConsents != null && !StringsKt.isBlank(purposeConsents)) {
            // Only the shared purposes are checked here. Purpose 1 is not needed for this tier.
            return legitimateInterests != null && !StringsKt.isBlank(legitimateInterests) &&
                    (hasAllConsentsOrInterests(purposeIds, purposeConsents, legitimateInterests));
        }

        return false;
    }

    /**
     * Retrieves the list of purpose IDs for which consent has been explicitly granted.
     *
     * @param context The application context.
     * @return A list of granted purpose IDs (1-11).
     */
    public final List<Integer> getConsentedPurposes(Context context) {
        // The IDs run 1 to 11, so a string longer than 11 characters has its extra positions
        // ignored.
        int[] purposeIds = new int[11];
        for (int i = 0; i < 11; i++) {
            purposeIds[i] = i + 1;
        }

        String purposeConsents = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeConsents", null);
        if (purposeConsents == null || StringsKt.isBlank(purposeConsents)) {
            return CollectionsKt.emptyList();
        }

        List<Integer> result = new ArrayList<>();
        int length = 11;
        // Results come out in ascending ID order. Purposes beyond the string's length are left out
        // rather than failing.
        for (int i = 0; i < length; i++) {
            int id = purposeIds[i];
            if (INSTANCE.isPurposeSet(purposeConsents, id)) {
                result.add(id);
            }
        }
        return result;
    }

    /**
     * Retrieves the list of purpose IDs for which Legitimate Interest has been explicitly asserted.
     *
     * @param context The application context.
     * @return A list of purpose IDs with Legitimate Interest (1-11).
     */
    public final List<Integer> getLegitimateInterestPurposes(Context context) {
        // The same 1 to 11 range applies as for consents, but the IDs are read from the
        // legitimate-interest key.
        int[] purposeIds = new int[11];
        for (int i = 0; i < 11; i++) {
            purposeIds[i] = i + 1;
        }

        String purposeInterests = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_PurposeLegitimateInterests", null);
        if (purposeInterests == null || StringsKt.isBlank(purposeInterests)) {
            return CollectionsKt.emptyList();
        }

        List<Integer> result = new ArrayList<>();
        int length = 11;
        for (int i = 0; i < length; i++) {
            int id = purposeIds[i];
            if (INSTANCE.isPurposeSet(purposeInterests, id)) {
                result.add(id);
            }
        }
        return result;
    }

    // --- Helpers ---

    /**
     * Checks if a specific bit in the consent/LI string is set.
     * IAB strings use 1-based indexing (index 0 corresponds to purpose 1).
     */
    public final boolean isPurposeSet(String consentString, int purposeId) {
        // IAB strings map 1 to index 0.
        if (purposeId <= 0 || consentString.length() < purposeId) return false;
        // Only the character '1' counts as set. Any other character, including '0', means not set.
        return consentString.charAt(purposeId - 1) == '1';
    }

    /**
     * Returns true only if every listed purpose is set in the consent string. It stops at the
     * first missing one, and an empty array gives true.
     */
    public final boolean hasAllConsents(int[] purposeIds, String consentString) {
        boolean allSet;
        int length = purposeIds.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                allSet = true;
                break;
            }
            if (!INSTANCE.isPurposeSet(consentString, purposeIds[i])) {
                allSet = false;
                break;
            }
            i++;
        }
        return allSet;
    }

    /**
     * Each purpose passes if either string has its bit set, and legitimate interest is tested
     * first. An empty array gives true.
     */
    public final boolean hasAllConsentsOrInterests(int[] purposeIds, String consentString, String legitimateInterests) {
        boolean allSatisfied;
        int length = purposeIds.length;
        int i = 0;
        while (true) {
            if (i >= length) {
                allSatisfied = true;
                break;
            }
            int id = purposeIds[i];
            boolean satisfied = INSTANCE.isPurposeSet(legitimateInterests, id) ||
                    INSTANCE.isPurposeSet(consentString, id);

            if (!satisfied) {
                allSatisfied = false;
                break;
            }
            i++;
        }
        return allSatisfied;
    }

    /**
     * Check if a specific vendor has consent.
     *
     * @param vendorId The IAB Vendor ID to check.
     * @return True if the vendor has consent, false otherwise.
     */
    public final boolean hasVendorConsent(Context context, int vendorId) {
        // Vendor IDs use the same 1-based position rule as purposes. For example, vendor 10 is the
        // tenth character.
        String vendorConsentString = PreferenceManager.getDefaultSharedPreferences(context).getString("IABTCF_VendorConsents", null);
        if (vendorConsentString == null) return false;
        if (StringsKt.isBlank(vendorConsentString)) return false;
        return isPurposeSet(vendorConsentString, vendorId);
    }
}
