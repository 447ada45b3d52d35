/*
 * Accepts every throwable, so nothing passed to this filter is ever rejected.
 */
package com.garlano.mytunerlib.exception;

import com.garlano.mytunerlib.util.error.ThrowableFilter;

public final class AcceptAllFilter implements ThrowableFilter {
    @Override
    public final boolean accept(Throwable e) {
        return true;
    }
}
