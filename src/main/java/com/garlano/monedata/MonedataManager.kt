/*
 * Starts or stops the Monedata SDK according to the app-wide tracking consent. initialize must run
 * first, because the other methods read the lateinit fields and throw until they are set. A blank
 * API key makes every method return without touching the SDK.
 */
package com.garlano.monedata

import android.app.Application

import com.appmind.utils.tracking.TrackingConsent

import io.monedata.Monedata

/**
 * Handles initialization of variables and setup for Monedata.
 * After initialization, no additional steps are required other than
 * sending in user consent through [setConsent]
 */
object MonedataManager
{
    lateinit var application: Application
    lateinit var apiKey: String

    fun initialize(application: Application, apiKey: String)
    {
        this.application = application
        this.apiKey = apiKey

        if (apiKey.isBlank()) return
        else if (!TrackingConsent.hasConsent())
        {
            Monedata.stop(application)
        }
        else
        {
            Monedata.initialize(application, apiKey, true) { }
            Monedata.enableBackgroundLocation(application, false)
        }
    }

    fun stopIfDisabled(string: String?)
    {
        if (apiKey.isBlank()) return

        if (!TrackingConsent.hasConsent())
        {
            Monedata.stop(application)
        }
    }

    fun setConsent(consent: Boolean)
    {
        // Monedata's own consent flag is set only while tracking consent exists. Otherwise the SDK
        // is stopped and the argument is ignored.
        if (apiKey.isBlank()) return

        if (!TrackingConsent.hasConsent())
        {
            Monedata.stop(application)
        }
        else
        {
            Monedata.Consent.set(application, consent)
        }
    }
}
