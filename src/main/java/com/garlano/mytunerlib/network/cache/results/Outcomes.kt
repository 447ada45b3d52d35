package com.garlano.mytunerlib.network.cache.results

import com.garlano.mytunerlib.network.Outcome
import com.garlano.mytunerlib.network.OutcomeValue

object Outcomes {
    fun valueOrNull(outcome: Outcome): Any? = (outcome as? OutcomeValue)?.value
}
