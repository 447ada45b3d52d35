package com.garlano.mytunerlib.network

/** A loaded value or the error that kept it from loading. */
sealed class Outcome

class OutcomeValue(val value: Any?) : Outcome()

class OutcomeError(val error: Throwable) : Outcome()
