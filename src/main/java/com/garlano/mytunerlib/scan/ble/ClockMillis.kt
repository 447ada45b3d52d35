/*
 * Wall-clock milliseconds as one shared function instance.
 */
package com.garlano.mytunerlib.scan.ble

internal class ClockMillis private constructor() : () -> Long {

    override fun invoke(): Long = System.currentTimeMillis()
    companion object { val instance = ClockMillis() }
}
