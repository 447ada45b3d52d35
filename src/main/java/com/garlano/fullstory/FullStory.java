package com.garlano.fullstory;

import android.view.View;

import com.garlano.fullstory.page.FullStoryPage;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * No-op FullStory wrapper; every call does nothing.
 */
public final class FullStory {
    public static final FullStory INSTANCE = new FullStory();

    public final void trackView(View view) {
    }

    public final void untrackView(View view) {
    }

    public final void setListener(Function1 listener) {
    }

    /**
     * Default argument handling for startPage; the properties default to null.
     */
    public static FullStoryPage startPage$default(FullStory fullStory, String pageName, Map properties, int mask, Object handler) {
        // Bit 2 covers properties only. pageName has no default and is always passed through.
        if ((mask & 2) != 0) {
            properties = null;
        }
        fullStory.startPage(pageName, properties);
        // Always null, matching startPage, so callers must handle a null page.
        return null;
    }

    /**
     * Does nothing with its arguments and always returns null.
     */
    public final FullStoryPage startPage(String pageName, Map properties) {
        return null;
    }

    public final FullStoryPage startPageWithListener(String pageName, Function1 listener) {
        return null;
    }
}
