package com.garlano.ituner.ad.usecase

/** Ad revenue in a currency other than USD, which the lifetime total leaves out. */
class IgnoredCurrencyException(currencyCode: String) : Exception("Ad revenue in $currencyCode ignored")
