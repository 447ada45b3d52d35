package com.garlano.mytunerlib.util

import com.garlano.mytunerlib.core.KeyScope

/** JSON key names: each resolves to itself in every scope. */
object JsonKeys {
    fun keyFor(name: String, scope: KeyScope): String = name
}
