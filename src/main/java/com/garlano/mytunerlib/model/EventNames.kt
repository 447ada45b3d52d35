package com.garlano.mytunerlib.model

import com.garlano.mytunerlib.exchange.NameCache

/** Event names as sent: each resolves to itself, once per request's [NameCache]. */
object EventNames {
    fun resolve(name: String, names: NameCache): String = names.getOrPut(name) { it }
}
