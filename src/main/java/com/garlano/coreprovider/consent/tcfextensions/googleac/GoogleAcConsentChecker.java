package com.garlano.coreprovider.consent.tcfextensions.googleac;

/**
 * Decides whether Google's Additional Consent string grants consent.
 */
public interface GoogleAcConsentChecker {

    boolean isConsentGranted(String consentString);
}
