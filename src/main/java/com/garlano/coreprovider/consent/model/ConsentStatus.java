package com.garlano.coreprovider.consent.model;

import com.garlano.coreprovider.consent.tcfextensions.googleac.GoogleAcConsentChecker;

import kotlin.NoWhenBranchMatchedException;

/**
 * Represents the current consent status of the user.
 *
 * @property consentType The level of the user's consent for ads.
 * @property consentString The consent string.
 * @property googleAcConsent A checker for Google's Additional Consent.
 */
public final class ConsentStatus {

    /**
     * The type of consent granted.
     */
    public final ConsentType consentType;

    /**
     * The consent string.
     */
    public final String consentString;

    /**
     * Checker for Google's Additional Consent.
     */
    public final GoogleAcConsentChecker googleAcConsent;

    /**
     * The constructor runs no checks. A null consentType makes isPersonalized throw.
     */
    public ConsentStatus(ConsentType consentType, String consentString, GoogleAcConsentChecker googleAcConsent) {
        this.consentType = consentType;
        this.consentString = consentString;
        this.googleAcConsent = googleAcConsent;
    }

    public final GoogleAcConsentChecker getGoogleAcConsent() {
        return googleAcConsent;
    }

    public final ConsentType getConsentType() {
        return consentType;
    }

    /**
     * Returns true only if the consent type is ConsentType.PERSONALIZED.
     */
    public final boolean isPersonalized() {
        // Switching on a null enum throws NullPointerException in Java.
        switch (this.consentType) {
            case PERSONALIZED:
                return true;
            case NON_PERSONALIZED:
            case LIMITED_ADS:
            case NONE:
                return false;
            // Raised only for a ConsentType constant not listed above, so any new constant must be
            // added here.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final String getConsentString() {
        return consentString;
    }
}
