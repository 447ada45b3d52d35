package com.garlano.external.iion;

/**
 * layoutId is not final, so it can be reassigned at run time.
 */
public abstract class AdResourceIds {
    /**
     * Android resource ID.
     */
    public static int layoutId = 2131362938;
}
