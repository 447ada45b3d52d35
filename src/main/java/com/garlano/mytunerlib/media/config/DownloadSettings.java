package com.garlano.mytunerlib.media.config;

/**
 * The download group of a settings row.
 */
public final class DownloadSettings {
    public final String disable;
    public final String links;

    public DownloadSettings(String disable, String links) {
        this.disable = disable;
        this.links = links;
    }
}
