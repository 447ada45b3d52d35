package com.garlano.mytunerlib.model.res.values

/** Config names: each resolves to itself. */
object ConfigStrings {
    fun value(name: String): String = name

    /** [default] stands for a name that does not resolve; every name resolves to itself. */
    fun valueOrDefault(name: String, default: String): String = name
}
