/*
 * Empty final class whose only member is a public no-argument constructor.
 */
package com.garlano.mytunerlib.suppress.dao;

public final class SuppressDaoUtil {
    public SuppressDaoUtil() {
        super();
    }
}
