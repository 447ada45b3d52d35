package com.garlano.mytunerlib.cache.key

/**
 * Fields are printed as the default Object form, since toString is overridden.
 */
data class TimedKey(
    val index: Int,
    val count: Int,
    @Transient val label: String
) {
    // Hash combines index, label and count in that order
    override fun hashCode(): Int = (index.hashCode() * 31 + label.hashCode()) * 31 + count.hashCode()

    /**
     * Uses Any's form, so no field names or values are printed.
     */
    override fun toString(): String = super.toString()
}
