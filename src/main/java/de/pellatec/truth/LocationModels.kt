package de.pellatec.truth

import com.google.android.gms.location.Priority

/**
 * Coarse location report: a position with the VPN status and connection state it was taken under,
 * the postal code it falls in and the reporting app.
 */
data class LocationInfo(
    val latitude: Double,
    val longitude: Double,
    val vpnStatus: Int,
    val connectionStatus: Int,
    val postalCode: String?,
    val app: String?
) : LocationPayload

/** VPN status, reported by its numeric name as vpn_status. */
class LocationStatus(val name: Int) {
    object Defaults {
        /** No status could be read. */
        @JvmField
        val UNAVAILABLE = LocationStatus(-1)
    }
}

/** Connection state, reported by its numeric name as connection_status. */
sealed class LocationState(val name: Int) {
    object Unknown : LocationState(-1)
}

/** One location check or fetch, handed to the settings and state sources. */
class LocationQuery

/** Options of one location request, passed with a LocationInfo to build a LocationResult. */
class LocationRequests {
    class RequestOptions
}

/**
 * Remote settings of location collection. Each field is null when the settings do not give it. The
 * lr_* fields make the location request: interval in ms, priority and smallest displacement in m.
 */
data class LocationSettingsData(
    val timeElapsedInterval: Long?,
    val fetchSettingsInterval: Long?,
    val sendVpnChangeConstraint: Long?,
    val sendLocationChangeConstraint: Long?,
    val sendTimeElapsedConstraint: Long?,
    val lastLocationMaxAge: Long?,
    val lrInterval: Long?,
    val lrPriority: Int?,
    val lrSmallestDisplacement: Float?,
    val locationInfoTimeout: Long?,
    val lastDownloadedAt: Long?,
    val isUseFlpAndAlm: Boolean?,
    val lastKnownLocationInfoMaxAge: Long?,
    val isEnabled: Boolean?
) : LocationPayload {
    companion object {
        /**
         * Settings before any are downloaded: collection off, the tracker's passive request and
         * the provider's 5 s timeout and 10 min maximum age. What the code gives no value for
         * stays null.
         */
        fun defaults() = LocationSettingsData(
            null, null, null, null, null, 600000L, 291383L, Priority.PRIORITY_PASSIVE, 0f, 5000L, null, false, 600000L, false
        )
    }
}

/** Cache of the location settings source. */
interface CacheStore

/** CacheStore kept in memory, for the life of its owner. */
class InMemoryCacheStore : CacheStore

/** A precise location update. */
data class LocationUpdate(val latitude: Double, val longitude: Double, val time: Long) : LocationPayload

/** A failed location request, with its reason. */
data class LocationError(val message: String?) : LocationPayload

/** Row of table ghd: a request geohash, the geohash and postal code found for it, cached at ca. */
data class GeoHashEntity(
    val id: Long,
    val ghRequest: String?,
    val geoHash: String?,
    val postalCode: String?,
    val cachedAt: Long
)
