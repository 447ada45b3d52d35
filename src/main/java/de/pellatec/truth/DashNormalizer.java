package de.pellatec.truth;

import kotlin.text.StringsKt;

public abstract class DashNormalizer {
    /**
     * Replaces en dashes with plain hyphens.
     */
    public static final String normalizeDash(String input) {
        // Only U+2013 (8211) is replaced; the em dash and the minus sign stay as they are.
        return StringsKt.replace(input, (char) 8211, '-', false);
    }
}
