/*
 * Declares an empty class with no fields, arguments or members.
 */
package com.garlano.mytunerlib.cache.policy.params

class ScanPolicyParams
