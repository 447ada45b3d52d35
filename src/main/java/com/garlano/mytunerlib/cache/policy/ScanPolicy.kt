/*
 * Wraps a single ScanPolicyParams, exposed read-only as params.
 */
package com.garlano.mytunerlib.cache.policy

import com.garlano.mytunerlib.cache.policy.params.ScanPolicyParams

class ScanPolicy(val params: ScanPolicyParams)
