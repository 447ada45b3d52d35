package com.garlano.mytunercustomplayer.exoplayer;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Metadata;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.media3.extractor.metadata.icy.IcyInfo;

/**
 * Media sources and stream titles for {@link ExoMediaPlayer}.
 */
public final class ExoPlayerUtils {

    private ExoPlayerUtils() {
    }

    /**
     * A progressive HTTP source for the stream URL.
     */
    public static MediaSource createMediaSource(String url) {
        return new ProgressiveMediaSource.Factory(new DefaultHttpDataSource.Factory())
                .createMediaSource(MediaItem.fromUri(url));
    }

    /**
     * The stream title carried by ICY metadata, or an empty string.
     */
    public static String parseMetadata(Metadata metadata) {
        for (int i = 0; i < metadata.length(); i++) {
            Metadata.Entry entry = metadata.get(i);
            if (entry instanceof IcyInfo && ((IcyInfo) entry).title != null)
                return ((IcyInfo) entry).title;
        }
        return "";
    }
}
