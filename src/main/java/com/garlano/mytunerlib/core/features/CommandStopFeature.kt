/*
 * A singleton object with no members, fields or state of its own.
 */
package com.garlano.mytunerlib.core.features

object CommandStopFeature
