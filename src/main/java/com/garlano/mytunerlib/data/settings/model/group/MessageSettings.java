package com.garlano.mytunerlib.data.settings.model.group;

/**
 * The message group of a settings row.
 */
public final class MessageSettings {
    public final boolean favoritesTimestamp;
    public final long disconnected;
    public final long reminder;

    public MessageSettings(boolean favoritesTimestamp, long disconnected, long reminder) {
        this.favoritesTimestamp = favoritesTimestamp;
        this.disconnected = disconnected;
        this.reminder = reminder;
    }
}
