/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.garlano.mytunerlib.v;

public interface Tagged {
}
