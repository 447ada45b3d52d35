/*
 * Provides a shared instance of BaseSpec constructed with the value 0.
 */
package com.garlano.mytunerlib.v;

import com.garlano.mytunerlib.v.s.f.j.BaseSpec;

public final class DefaultSpec extends BaseSpec {
    public static final DefaultSpec INSTANCE = new DefaultSpec();

    public DefaultSpec() {
        super(0);
    }
}
