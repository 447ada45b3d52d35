package com.garlano.mytunerlib.cache

/**
 * What a nearby scan looks for: results older than maxAgeMillis before nowMillis are left out,
 * and each source runs only when its feature object is in features.
 */
class ScanConfig(
        val maxAgeMillis: Long,
        val nowMillis: Long,
        val features: Collection<Any>,
        val opportunisticScan: Boolean
)
