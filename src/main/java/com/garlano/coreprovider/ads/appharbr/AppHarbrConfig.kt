package com.garlano.coreprovider.ads.appharbr

import org.json.JSONException
import org.json.JSONObject

/** Which ad formats AppHarbr (the ad-quality layer) screens. */
data class AppHarbrConfig(val isBannerEnabled: Boolean, val isMrecEnabled: Boolean) {

    companion object {
        fun default() = AppHarbrConfig(isBannerEnabled = true, isMrecEnabled = true)

        /**
         * Reads a JSON object such as {"banner": true, "mrec": false}. A missing switch keeps its
         * default; text that is not a JSON object gives null.
         */
        fun parse(json: String): AppHarbrConfig? = try {
            val params = JSONObject(json)
            AppHarbrConfig(
                isBannerEnabled = params.optBoolean("banner", default().isBannerEnabled),
                isMrecEnabled = params.optBoolean("mrec", default().isMrecEnabled),
            )
        } catch (e: JSONException) {
            null
        }
    }
}
