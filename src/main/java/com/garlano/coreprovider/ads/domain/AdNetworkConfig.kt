package com.garlano.coreprovider.ads.domain

/** What every format's network config holds: the name factories choose it by, its network and unit. */
interface NetworkConfig {
    val name: String
    val network: AdNetwork
    val unitId: String
}

data class AdNetworkConfig(
    override val name: String,
    override val network: AdNetwork,
    override val unitId: String,
) : NetworkConfig

/**
 * The configs to load, in the order of [networks]: for each name, its config if it has a unit id.
 * Names with no config, or a config without a unit id, are left out.
 */
fun <C : NetworkConfig> List<C>.choose(networks: List<String>): List<C> =
    networks.mapNotNull { name -> firstOrNull { it.name == name && it.unitId.isNotBlank() } }
