package com.garlano.coreprovider.consent.tcfextensions.googleac;

/**
 * Stands in wherever Additional Consent is not evaluated.
 */
public final class DisabledConsentChecker implements GoogleAcConsentChecker {

    /**
     * Shared instance that never grants consent.
     */
    public static final DisabledConsentChecker DISABLED = new DisabledConsentChecker();

    @Override
    public boolean isConsentGranted(String consentString) {
        // Returns false for every input, including null.
        return false;
    }
}
