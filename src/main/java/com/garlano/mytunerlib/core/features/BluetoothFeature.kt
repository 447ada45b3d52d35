/*
 * An empty singleton object with no members or state.
 */
package com.garlano.mytunerlib.core.features

object BluetoothFeature
