package com.garlano.mytunerlib.data;

import com.garlano.mytunerlib.data.model.entity.config.extra.ExtraConfig;

import java.util.ArrayList;

import kotlin.collections.q;

public abstract class CommaSplitter {
    /**
     * Reads extraConfig.commaSeparatedValues, so a null extraConfig throws NullPointerException.
     * Each call returns a fresh ArrayList, which the second loop may leave shorter than the first.
     */
    public static final ArrayList<String> parseCommaList(ExtraConfig extraConfig) {
        Iterable<String> list = kotlin.text.v.O0(extraConfig.commaSeparatedValues, new String[]{","}, false, 0, 6, null);
        ArrayList<String> arrayList = new ArrayList(
                q.w(list, 10));
        for (String str : list) {
            String string = kotlin.text.v.p1(str).toString();
            arrayList.add(string);
        }
        ArrayList<String> arrayList2 = new ArrayList();
        for (String str2 : arrayList) {
            if (!kotlin.text.u.E(str2)) {
                arrayList2.add(str2);
            }
        }
        return arrayList2;
    }
}
