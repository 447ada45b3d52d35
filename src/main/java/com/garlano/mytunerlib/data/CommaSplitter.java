package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.data.model.entity.config.extra.ExtraConfig;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public abstract class CommaSplitter {
    /**
     * Reads extraConfig.commaSeparatedValues, so a null extraConfig throws NullPointerException.
     * Each call returns a fresh ArrayList, which the second loop may leave shorter than the first.
     */
    public static final ArrayList<String> parseCommaList(ExtraConfig extraConfig) {
        Iterable<String> list = StringsKt.split(extraConfig.commaSeparatedValues, new String[]{","}, false, 0);
        ArrayList<String> arrayList = new ArrayList(
                CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String str : list) {
            String string = StringsKt.trim((CharSequence) str).toString();
            arrayList.add(string);
        }
        ArrayList<String> arrayList2 = new ArrayList();
        for (String str2 : arrayList) {
            if (!StringsKt.isBlank(str2)) {
                arrayList2.add(str2);
            }
        }
        return arrayList2;
    }
}
