package com.garlano.coreprovider.consent.model;

/**
 * The level of the user's consent for ads, as read from the IAB TCF strings.
 */
public enum ConsentType {
    PERSONALIZED,
    NON_PERSONALIZED,
    LIMITED_ADS,
    NONE
}
