/*
 * Holds four values set once in the constructor: one boolean and three strings.
 */
package com.garlano.mytunerlib.ui.settings.swing;

/**
 * The swing group of a settings row.
 */
public final class SwingSettings {
    public final boolean favoritesTimestamp;
    public final String amRadio;
    public final String characteristic;
    public final String listenEverywhere;

    /**
     * Stores the values as given, with no checks, so any of the strings may be null.
     */
    public SwingSettings(boolean favoritesTimestamp, String amRadio, String characteristic, String listenEverywhere) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.amRadio = amRadio;
        this.characteristic = characteristic;
        this.listenEverywhere = listenEverywhere;
    }
}
