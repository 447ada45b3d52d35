package com.garlano.mytunerlib.core

/** The scope in which JSON key names are resolved. */
class KeyScope
