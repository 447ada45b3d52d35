package com.garlano.mytunerlib.cache.policy

import com.garlano.mytunerlib.cache.policy.params.ScanPolicyParams
import com.garlano.mytunerlib.data.local.db.tables.store.StoreEntity

/**
 * The policy applied to one converted result; a non-null filter keeps only the entities it accepts.
 */
class ScanPolicyRequest(val params: ScanPolicyParams, val filter: ((StoreEntity) -> Boolean)?)
