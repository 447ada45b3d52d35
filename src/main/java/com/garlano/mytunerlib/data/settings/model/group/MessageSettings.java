/*
 * Immutable holder of the message group of a settings row: three boxed values, any of which may be
 * null, set once by the constructor.
 */
package com.garlano.mytunerlib.data.settings.model.group;

/**
 * The message group of a settings row.
 */
public final class MessageSettings {
    public final Boolean favoritesTimestamp;
    public final Long disconnected;
    public final Long reminder;

    public MessageSettings(Boolean favoritesTimestamp, Long disconnected, Long reminder) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.disconnected = disconnected;
        this.reminder = reminder;
    }
}
