package com.garlano.mytunerlib.usage.stats.app

/** The user whose profile sections are fetched. */
class UserProfile
