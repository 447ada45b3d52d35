/*
 * Adds each positive USD ad revenue amount, in micros, to the lifetime total kept in Preferences
 * and reports the updated total to Analytics.
 */
package com.garlano.ituner.ad.usecase

import com.garlano.coreprovider.ads.domain.AdRevenue
import com.garlano.coreprovider.ads.domain.AdUnit
import com.garlano.coreprovider.preferences.Preferences
import com.garlano.ituner.analytics2.Analytics
import com.garlano.ituner.media.service2.dependencies.crashreporter.CrashReporter
import timber.log.Timber

internal class LtvTracker(
    private val analytics: Analytics,
    private val preferences: Preferences,
    private val crashReporter: CrashReporter,
) {

    /**
     * Zero or negative amounts are skipped silently. Non-USD amounts are reported to the crash
     * reporter and skipped, so the total stays in a single currency.
     */
    operator fun invoke(adUnit: AdUnit, revenue: AdRevenue) {
        if (revenue.valueInMicros <= 0) {
            return
        }

        if (revenue.currencyCode != "USD") {
            val ex = IgnoredCurrencyException(
                currencyCode = revenue.currencyCode
            )
            crashReporter.record(ex)
            return
        }
        // The total is saved before it is tracked. For example, a stored 1,500,000 plus 250,000
        // micros gives 1,750,000 for both.
        val newLtv = preferences.getTotalLtv() + revenue.valueInMicros

        Timber.tag("Ads").d("Invoked analytics LTV use case $adUnit (total=$newLtv): $revenue")

        preferences.setTotalLtv(newLtv)
        analytics.trackLtvTotal(ltv = newLtv)
    }
}
