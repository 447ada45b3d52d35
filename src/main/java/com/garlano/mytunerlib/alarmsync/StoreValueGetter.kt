package com.garlano.mytunerlib.alarmsync

import com.garlano.mytunerlib.client.app.launch.mode.Launch

/**
 * Reads networkService on every call, so each call reflects the current value.
 */
class StoreValueGetter(private val store: AppDataRepository) : () -> Launch {
    override fun invoke(): Launch {
        return store.networkService.value.launch
    }
}
