/*
 * Turns a config's comma-separated text into a list of trimmed, non-blank entries.
 */
package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.data.model.entity.config.extra.ExtraConfig;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CommaSplitter {
    public static final ArrayList<String> parseCommaList(ExtraConfig extraConfig) {
        // Limit 0 places no cap on the parts; e.g. " a, ,b," splits into " a", " ", "b" and "",
        // then ends as [a, b].
        Iterable<String> parts = StringsKt.split(extraConfig.commaSeparatedValues, new String[]{","}, false, 0);
        ArrayList<String> trimmed = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(parts, 10));
        for (String part : parts) {
            trimmed.add(StringsKt.trim(part).toString());
        }
        ArrayList<String> values = new ArrayList();
        for (String value : trimmed) {
            // Blank entries are dropped here, so an empty source string yields an empty list.
            if (!StringsKt.isBlank(value)) {
                values.add(value);
            }
        }
        return values;
    }
}
